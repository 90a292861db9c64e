/*
 * Binds the address-list layout, whose root is a ConstraintLayout. It exposes the title, a list
 * inside a refresh container, an add button and an empty-state text view. Both inflate overloads
 * funnel into bind. bind looks up the five children in a fixed order and builds the holder only
 * when every one is present. Otherwise it throws with the first missing id, so no partially filled
 * binding can exist.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityAddressListLayoutBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout here and in getRoot, unlike the LinearLayout roots of
   * the other screens.
   */
  private final ConstraintLayout rootView;

  public final CommonTitleView ctTitle;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlLayout;

  public final CornerTextView tvAddNew;

  public final TextView tvEmpty;

  private ActivityAddressListLayoutBinding(ConstraintLayout rootView, CommonTitleView ctTitle,
      RecyclerView rvList, SmartRefreshLayout srlLayout, CornerTextView tvAddNew,
      TextView tvEmpty) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
    this.tvAddNew = tvAddNew;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAddressListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddressListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. If attachToParent is true, addView attaches the
    // root and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_address_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required, tvEmpty included. A layout variant lacking any of them cannot be
   * bound, and the error names the earliest missing one in the order ctTitle, rvList, srlLayout,
   * tvAddNew, tvEmpty.
   */
  public static ActivityAddressListLayoutBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SmartRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      CornerTextView tvAddNew = rootView.findViewById(id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows all five successful lookups, so a root of the wrong
      // type surfaces as a ClassCastException here.
      return new ActivityAddressListLayoutBinding((ConstraintLayout) rootView, ctTitle, rvList,
          srlLayout, tvAddNew, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
