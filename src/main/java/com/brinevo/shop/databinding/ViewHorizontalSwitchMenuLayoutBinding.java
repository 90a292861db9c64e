/*
 * Gives typed access to a SwitchButton and two TextViews inside
 * view_horizontal_switch_menu_layout, whose root is a LinearLayout. inflate builds the tree, and
 * bind looks up sbSelect, tvHint and tvTitle in that order, returning an instance only when all
 * three exist.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.brinevo.shop.R;

public final class ViewHorizontalSwitchMenuLayoutBinding implements ViewBinding {
  /**
   * Typed as a LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The sbSelect view must be a com.suke.widget SwitchButton or a subclass, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final SwitchButton sbSelect;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ViewHorizontalSwitchMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton sbSelect, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sbSelect = sbSelect;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalSwitchMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalSwitchMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the menu root rather than parent.
    View root = inflater.inflate(R.layout.view_horizontal_switch_menu_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalSwitchMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in id.
    int id;
    // If sbSelect is missing, tvHint and tvTitle are never searched.
    missingId: {
      id = R.id.sbSelect;
      SwitchButton sbSelect = rootView.findViewById(id);
      if (sbSelect == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewHorizontalSwitchMenuLayoutBinding((LinearLayout) rootView, sbSelect, tvHint,
          tvTitle);
    }
    // Turns the id that stopped the search into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
