/*
 * Binds the nine child views of R.layout.item_goods_collection_layout (a ShapeableImageView, a
 * CornerTextView and seven TextView) to final fields under a ConstraintLayout root. inflate
 * inflates without attaching, adds the root to parent only when asked, and then always calls bind,
 * so both creation paths share one validation. bind checks the ids in declaration order from
 * ivAvatar to tvTips and builds the holder only after the last lookup succeeds.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CornerTextView;

public final class ItemGoodsCollectionLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivAvatar;

  public final TextView tvDown;

  public final TextView tvName;

  public final CornerTextView tvNone;

  public final TextView tvPoint;

  public final TextView tvPrice;

  public final TextView tvPriceLine;

  public final TextView tvStateCollection;

  public final TextView tvTips;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument it
   * receives has already passed a null check.
   */
  private ItemGoodsCollectionLayoutBinding(ConstraintLayout rootView, ShapeableImageView ivAvatar,
      TextView tvDown, TextView tvName, CornerTextView tvNone, TextView tvPoint, TextView tvPrice,
      TextView tvPriceLine, TextView tvStateCollection, TextView tvTips) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvNone = tvNone;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvPriceLine = tvPriceLine;
    this.tvStateCollection = tvStateCollection;
    this.tvTips = tvTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root comes back unattached and without
   * layout params derived from a parent.
   */
  public static ItemGoodsCollectionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGoodsCollectionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_collection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGoodsCollectionLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failure partway through, such as tvPrice missing after ivAvatar, tvDown, tvName, tvNone
    // and tvPoint succeed, leaves id at R.id.tvPrice, and the views already found are discarded.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDown;
      TextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNone;
      CornerTextView tvNone = rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLine;
      TextView tvPriceLine = rootView.findViewById(id);
      if (tvPriceLine == null) {
        break missingId;
      }

      id = R.id.tvStateCollection;
      TextView tvStateCollection = rootView.findViewById(id);
      if (tvStateCollection == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The nine arguments follow the constructor's parameter order, which matches the lookup
      // order.
      return new ItemGoodsCollectionLayoutBinding((ConstraintLayout) rootView, ivAvatar, tvDown,
          tvName, tvNone, tvPoint, tvPrice, tvPriceLine, tvStateCollection, tvTips);
    }
    // getResources comes from the root view, so the name is resolved against the resources of the
    // context the tree was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
