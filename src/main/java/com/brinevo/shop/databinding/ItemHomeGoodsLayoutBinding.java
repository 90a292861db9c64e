/*
 * Binds the item_home_goods_layout layout, whose root must be a ConstraintLayout, to nine typed
 * child fields. It looks up the same IDs with the same view types as the binding for
 * item_home_goods_layout_2, so code that fills either binding can treat the fields alike, and both
 * layouts must keep all nine IDs. inflate inflates the layout and then calls bind. Only bind
 * builds instances, and it returns one only when every child was found.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CornerTextView;

public final class ItemHomeGoodsLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivAvatar;

  public final ImageView ivNoneBg;

  public final LinearLayout llNormal;

  public final TextView tvHint;

  public final TextView tvName;

  public final CornerTextView tvNone;

  public final TextView tvPrice;

  public final TextView tvPriceLine;

  public final TextView tvTips;

  private ItemHomeGoodsLayoutBinding(ConstraintLayout rootView, ShapeableImageView ivAvatar,
      ImageView ivNoneBg, LinearLayout llNormal, TextView tvHint, TextView tvName,
      CornerTextView tvNone, TextView tvPrice, TextView tvPriceLine, TextView tvTips) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNoneBg = ivNoneBg;
    this.llNormal = llNormal;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvNone = tvNone;
    this.tvPrice = tvPrice;
    this.tvPriceLine = tvPriceLine;
    this.tvTips = tvTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Each field's view type is checked at its assignment, because the findViewById result is cast
   * to the declared type. A tv_none that is not a CornerTextView therefore throws
   * ClassCastException rather than breaking. A null result instead breaks out with id still set to
   * that lookup's ID, and the later lookups are skipped.
   */
  public static ItemHomeGoodsLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_none_bg;
      ImageView ivNoneBg = rootView.findViewById(R.id.iv_none_bg);
      if (ivNoneBg == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = rootView.findViewById(R.id.ll_normal);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_none;
      CornerTextView tvNone = rootView.findViewById(R.id.tv_none);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_line;
      TextView tvPriceLine = rootView.findViewById(R.id.tv_price_line);
      if (tvPriceLine == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      return new ItemHomeGoodsLayoutBinding((ConstraintLayout) rootView, ivAvatar, ivNoneBg,
          llNormal, tvHint, tvName, tvNone, tvPrice, tvPriceLine, tvTips);
    }
    // id holds the ID of the first child not found, and its resource name lets the
    // NullPointerException identify the view. For example, the name ends in id/tv_price when
    // tv_price is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent, the inflated root gets no layout params from a container and is not
   * attached to anything.
   */
  public static ItemHomeGoodsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeGoodsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.item_home_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
