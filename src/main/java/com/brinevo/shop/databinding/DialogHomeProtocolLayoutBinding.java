/*
 * Binds the six views of the dialog_home_protocol_layout resource (an ImageView, a LinearLayout
 * and four TextViews) to public fields. Both inflate overloads delegate to bind. bind resolves the
 * IDs in order and throws on the first missing one, so a returned binding holds no null field. The
 * root view has to be a FrameLayout.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class DialogHomeProtocolLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivIcon;

  public final LinearLayout llAction;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvProtocol;

  public final TextView tvTitle;

  private DialogHomeProtocolLayoutBinding(FrameLayout rootView, ImageView ivIcon,
      LinearLayout llAction, TextView tvCancel, TextView tvConfirm, TextView tvProtocol,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llAction = llAction;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogHomeProtocolLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHomeProtocolLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view as the layout root
    // even when a parent is given. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_home_protocol_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHomeProtocolLayoutBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order. The first null result breaks out of this block with id
    // still set to that view's ID.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException when the layout's root is any other
      // view type.
      return new DialogHomeProtocolLayoutBinding((FrameLayout) rootView, ivIcon, llAction,
          tvCancel, tvConfirm, tvProtocol, tvTitle);
    }
    // getResourceName turns the numeric ID of the first missing view into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
