/*
 * Binds the goods-collection layout, holding its title view, list and refresh container. inflate
 * builds the tree from R.layout.activity_goods_collection_layout, then bind finds three required
 * views by ID and casts the root to LinearLayout. If any lookup returns null, bind throws with the
 * name of the missing ID.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;

public final class ActivityGoodsCollectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView ctTitle;

  /**
   * Typed as the library's SwipeRecyclerView rather than a plain RecyclerView. The view under
   * rv_list must be that class or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView rvList;

  /**
   * The refresh layout and the list are stored as separate references; this class does not depend
   * on how they are nested.
   */
  @NonNull
  public final SmartRefreshLayout srlLayout;

  private ActivityGoodsCollectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView ctTitle, @NonNull SwipeRecyclerView rvList,
      @NonNull SmartRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_collection_layout, parent, false);
    // With a null parent, true here throws on the next line, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCollectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ct_title, rv_list, srl_layout, and the first null breaks out with id still
    // set to that ID.
    missingId: {
      id = R.id.ct_title;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      SwipeRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      return new ActivityGoodsCollectionLayoutBinding((LinearLayout) rootView, ctTitle, rvList,
          srlLayout);
    }
    // For a missing srl_layout, the resource name and the thrown message end with
    // ":id/srl_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
