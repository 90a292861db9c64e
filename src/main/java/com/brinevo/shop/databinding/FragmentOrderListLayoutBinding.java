/*
 * Holds typed references to the two child views of R.layout.fragment_order_list_layout. Both
 * inflate overloads go through bind, which resolves rvList and then srlLayout in that order, so
 * when both are missing the exception names rvList. The root is cast to LinearLayout, so binding a
 * tree with another root type throws ClassCastException.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevo.shop.R;

public final class FragmentOrderListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlLayout;

  private FragmentOrderListLayoutBinding(LinearLayout rootView, RecyclerView rvList,
      SmartRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added
    // afterwards, so getRoot returns the inflated LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.fragment_order_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderListLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      return new FragmentOrderListLayoutBinding((LinearLayout) rootView, rvList, srlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
