/*
 * Binds the goods-list layout: a LinearLayout root with a title view, a RecyclerView, a
 * SmartRefreshLayout and a text view. inflate builds the tree from
 * R.layout.activity_goods_list_layout, and bind finds the four views by ID. If any is absent, bind
 * throws with the missing ID's name, so each field of a returned binding is non-null.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;

public final class ActivityGoodsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView ctTitle;

  /**
   * A plain RecyclerView type, unlike the SwipeRecyclerView in the collection binding, so any
   * RecyclerView subclass under rv_list passes the cast in bind.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  /**
   * Required like the others. findViewById ignores visibility, so a hidden view still counts as
   * present, but a layout without tv_empty makes bind throw.
   */
  @NonNull
  public final TextView tvEmpty;

  private ActivityGoodsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView ctTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_list_layout, parent, false);
    // attachToParent true with a null parent fails on the next line; pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first null lookup, which skips the return, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.ct_title;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityGoodsListLayoutBinding((LinearLayout) rootView, ctTitle, rvList,
          srlLayout, tvEmpty);
    }
    // For a missing tv_empty, the message reads "Missing required view with ID: " followed by a
    // name ending in ":id/tv_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
