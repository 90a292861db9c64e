/*
 * Binds the phone-binding layout, whose root is a NestedScrollView. It exposes the title, a header
 * image, two two-line input views and a sign-up button. The inflate overloads create the tree and
 * delegate to bind. bind verifies each of the five children in order and returns a holder with
 * every field set, or throws for the first one missing.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.login.view.TwoLineEditView;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityBindPhoneLayoutBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot can return the scroll container directly, without a cast
   * at the call site.
   */
  private final NestedScrollView rootView;

  public final CommonTitleView ctTitle;

  public final ImageView ivHeaderBg;

  public final TwoLineEditView tlPhone;

  public final TwoLineEditView tlVerifyCode;

  public final CornerTextView tvSignUp;

  private ActivityBindPhoneLayoutBinding(NestedScrollView rootView, CommonTitleView ctTitle,
      ImageView ivHeaderBg, TwoLineEditView tlPhone, TwoLineEditView tlVerifyCode,
      CornerTextView tvSignUp) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivHeaderBg = ivHeaderBg;
    this.tlPhone = tlPhone;
    this.tlVerifyCode = tlVerifyCode;
    this.tvSignUp = tvSignUp;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityBindPhoneLayoutBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The returned root has no parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityBindPhoneLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent contributes layout params during inflation but is not attached. That happens in
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first null. With tlPhone and tvSignUp both absent, the exception names
   * tlPhone, and tlVerifyCode and tvSignUp are never looked up.
   */
  public static ActivityBindPhoneLayoutBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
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

      id = R.id.tvSignUp;
      CornerTextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all five views are found. A different root type
      // produces a ClassCastException rather than the missing-view error.
      return new ActivityBindPhoneLayoutBinding((NestedScrollView) rootView, ctTitle, ivHeaderBg,
          tlPhone, tlVerifyCode, tvSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
