/*
 * Gathers the two TextViews of the dialog_share_about_layout resource into a binding rooted at a
 * FrameLayout. Either inflate overload inflates the layout and calls bind. bind requires both IDs
 * to be present and otherwise throws NullPointerException with the missing view's resource name.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class DialogShareAboutLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvShareWechatCircle;

  public final TextView tvShareWechatFriend;

  private DialogShareAboutLayoutBinding(FrameLayout rootView, TextView tvShareWechatCircle,
      TextView tvShareWechatFriend) {
    this.rootView = rootView;
    this.tvShareWechatCircle = tvShareWechatCircle;
    this.tvShareWechatFriend = tvShareWechatFriend;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogShareAboutLayoutBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  public static DialogShareAboutLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShareAboutLayoutBinding bind(View rootView) {
    int id;
    // tvShareWechatCircle is checked first, so if both views are missing only its ID appears in
    // the error.
    missingId: {
      id = R.id.tvShareWechatCircle;
      TextView tvShareWechatCircle = rootView.findViewById(id);
      if (tvShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.tvShareWechatFriend;
      TextView tvShareWechatFriend = rootView.findViewById(id);
      if (tvShareWechatFriend == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for any other root type.
      return new DialogShareAboutLayoutBinding((FrameLayout) rootView, tvShareWechatCircle, tvShareWechatFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
