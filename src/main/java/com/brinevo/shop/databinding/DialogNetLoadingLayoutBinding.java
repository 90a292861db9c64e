/*
 * Wraps the root of the dialog_net_loading_layout resource. It declares no child view fields, so
 * bind only has to check and cast the root. Both inflate overloads end in bind.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class DialogNetLoadingLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  private DialogNetLoadingLayoutBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogNetLoadingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNetLoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_net_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNetLoadingLayoutBinding bind(View rootView) {
    // With no child lookups that could fail, a null root is the only case rejected here, and the
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a FrameLayout.
    return new DialogNetLoadingLayoutBinding((FrameLayout) rootView);
  }
}
