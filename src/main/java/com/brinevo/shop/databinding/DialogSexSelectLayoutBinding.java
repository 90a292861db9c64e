/*
 * Exposes the three TextViews of the dialog_sex_select_layout resource and its FrameLayout root as
 * fields. inflate builds the view tree and passes it to bind. bind fills every field, or throws
 * and names the first of tvCancel, tvFemale and tvMale that is missing.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class DialogSexSelectLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvCancel;

  public final TextView tvFemale;

  public final TextView tvMale;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private DialogSexSelectLayoutBinding(FrameLayout rootView, TextView tvCancel, TextView tvFemale,
      TextView tvMale) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogSexSelectLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSexSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated layout itself. When attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sex_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSexSelectLayoutBinding bind(View rootView) {
    int id;
    // The three lookups share id. After a break it holds the ID that returned null, for example
    // R.id.tvCancel when no view with that ID exists.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new DialogSexSelectLayoutBinding((FrameLayout) rootView, tvCancel, tvFemale, tvMale);
    }
    // The message carries the resource name of the first missing view, for example
    // "com.brinevo.shop:id/tvMale".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
