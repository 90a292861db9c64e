/*
 * Binds the point goods list layout, a LinearLayout root with a CommonTitleView, a RecyclerView, a
 * SmartRefreshLayout and a TextView, to public final fields. Callers get an instance from inflate,
 * which inflates the layout resource detached and then calls bind, or from bind on an existing
 * root. Each lookup must succeed before the object is built, and the fields stay fixed afterwards.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;

public final class ActivityPointBuyGoodsListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlLayout;

  public final TextView tvEmpty;

  private ActivityPointBuyGoodsListLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      RecyclerView rvList, SmartRefreshLayout srlLayout, TextView tvEmpty) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPointBuyGoodsListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, a non-null parent is required, since parent.addView is called on it
   * after inflation.
   */
  public static ActivityPointBuyGoodsListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_point_buy_goods_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPointBuyGoodsListLayoutBinding bind(View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id tracks the lookup in progress; for example, if rvList is missing, ctTitle is found first,
    // the break fires with id set to rvList, and srlLayout and tvEmpty are never looked up.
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

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityPointBuyGoodsListLayoutBinding((LinearLayout) rootView, ctTitle, rvList,
          srlLayout, tvEmpty);
    }
    // The thrown message carries the resource name of that first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
