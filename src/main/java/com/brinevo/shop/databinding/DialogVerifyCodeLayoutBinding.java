/*
 * Holds typed references to the views of the verify-code dialog layout: a SeekBar, a TextView, an
 * AppCompatImageView and a SwipeCaptchaView under a FrameLayout root. The inflate overloads build
 * the tree and hand the root to bind. bind requires all four children and throws
 * NullPointerException naming the first one that is absent.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.verifycode.SwipeCaptchaView;

public final class DialogVerifyCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar dragBar;

  @NonNull
  public final TextView ivChange;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SwipeCaptchaView swipeCaptchaView;

  /**
   * Private so that bind, which rejects null lookups, is the only source of instances.
   */
  private DialogVerifyCodeLayoutBinding(@NonNull FrameLayout rootView, @NonNull SeekBar dragBar,
      @NonNull TextView ivChange, @NonNull AppCompatImageView ivClose,
      @NonNull SwipeCaptchaView swipeCaptchaView) {
    this.rootView = rootView;
    this.dragBar = dragBar;
    this.ivChange = ivChange;
    this.ivClose = ivClose;
    this.swipeCaptchaView = swipeCaptchaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value. Attaching is done below, so bind receives
    // that root rather than parent.
    View root = inflater.inflate(R.layout.dialog_verify_code_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null one breaks out with id still set to it. A
    // tree lacking ivClose reports ivClose even if swipeCaptchaView is also absent.
    missingId: {
      id = R.id.dragBar;
      SeekBar dragBar = rootView.findViewById(id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.ivChange;
      TextView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.swipeCaptchaView;
      SwipeCaptchaView swipeCaptchaView = rootView.findViewById(id);
      if (swipeCaptchaView == null) {
        break missingId;
      }

      // A view of the wrong class under one of these ids would already have failed at its
      // assignment with ClassCastException. Here the root must be a FrameLayout.
      return new DialogVerifyCodeLayoutBinding((FrameLayout) rootView, dragBar, ivChange, ivClose,
          swipeCaptchaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
