/*
 * Wraps an inflated order detail layout and exposes each of its named child views as a public
 * final field, so callers reach views without repeated lookups. Callers obtain an instance through
 * inflate, which inflates the layout resource and hands its root to bind, or they call bind
 * directly on a root that was inflated elsewhere. bind resolves every view by ID in a fixed order
 * and builds the object only once all lookups succeed, throwing on the first absent ID instead.
 * After construction the fields never change, so the binding stays tied to the one view tree it
 * was built from.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

/**
 * Implements ViewBinding so generic code can treat it as a holder of one root view; instances come
 * only from bind, since the constructor is private.
 */
public final class ActivityOrderDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; it is exposed through getRoot, which narrows the
   * return type that ViewBinding declares.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clAddress;

  public final ConstraintLayout clLogistics;

  public final CommonTitleView ctTitle;

  public final ImageView ivBottom;

  public final ShapeableImageView ivGoodsAvatar;

  public final ImageView ivHint;

  public final NestedScrollView llLogistics;

  public final RadioGroup rgLogisticsTab;

  public final TextView tvAddress;

  public final CornerTextView tvCancelOrder;

  public final CornerTextView tvConfirmReceive;

  public final TextView tvCountTime;

  public final CornerTextView tvDeleteOrder;

  public final TextView tvGoodsCount;

  public final TextView tvGoodsName;

  public final TextView tvHasPay;

  public final CornerTextView tvLimitHint;

  public final CornerTextView tvLogistics;

  public final TextView tvLogisticsCompany;

  public final CornerTextView tvLogisticsCopy;

  public final TextView tvLogisticsNumber;

  public final TextView tvLogisticsStatus;

  public final TextView tvName;

  public final CornerTextView tvOrderCopy;

  public final TextView tvOrderNumber;

  public final TextView tvOrderPayTime;

  public final TextView tvOrderSendTime;

  public final TextView tvOrderTime;

  public final CornerTextView tvPay;

  public final TextView tvPhone;

  public final TextView tvPoint;

  public final TextView tvPostage;

  public final TextView tvShouldPay;

  public final CornerTextView tvStatus;

  public final TextView tvTips;

  /**
   * Only stores references and does no null checks of its own, because bind reaches this call only
   * after every lookup has returned a view.
   */
  private ActivityOrderDetailLayoutBinding(ConstraintLayout rootView, ConstraintLayout clAddress,
      ConstraintLayout clLogistics, CommonTitleView ctTitle, ImageView ivBottom,
      ShapeableImageView ivGoodsAvatar, ImageView ivHint, NestedScrollView llLogistics,
      RadioGroup rgLogisticsTab, TextView tvAddress, CornerTextView tvCancelOrder,
      CornerTextView tvConfirmReceive, TextView tvCountTime, CornerTextView tvDeleteOrder,
      TextView tvGoodsCount, TextView tvGoodsName, TextView tvHasPay, CornerTextView tvLimitHint,
      CornerTextView tvLogistics, TextView tvLogisticsCompany, CornerTextView tvLogisticsCopy,
      TextView tvLogisticsNumber, TextView tvLogisticsStatus, TextView tvName,
      CornerTextView tvOrderCopy, TextView tvOrderNumber, TextView tvOrderPayTime,
      TextView tvOrderSendTime, TextView tvOrderTime, CornerTextView tvPay, TextView tvPhone,
      TextView tvPoint, TextView tvPostage, TextView tvShouldPay, CornerTextView tvStatus,
      TextView tvTips) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clLogistics = clLogistics;
    this.ctTitle = ctTitle;
    this.ivBottom = ivBottom;
    this.ivGoodsAvatar = ivGoodsAvatar;
    this.ivHint = ivHint;
    this.llLogistics = llLogistics;
    this.rgLogisticsTab = rgLogisticsTab;
    this.tvAddress = tvAddress;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvCountTime = tvCountTime;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvHasPay = tvHasPay;
    this.tvLimitHint = tvLimitHint;
    this.tvLogistics = tvLogistics;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsCopy = tvLogisticsCopy;
    this.tvLogisticsNumber = tvLogisticsNumber;
    this.tvLogisticsStatus = tvLogisticsStatus;
    this.tvName = tvName;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderSendTime = tvOrderSendTime;
    this.tvOrderTime = tvOrderTime;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
    this.tvPostage = tvPostage;
    this.tvShouldPay = tvShouldPay;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  /**
   * Returns the exact View that bind was given, already cast, so callers need no further cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach; because attachToParent is false the null parent is never
   * dereferenced, and the root is inflated without parent-derived LayoutParams.
   */
  public static ActivityOrderDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  public static ActivityOrderDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the call returns the layout's own
    // root rather than parent, and parent, if given, only supplies LayoutParams; passing
    // attachToParent through here would make bind search from parent and cast parent.
    View root = inflater.inflate(R.layout.activity_order_detail_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the view is already inside parent even if bind then
      // throws for a missing ID.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing every ID below; findViewById also
   * checks rootView itself, so a root carrying one of these IDs would satisfy that lookup.
   */
  public static ActivityOrderDetailLayoutBinding bind(View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives failure a single exit: each lookup assigns id first, so when a break
    // leaves the block, id still holds the ID that was not found and all later lookups are
    // skipped.
    missingId: {
      id = R.id.clAddress;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clLogistics;
      ConstraintLayout clLogistics = rootView.findViewById(id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivGoodsAvatar;
      ShapeableImageView ivGoodsAvatar = rootView.findViewById(id);
      if (ivGoodsAvatar == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.llLogistics;
      NestedScrollView llLogistics = rootView.findViewById(id);
      if (llLogistics == null) {
        break missingId;
      }

      id = R.id.rgLogisticsTab;
      RadioGroup rgLogisticsTab = rootView.findViewById(id);
      if (rgLogisticsTab == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // Example: if this view is absent while every earlier one was found, id is set on this line,
      // the break fires, and the exception message names tvCancelOrder, never tvConfirmReceive or
      // any view after it.
      id = R.id.tvCancelOrder;
      CornerTextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvConfirmReceive;
      CornerTextView tvConfirmReceive = rootView.findViewById(id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      TextView tvCountTime = rootView.findViewById(id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tvDeleteOrder;
      CornerTextView tvDeleteOrder = rootView.findViewById(id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvHasPay;
      TextView tvHasPay = rootView.findViewById(id);
      if (tvHasPay == null) {
        break missingId;
      }

      id = R.id.tvLimitHint;
      CornerTextView tvLimitHint = rootView.findViewById(id);
      if (tvLimitHint == null) {
        break missingId;
      }

      id = R.id.tvLogistics;
      CornerTextView tvLogistics = rootView.findViewById(id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tvLogisticsCompany;
      TextView tvLogisticsCompany = rootView.findViewById(id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tvLogisticsCopy;
      CornerTextView tvLogisticsCopy = rootView.findViewById(id);
      if (tvLogisticsCopy == null) {
        break missingId;
      }

      id = R.id.tvLogisticsNumber;
      TextView tvLogisticsNumber = rootView.findViewById(id);
      if (tvLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.tvLogisticsStatus;
      TextView tvLogisticsStatus = rootView.findViewById(id);
      if (tvLogisticsStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderCopy;
      CornerTextView tvOrderCopy = rootView.findViewById(id);
      if (tvOrderCopy == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderPayTime;
      TextView tvOrderPayTime = rootView.findViewById(id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tvOrderSendTime;
      TextView tvOrderSendTime = rootView.findViewById(id);
      if (tvOrderSendTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPay;
      CornerTextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPostage;
      TextView tvPostage = rootView.findViewById(id);
      if (tvPostage == null) {
        break missingId;
      }

      id = R.id.tvShouldPay;
      TextView tvShouldPay = rootView.findViewById(id);
      if (tvShouldPay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CornerTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is some other type, and because it runs after the lookups, a missing ID is reported first.
      return new ActivityOrderDetailLayoutBinding((ConstraintLayout) rootView, clAddress,
          clLogistics, ctTitle, ivBottom, ivGoodsAvatar, ivHint, llLogistics, rgLogisticsTab,
          tvAddress, tvCancelOrder, tvConfirmReceive, tvCountTime, tvDeleteOrder, tvGoodsCount,
          tvGoodsName, tvHasPay, tvLimitHint, tvLogistics, tvLogisticsCompany, tvLogisticsCopy,
          tvLogisticsNumber, tvLogisticsStatus, tvName, tvOrderCopy, tvOrderNumber, tvOrderPayTime,
          tvOrderSendTime, tvOrderTime, tvPay, tvPhone, tvPoint, tvPostage, tvShouldPay, tvStatus,
          tvTips);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // an ID unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding above or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
