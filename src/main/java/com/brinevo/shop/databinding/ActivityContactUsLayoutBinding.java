/*
 * Binds the contact-us layout: inflate builds the tree from R.layout.activity_contact_us_layout,
 * and bind finds its four required child views by ID, then casts the root to LinearLayout. A
 * missing view stops bind with an exception naming the first absent ID, so every field of a
 * returned binding is set.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;

public final class ActivityContactUsLayoutBinding implements ViewBinding {
  /**
   * Obtained by casting the bound view. A root that is not a LinearLayout makes bind throw
   * ClassCastException after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView ctTitle;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServiceTime;

  private ActivityContactUsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView ctTitle, @NonNull ImageView ivCode, @NonNull TextView tvPhone,
      @NonNull TextView tvServiceTime) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivCode = ivCode;
    this.tvPhone = tvPhone;
    this.tvServiceTime = tvServiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and is done by addView below, so bind searches the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_contact_us_layout, parent, false);
    // attachToParent true with a null parent fails on the next line, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ct_title, iv_code, tv_phone, tv_service_time. If both iv_code and
    // tv_service_time are absent, iv_code is the one reported.
    missingId: {
      id = R.id.ct_title;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      return new ActivityContactUsLayoutBinding((LinearLayout) rootView, ctTitle, ivCode, tvPhone,
          tvServiceTime);
    }
    // id still holds the missing ID, because each step assigns it before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
