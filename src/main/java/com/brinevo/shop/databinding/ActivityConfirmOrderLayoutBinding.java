/*
 * Holds typed references to the views of the confirm-order layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_confirm_order_layout and passes its root to bind. bind looks up thirty-six
 * child views by ID in a fixed order and passes them, with the root, to the private constructor.
 * If any lookup comes back null, bind throws with the resource name of the first ID it could not
 * find, so a returned binding has every field set. The object keeps no other state, and each field
 * refers to a view inside the tree returned by getRoot.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityConfirmOrderLayoutBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. It is typed as ConstraintLayout because bind casts the root
   * to that class; a root of any other class makes bind fail with a ClassCastException instead of
   * building a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This radio button and the next one are looked up by ID anywhere under the root. findViewById
   * searches the whole subtree, so they need not be direct children of the root.
   */
  @NonNull
  public final AppCompatRadioButton cbAliPay;

  @NonNull
  public final AppCompatRadioButton cbWechatPay;

  /**
   * A second ConstraintLayout nested under the root. It is a distinct object from rootView, which
   * bind gets by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  /**
   * ctTitle is a project view class; the binding only stores the reference found under
   * R.id.ct_title and does not configure it.
   */
  @NonNull
  public final CommonTitleView ctTitle;

  /**
   * This EditText and the next are held as live views, so their current text is read through these
   * references at the moment it is needed, for example etOrderRemark.getText().
   */
  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etOrderRemark;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared as ShapeableImageView, a Material Components subclass of ImageView. findViewById's
   * generic result is cast to this type on assignment in bind, so a plain ImageView under
   * iv_avatar would throw ClassCastException there.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivScan;

  /**
   * A RadioGroup enforces single selection only among RadioButtons that are its direct children.
   * The binding holds the group and the two radio buttons as separate references.
   */
  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  /**
   * This field, tvLimitHint1 and tvPayNow are typed as CornerTextView. As with ivAvatar, a
   * different view class under their IDs makes bind throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CornerTextView tvLimitHint;

  @NonNull
  public final CornerTextView tvLimitHint1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final CornerTextView tvPayNow;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPointUse;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvPostageHint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLine;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It stores each
   * argument unchanged and checks nothing, because bind has already rejected every null lookup
   * before calling it.
   */
  private ActivityConfirmOrderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton cbAliPay, @NonNull AppCompatRadioButton cbWechatPay,
      @NonNull ConstraintLayout clAddress, @NonNull CommonTitleView ctTitle,
      @NonNull EditText etInviteCode, @NonNull EditText etOrderRemark, @NonNull ImageView ivArrow,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBottom,
      @NonNull ImageView ivHint, @NonNull ImageView ivScan, @NonNull RadioGroup rgPay,
      @NonNull TextView tvAddress, @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNumber, @NonNull TextView tvHint, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvHint3, @NonNull TextView tvHint4,
      @NonNull CornerTextView tvLimitHint, @NonNull CornerTextView tvLimitHint1,
      @NonNull TextView tvName, @NonNull TextView tvPayMoney, @NonNull CornerTextView tvPayNow,
      @NonNull TextView tvPhone, @NonNull TextView tvPoint, @NonNull TextView tvPoint1,
      @NonNull TextView tvPointUse, @NonNull TextView tvPostage, @NonNull TextView tvPostageHint,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLine, @NonNull TextView tvTips,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.cbAliPay = cbAliPay;
    this.cbWechatPay = cbWechatPay;
    this.clAddress = clAddress;
    this.ctTitle = ctTitle;
    this.etInviteCode = etInviteCode;
    this.etOrderRemark = etOrderRemark;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivBottom = ivBottom;
    this.ivHint = ivHint;
    this.ivScan = ivScan;
    this.rgPay = rgPay;
    this.tvAddress = tvAddress;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvLimitHint = tvLimitHint;
    this.tvLimitHint1 = tvLimitHint1;
    this.tvName = tvName;
    this.tvPayMoney = tvPayMoney;
    this.tvPayNow = tvPayNow;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
    this.tvPoint1 = tvPoint1;
    this.tvPointUse = tvPointUse;
    this.tvPostage = tvPostage;
    this.tvPostageHint = tvPostageHint;
    this.tvPrice = tvPrice;
    this.tvPriceLine = tvPriceLine;
    this.tvTips = tvTips;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the root stored at construction, which is the view to place on screen. The covariant
   * ConstraintLayout return type lets callers use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_* attributes
   * produce no LayoutParams until the root is added to a container.
   */
  @NonNull
  public static ActivityConfirmOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since it is dereferenced
   * below to add the root.
   */
  @NonNull
  public static ActivityConfirmOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type from the
    // root's layout_* attributes, but attach is false. Inflating with attach true would return the
    // parent instead of the layout's own root, and bind must receive that root.
    View root = inflater.inflate(R.layout.activity_confirm_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under the new root, so views elsewhere in the parent are never matched,
    // even after attaching.
    return bind(root);
  }

  /**
   * Can also be called on a tree that is already inflated; it runs the same lookups and either
   * returns a complete binding or throws.
   */
  @NonNull
  public static ActivityConfirmOrderLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id, searches, and breaks out of this block on null; reaching the return means
    // all thirty-six lookups succeeded. Lookups run in field order, so if both radio buttons are
    // missing, the first one's ID is the one reported.
    missingId: {
      id = R.id.cb_ali_pay;
      AppCompatRadioButton cbAliPay = rootView.findViewById(id);
      if (cbAliPay == null) {
        break missingId;
      }

      id = R.id.cb_wechat_pay;
      AppCompatRadioButton cbWechatPay = rootView.findViewById(id);
      if (cbWechatPay == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.ct_title;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = rootView.findViewById(id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_order_remark;
      EditText etOrderRemark = rootView.findViewById(id);
      if (etOrderRemark == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      RadioGroup rgPay = rootView.findViewById(id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_number;
      TextView tvGoodsNumber = rootView.findViewById(id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      TextView tvHint3 = rootView.findViewById(id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint4;
      TextView tvHint4 = rootView.findViewById(id);
      if (tvHint4 == null) {
        break missingId;
      }

      id = R.id.tv_limit_hint;
      CornerTextView tvLimitHint = rootView.findViewById(id);
      if (tvLimitHint == null) {
        break missingId;
      }

      id = R.id.tv_limit_hint1;
      CornerTextView tvLimitHint1 = rootView.findViewById(id);
      if (tvLimitHint1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      CornerTextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point1;
      TextView tvPoint1 = rootView.findViewById(id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point_use;
      TextView tvPointUse = rootView.findViewById(id);
      if (tvPointUse == null) {
        break missingId;
      }

      id = R.id.tv_postage;
      TextView tvPostage = rootView.findViewById(id);
      if (tvPostage == null) {
        break missingId;
      }

      id = R.id.tv_postage_hint;
      TextView tvPostageHint = rootView.findViewById(id);
      if (tvPostageHint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_line;
      TextView tvPriceLine = rootView.findViewById(id);
      if (tvPriceLine == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast, not looked up, and only after every child lookup has passed. A wrong
      // root class therefore shows up as ClassCastException only when the layout is otherwise
      // complete.
      return new ActivityConfirmOrderLayoutBinding((ConstraintLayout) rootView, cbAliPay,
          cbWechatPay, clAddress, ctTitle, etInviteCode, etOrderRemark, ivArrow, ivAvatar, ivBottom,
          ivHint, ivScan, rgPay, tvAddress, tvGoodsCount, tvGoodsName, tvGoodsNumber, tvHint,
          tvHint1, tvHint2, tvHint3, tvHint4, tvLimitHint, tvLimitHint1, tvName, tvPayMoney,
          tvPayNow, tvPhone, tvPoint, tvPoint1, tvPointUse, tvPostage, tvPostageHint, tvPrice,
          tvPriceLine, tvTips, tvTotalPrice);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry.
    // For example, a missing tv_total_price gives a name ending in ":id/tv_total_price".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception carrying that name, never as a null field, so callers
    // cannot receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
