/*
 * Binds the logistics detail fragment layout: a LinearLayout root with a RecyclerView, three
 * TextViews and a CornerTextView. inflate builds the tree, and bind checks that all five children
 * exist before building the binding. Callers then use the public fields.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CornerTextView;

public final class FragmentLogisticsDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsNumber;

  @NonNull
  public final TextView tvLogisticsStatus;

  @NonNull
  public final CornerTextView tvService;

  /**
   * The three TextView arguments share a type, so their order at the call in bind decides which
   * field gets which view. The compiler would not catch a swap.
   */
  private FragmentLogisticsDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvLogisticsCompany,
      @NonNull TextView tvLogisticsNumber, @NonNull TextView tvLogisticsStatus,
      @NonNull CornerTextView tvService) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsNumber = tvLogisticsNumber;
    this.tvLogisticsStatus = tvLogisticsStatus;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogisticsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returned is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogisticsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the value handed to bind. A true flag with a null parent
    // throws in addView below.
    View root = inflater.inflate(R.layout.fragment_logistics_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogisticsDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child breaks out of this block with id still set to it. A missing
    // tvLogisticsNumber stops the lookups before tvLogisticsStatus and tvService.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvLogisticsCompany;
      TextView tvLogisticsCompany = rootView.findViewById(id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tvLogisticsNumber;
      TextView tvLogisticsNumber = rootView.findViewById(id);
      if (tvLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.tvLogisticsStatus;
      TextView tvLogisticsStatus = rootView.findViewById(id);
      if (tvLogisticsStatus == null) {
        break missingId;
      }

      id = R.id.tvService;
      // If the view with this id is not a CornerTextView, the assignment throws ClassCastException
      // instead of reaching the null check.
      CornerTextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // Reached only with all five views present; the root must be a LinearLayout for this cast.
      return new FragmentLogisticsDetailLayoutBinding((LinearLayout) rootView, rvList,
          tvLogisticsCompany, tvLogisticsNumber, tvLogisticsStatus, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
