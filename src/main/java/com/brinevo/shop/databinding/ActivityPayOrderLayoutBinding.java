/*
 * Holds typed references to the views of the pay order layout, whose root is a LinearLayout, and
 * follows the same inflate-then-bind path: inflate builds the layout detached, optionally adds it
 * to a parent, and bind looks up each view by ID. The two radio buttons and their RadioGroup are
 * resolved as separate fields, so callers can read either the group or an individual button.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityPayOrderLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatRadioButton cbAliPay;

  public final AppCompatRadioButton cbWechatPay;

  public final CommonTitleView ctTitle;

  public final RadioGroup rgPay;

  public final CornerTextView tvConfirm;

  public final TextView tvHint3;

  public final TextView tvPointUse;

  public final TextView tvPrice;

  private ActivityPayOrderLayoutBinding(LinearLayout rootView, AppCompatRadioButton cbAliPay,
      AppCompatRadioButton cbWechatPay, CommonTitleView ctTitle, RadioGroup rgPay,
      CornerTextView tvConfirm, TextView tvHint3, TextView tvPointUse, TextView tvPrice) {
    this.rootView = rootView;
    this.cbAliPay = cbAliPay;
    this.cbWechatPay = cbWechatPay;
    this.ctTitle = ctTitle;
    this.rgPay = rgPay;
    this.tvConfirm = tvConfirm;
    this.tvHint3 = tvHint3;
    this.tvPointUse = tvPointUse;
    this.tvPrice = tvPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPayOrderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPayOrderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // LinearLayout; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_pay_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPayOrderLayoutBinding bind(View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first absent view; for
    // example, if only tvPointUse is missing, the six lookups before it succeed, tvPrice is never
    // checked, and the message names tvPointUse.
    missingId: {
      id = R.id.cbAliPay;
      AppCompatRadioButton cbAliPay = rootView.findViewById(id);
      if (cbAliPay == null) {
        break missingId;
      }

      id = R.id.cbWechatPay;
      AppCompatRadioButton cbWechatPay = rootView.findViewById(id);
      if (cbWechatPay == null) {
        break missingId;
      }

      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.rgPay;
      RadioGroup rgPay = rootView.findViewById(id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CornerTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint3;
      TextView tvHint3 = rootView.findViewById(id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tvPointUse;
      TextView tvPointUse = rootView.findViewById(id);
      if (tvPointUse == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eight lookups succeed and throws
      // ClassCastException for any other root type.
      return new ActivityPayOrderLayoutBinding((LinearLayout) rootView, cbAliPay, cbWechatPay,
          ctTitle, rgPay, tvConfirm, tvHint3, tvPointUse, tvPrice);
    }
    // Converts the numeric ID to its resource name for the message; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
