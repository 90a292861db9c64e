/*
 * Gives typed access to nine child views of the item_home_goods_layout_2 layout, plus its
 * ConstraintLayout root. The inflate overloads create the view tree and pass its root to bind.
 * bind can also be called directly on a tree inflated elsewhere, and it is the only caller of the
 * private constructor. Because bind either finds every child or throws, a returned binding never
 * holds a null field.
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

public final class ItemHomeGoodsLayout2Binding implements ViewBinding {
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

  private ItemHomeGoodsLayout2Binding(ConstraintLayout rootView, ShapeableImageView ivAvatar,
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
   * Each lookup first stores its ID in id and breaks out of the labeled block on null, so id
   * always names the first child not found. Example: if iv_avatar and iv_none_bg are present but
   * ll_normal is absent, the break at ll_normal leaves id equal to R.id.ll_normal, and the later
   * lookups never run. findViewById searches rootView and its descendants.
   */
  public static ItemHomeGoodsLayout2Binding bind(View rootView) {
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

      // The cast needs the passed view itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemHomeGoodsLayout2Binding((ConstraintLayout) rootView, ivAvatar, ivNoneBg,
          llNormal, tvHint, tvName, tvNone, tvPrice, tvPriceLine, tvTips);
    }
    // Only a break reaches this; the stored ID is turned into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemHomeGoodsLayout2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeGoodsLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // so bind receives the layout's own root. Attaching is done by the next step instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_goods_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
