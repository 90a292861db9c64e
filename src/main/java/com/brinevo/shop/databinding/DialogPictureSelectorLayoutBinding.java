/*
 * Binds the two TextViews and one CornerTextView of the dialog_picture_selector_layout resource to
 * public fields. inflate always hands its view to bind. bind looks the three IDs up in order and
 * throws on the first one not found, so a binding with a null field cannot be built.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CornerTextView;

public final class DialogPictureSelectorLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvCamera;

  /**
   * Declared as CornerTextView. If the view with this ID has another class, the assignment in bind
   * throws ClassCastException.
   */
  public final CornerTextView tvCancel;

  public final TextView tvGallery;

  private DialogPictureSelectorLayoutBinding(FrameLayout rootView, TextView tvCamera,
      CornerTextView tvCancel, TextView tvGallery) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPictureSelectorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPictureSelectorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching is done separately, so the method
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.dialog_picture_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPictureSelectorLayoutBinding bind(View rootView) {
    int id;
    // Leaving this block by break skips the constructor and reaches the exception code below.
    missingId: {
      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CornerTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = rootView.findViewById(id);
      if (tvGallery == null) {
        break missingId;
      }

      return new DialogPictureSelectorLayoutBinding((FrameLayout) rootView, tvCamera, tvCancel, tvGallery);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
