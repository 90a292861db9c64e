/*
 * Collects the EditText, ImageView and TextView of the dialog_input_invite_code_layout resource
 * into one object. Inflation runs through inflate into bind. bind checks all three IDs and throws
 * NullPointerException naming the first absent one, so every public field of a returned binding is
 * set.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class DialogInputInviteCodeLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EditText etCode;

  public final ImageView ivScan;

  public final TextView tvBind;

  private DialogInputInviteCodeLayoutBinding(FrameLayout rootView, EditText etCode,
      ImageView ivScan, TextView tvBind) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivScan = ivScan;
    this.tvBind = tvBind;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogInputInviteCodeLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent means the view comes back unattached, with no container to resolve its root
    // layout parameters.
    return inflate(inflater, null, false);
  }

  public static DialogInputInviteCodeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_invite_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInputInviteCodeLayoutBinding bind(View rootView) {
    int id;
    // The order etCode, ivScan, tvBind decides which ID is reported when several are missing,
    // because only the first failing lookup is named.
    missingId: {
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw ClassCastException.
      return new DialogInputInviteCodeLayoutBinding((FrameLayout) rootView, etCode, ivScan, tvBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
