/*
 * Binds the pay success layout, a LinearLayout root holding a CommonTitleView, an
 * AppCompatImageView and a CornerTextView, to three public final fields. inflate creates the
 * layout detached, optionally attaches it, and passes it to bind, which either returns a complete
 * binding or throws.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityPaySuccessLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final AppCompatImageView ivImg;

  public final CornerTextView tvBackToHome;

  private ActivityPaySuccessLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      AppCompatImageView ivImg, CornerTextView tvBackToHome) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivImg = ivImg;
    this.tvBackToHome = tvBackToHome;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPaySuccessLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaySuccessLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_pay_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaySuccessLayoutBinding bind(View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, so when both ivImg and tvBackToHome are absent the message names
    // only ivImg.
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.ivImg;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      CornerTextView tvBackToHome = rootView.findViewById(id);
      if (tvBackToHome == null) {
        break missingId;
      }

      // Constructing only here ensures no field of the binding is null.
      return new ActivityPaySuccessLayoutBinding((LinearLayout) rootView, ctTitle, ivImg,
          tvBackToHome);
    }
    // A missing view surfaces as a NullPointerException carrying the ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
