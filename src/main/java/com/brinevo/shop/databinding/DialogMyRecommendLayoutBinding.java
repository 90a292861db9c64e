/*
 * Holds typed references to the ShapeableImageView and two TextViews of the
 * dialog_my_recommend_layout resource. Callers get an instance only from inflate or bind. bind
 * rejects a view tree that lacks any of the three IDs, so the fields are never null afterwards.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;

public final class DialogMyRecommendLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ShapeableImageView ivAvatar;

  public final TextView tvName;

  public final TextView tvPhone;

  private DialogMyRecommendLayoutBinding(FrameLayout rootView, ShapeableImageView ivAvatar,
      TextView tvName, TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogMyRecommendLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMyRecommendLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. The next step attaches it only when asked, so parent
    // may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_my_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMyRecommendLayoutBinding bind(View rootView) {
    int id;
    // A null lookup exits this block at once, so later views are not searched and id keeps the
    // failing value for the message below.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new DialogMyRecommendLayoutBinding((FrameLayout) rootView, ivAvatar, tvName, tvPhone);
    }
    // Here id is the first ID that could not be found, e.g. R.id.tvName when ivAvatar exists but
    // tvName does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
