/*
 * Binds ivAvatar and tvCategory of R.layout.item_home_category_layout under a LinearLayout root.
 * inflate builds the tree, attaches it only when attachToParent is true, and calls bind. bind
 * resolves ivAvatar first and tvCategory second, and throws with the name of the first one
 * missing.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;

public final class ItemHomeCategoryLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShapeableImageView ivAvatar;

  public final TextView tvCategory;

  private ItemHomeCategoryLayoutBinding(LinearLayout rootView, ShapeableImageView ivAvatar,
      TextView tvCategory) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCategory = tvCategory;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHomeCategoryLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used both to derive the root's layout params during inflation and, when
   * attachToParent is true, as the target of addView, so it must not be null in that case.
   */
  public static ItemHomeCategoryLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeCategoryLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemHomeCategoryLayoutBinding((LinearLayout) rootView, ivAvatar, tvCategory);
    }
    // Only reached through a break, so id is R.id.ivAvatar or R.id.tvCategory, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
