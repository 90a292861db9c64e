/*
 * Binds the two images and two text views of R.layout.item_bank_card_layout to a holder rooted at
 * a ConstraintLayout. inflate creates the tree and attaches it on request before calling bind.
 * bind looks up ivAvatar, ivCheck, tvName and tvUnbind in order and throws for the first one
 * absent, so a returned binding has all four fields set.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class ItemBankCardLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivAvatar;

  public final ImageView ivCheck;

  public final TextView tvName;

  public final TextView tvUnbind;

  private ItemBankCardLayoutBinding(ConstraintLayout rootView, ImageView ivAvatar,
      ImageView ivCheck, TextView tvName, TextView tvUnbind) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.tvUnbind = tvUnbind;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBankCardLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent with attachToParent false lets the root take layout params suited to that
   * parent, while the actual attachment is left to the caller.
   */
  public static ItemBankCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBankCardLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnbind;
      TextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      return new ItemBankCardLayoutBinding((ConstraintLayout) rootView, ivAvatar, ivCheck, tvName,
          tvUnbind);
    }
    // With a tree that has ivAvatar but no ivCheck, id stays R.id.ivCheck, and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
