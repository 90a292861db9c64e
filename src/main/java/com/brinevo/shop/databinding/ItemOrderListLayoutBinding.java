/*
 * Gives typed access to the twelve child views of item_order_list_layout, a layout with a
 * ConstraintLayout root. Its children are a goods image, order text fields and five CornerTextView
 * fields. inflate inflates the layout and hands its root to bind, the only code that calls the
 * private constructor. bind resolves each ID in declaration order and returns a binding only when
 * every one is found, so each public field of a returned binding is non-null.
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

public final class ItemOrderListLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivGoodsAvatar;

  /**
   * tv_cancel_order, tv_confirm_receive, tv_delete_order, tv_logistics and tv_pay must all be
   * CornerTextView instances in the layout, because bind casts each of those lookup results to
   * that type.
   */
  public final CornerTextView tvCancelOrder;

  public final CornerTextView tvConfirmReceive;

  public final CornerTextView tvDeleteOrder;

  public final TextView tvGoodsCount;

  public final TextView tvGoodsName;

  public final CornerTextView tvLogistics;

  public final TextView tvOrderPrice;

  public final TextView tvOrderStatus;

  public final TextView tvOrderTime;

  public final CornerTextView tvPay;

  public final TextView tvPoint;

  private ItemOrderListLayoutBinding(ConstraintLayout rootView, ShapeableImageView ivGoodsAvatar,
      CornerTextView tvCancelOrder, CornerTextView tvConfirmReceive, CornerTextView tvDeleteOrder,
      TextView tvGoodsCount, TextView tvGoodsName, CornerTextView tvLogistics,
      TextView tvOrderPrice, TextView tvOrderStatus, TextView tvOrderTime, CornerTextView tvPay,
      TextView tvPoint) {
    this.rootView = rootView;
    this.ivGoodsAvatar = ivGoodsAvatar;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvLogistics = tvLogistics;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPay = tvPay;
    this.tvPoint = tvPoint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Twelve lookups run in a fixed order, each storing its ID in id before calling findViewById.
   * The first null result breaks out of the labeled block, so later lookups are skipped. Example:
   * if tv_logistics and tv_pay are both absent, the lookups through tv_goods_name succeed, the
   * seventh finds tv_logistics missing, and the exception names tv_logistics, not tv_pay.
   */
  public static ItemOrderListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods_avatar;
      ShapeableImageView ivGoodsAvatar = rootView.findViewById(R.id.iv_goods_avatar);
      if (ivGoodsAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      CornerTextView tvCancelOrder = rootView.findViewById(R.id.tv_cancel_order);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive;
      CornerTextView tvConfirmReceive = rootView.findViewById(R.id.tv_confirm_receive);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      CornerTextView tvDeleteOrder = rootView.findViewById(R.id.tv_delete_order);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = rootView.findViewById(R.id.tv_goods_count);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      CornerTextView tvLogistics = rootView.findViewById(R.id.tv_logistics);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(R.id.tv_order_price);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(R.id.tv_order_status);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(R.id.tv_order_time);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      CornerTextView tvPay = rootView.findViewById(R.id.tv_pay);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      // This runs only after all twelve lookups have succeeded; the cast then requires rootView
      // itself to be a ConstraintLayout.
      return new ItemOrderListLayoutBinding((ConstraintLayout) rootView, ivGoodsAvatar,
          tvCancelOrder, tvConfirmReceive, tvDeleteOrder, tvGoodsCount, tvGoodsName, tvLogistics,
          tvOrderPrice, tvOrderStatus, tvOrderTime, tvPay, tvPoint);
    }
    // Only a break reaches this; getResourceName expands id to package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root is neither given container layout params nor attached.
   */
  public static ItemOrderListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout
    // root that bind expects. When attachToParent is true the root is added next, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
