/*
 * Holds typed references to the grid, title and "more" text views of
 * item_home_recommend_goods_layout, whose root must be a ConstraintLayout. inflate creates the
 * tree and calls bind. bind returns a binding only when all three children are found, and
 * otherwise throws with the missing ID's name.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class ItemHomeRecommendGoodsLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Container found under gl_goods; bind only looks it up and adds nothing to it.
   */
  public final GridLayout glGoods;

  public final TextView tvMore;

  public final TextView tvTitle;

  private ItemHomeRecommendGoodsLayoutBinding(ConstraintLayout rootView, GridLayout glGoods,
      TextView tvMore, TextView tvTitle) {
    this.rootView = rootView;
    this.glGoods = glGoods;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ItemHomeRecommendGoodsLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run gl_goods, then tv_more, then tv_title. The first null breaks out with id set
      // to that view's ID, so a layout lacking both tv_more and tv_title reports tv_more.
      id = R.id.gl_goods;
      GridLayout glGoods = rootView.findViewById(R.id.gl_goods);
      if (glGoods == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeRecommendGoodsLayoutBinding((ConstraintLayout) rootView, glGoods, tvMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemHomeRecommendGoodsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeRecommendGoodsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind always gets the layout root; the optional addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
