/*
 * Binds an ImageView, an OptionsPickerView from the com.zyyoona7.picker library and two
 * CornerTextViews of the dialog_time_select_layout resource. inflate creates the tree and passes
 * it to bind. bind resolves the four IDs in order and throws on the first missing one, so the
 * returned binding has every field set and a FrameLayout root.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CornerTextView;
import com.zyyoona7.picker.OptionsPickerView;

public final class DialogTimeSelectLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivClose;

  /**
   * Typed as the picker library's OptionsPickerView. The assignment in bind throws
   * ClassCastException if the view with this ID has another class.
   */
  public final OptionsPickerView opvAddress;

  public final CornerTextView tvCancel;

  public final CornerTextView tvConfirm;

  private DialogTimeSelectLayoutBinding(FrameLayout rootView, ImageView ivClose,
      OptionsPickerView opvAddress, CornerTextView tvCancel, CornerTextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.opvAddress = opvAddress;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogTimeSelectLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTimeSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. The next step adds the view to parent only on request,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTimeSelectLayoutBinding bind(View rootView) {
    int id;
    // Each null result breaks out of this block with id still naming the failed view, e.g.
    // R.id.opvAddress when ivClose is present but the picker is not.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.opvAddress;
      OptionsPickerView opvAddress = rootView.findViewById(id);
      if (opvAddress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CornerTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CornerTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogTimeSelectLayoutBinding((FrameLayout) rootView, ivClose, opvAddress,
          tvCancel, tvConfirm);
    }
    // Resolves the numeric ID into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
