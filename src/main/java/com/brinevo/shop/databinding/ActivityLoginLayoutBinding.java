/*
 * Binds the activity_login_layout resource, whose root is a NestedScrollView, to ten typed child
 * views. inflate produces the tree and delegates to bind. bind looks up each ID, stopping at the
 * first one that findViewById cannot resolve, and otherwise passes the root and every view to the
 * private constructor. A missing view surfaces as a NullPointerException naming its ID's resource,
 * so callers either get a fully populated binding or an exception.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.login.view.TwoLineEditView;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityLoginLayoutBinding implements ViewBinding {
  /**
   * Stored with its scroll-container type, so getRoot gives callers NestedScrollView methods
   * without a cast.
   */
  private final NestedScrollView rootView;

  public final CommonTitleView ctTitle;

  public final ImageView ivHeaderBg;

  public final TwoLineEditView tlPassword;

  public final TwoLineEditView tlPhone;

  public final TwoLineEditView tlVerifyCode;

  public final TextView tvChangeType;

  public final TextView tvGotoSign;

  public final CornerTextView tvLoginIn;

  public final ImageView tvLoginWechat;

  public final CheckedTextView tvProtocol;

  /**
   * Only bind calls this, after checking every argument for null; the fields are final and keep
   * these exact view objects.
   */
  private ActivityLoginLayoutBinding(NestedScrollView rootView, CommonTitleView ctTitle,
      ImageView ivHeaderBg, TwoLineEditView tlPassword, TwoLineEditView tlPhone,
      TwoLineEditView tlVerifyCode, TextView tvChangeType, TextView tvGotoSign,
      CornerTextView tvLoginIn, ImageView tvLoginWechat, CheckedTextView tvProtocol) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivHeaderBg = ivHeaderBg;
    this.tlPassword = tlPassword;
    this.tlPhone = tlPhone;
    this.tlVerifyCode = tlVerifyCode;
    this.tvChangeType = tvChangeType;
    this.tvGotoSign = tvGotoSign;
    this.tvLoginIn = tvLoginIn;
    this.tvLoginWechat = tvLoginWechat;
    this.tvProtocol = tvProtocol;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container: no layout params come from a parent, and the caller is
   * responsible for attaching getRoot().
   */
  public static ActivityLoginLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets the root take layout params from
   * parent; the manual addView then attaches only on request. With attachToParent true, a null
   * parent fails with a NullPointerException.
   */
  public static ActivityLoginLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All ten lookups must succeed in order for a binding to be built. If tlPhone is missing, for
   * instance, ctTitle, ivHeaderBg and tlPassword are found first, the break leaves id as
   * R.id.tlPhone, and that ID is reported.
   */
  public static ActivityLoginLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.ivHeaderBg;
      ImageView ivHeaderBg = rootView.findViewById(id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.tlPassword;
      TwoLineEditView tlPassword = rootView.findViewById(id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tlPhone;
      TwoLineEditView tlPhone = rootView.findViewById(id);
      if (tlPhone == null) {
        break missingId;
      }

      id = R.id.tlVerifyCode;
      TwoLineEditView tlVerifyCode = rootView.findViewById(id);
      if (tlVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvChangeType;
      TextView tvChangeType = rootView.findViewById(id);
      if (tvChangeType == null) {
        break missingId;
      }

      id = R.id.tvGotoSign;
      TextView tvGotoSign = rootView.findViewById(id);
      if (tvGotoSign == null) {
        break missingId;
      }

      id = R.id.tvLoginIn;
      CornerTextView tvLoginIn = rootView.findViewById(id);
      if (tvLoginIn == null) {
        break missingId;
      }

      id = R.id.tvLoginWechat;
      ImageView tvLoginWechat = rootView.findViewById(id);
      if (tvLoginWechat == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      CheckedTextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a NestedScrollView; a root of another type
      // throws ClassCastException even when all child IDs were found.
      return new ActivityLoginLayoutBinding((NestedScrollView) rootView, ctTitle, ivHeaderBg,
          tlPassword, tlPhone, tlVerifyCode, tvChangeType, tvGotoSign, tvLoginIn, tvLoginWechat,
          tvProtocol);
    }
    // Reports the first missing view by resource name rather than by numeric ID, so the layout
    // entry can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
