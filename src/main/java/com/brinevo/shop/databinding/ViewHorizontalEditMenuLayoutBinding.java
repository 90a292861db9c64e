/*
 * Gives typed access to the title, editable field, arrow and divider inside
 * view_horizontal_edit_menu_layout, whose root is a ConstraintLayout. inflate produces the tree,
 * and bind resolves etHint, ivArrow, tvTitle and vDivider in that order, building the instance
 * only when all four exist.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class ViewHorizontalEditMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The etHint view must be an EditText or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText etHint;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field is typed as a plain View, so any widget under vDivider satisfies bind.
   */
  @NonNull
  public final View vDivider;

  private ViewHorizontalEditMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etHint, @NonNull ImageView ivArrow, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.etHint = etHint;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalEditMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalEditMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view is the menu's own root and not
    // parent.
    View root = inflater.inflate(R.layout.view_horizontal_edit_menu_layout, parent, false);
    // A null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalEditMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in id.
    int id;
    // The search stops at the first null result, so a layout missing both etHint and vDivider
    // reports etHint.
    missingId: {
      id = R.id.etHint;
      EditText etHint = rootView.findViewById(id);
      if (etHint == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ViewHorizontalEditMenuLayoutBinding((ConstraintLayout) rootView, etHint, ivArrow,
          tvTitle, vDivider);
    }
    // Builds the message from the id's resource name, so the failure shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
