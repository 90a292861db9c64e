/*
 * Gives typed access to the five child views of the item_point_use_buy_goods_layout row and to its
 * ConstraintLayout root. inflate builds the tree and hands it to bind, and bind resolves every id
 * before it constructs the immutable instance whose public fields callers then use.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CornerTextView;

public final class ItemPointUseBuyGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * tv_buy must be a CornerTextView in the layout; a plain TextView there makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CornerTextView tvBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  private ItemPointUseBuyGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull CornerTextView tvBuy, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointUseBuyGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointUseBuyGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row, so inflate returns the row itself and bind receives the
    // right root.
    View root = inflater.inflate(R.layout.item_point_use_buy_goods_layout, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointUseBuyGoodsLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in id.
    int id;
    // The first absent id in this sequence is the only one reported, and later ids are not
    // checked.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      CornerTextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemPointUseBuyGoodsLayoutBinding((ConstraintLayout) rootView, ivAvatar, tvBuy,
          tvName, tvPoint, tvPrice);
    }
    // The exception message carries the resolved id name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
