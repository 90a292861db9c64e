/*
 * Gives typed access to the six text views and two plain views in
 * R.layout.header_point_release_layout, whose root is a ConstraintLayout. The inflate overloads
 * produce the view tree and delegate to bind, and bind also accepts any already-inflated tree.
 * bind checks the eight ids in declaration order before constructing the holder. A binding
 * therefore exists only when every required view was found; otherwise a NullPointerException
 * naming the first absent id is thrown.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class HeaderPointReleaseLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvHint;

  public final TextView tvMoneyIn;

  public final TextView tvPointBox;

  public final TextView tvReleasePercent;

  public final TextView tvReleasedPoint;

  public final TextView tvUnrelease;

  /**
   * viewDivider and viewDivider1 are looked up as plain View, so a view of any type carrying those
   * ids satisfies bind.
   */
  public final View viewDivider;

  public final View viewDivider1;

  private HeaderPointReleaseLayoutBinding(ConstraintLayout rootView, TextView tvHint,
      TextView tvMoneyIn, TextView tvPointBox, TextView tvReleasePercent, TextView tvReleasedPoint,
      TextView tvUnrelease, View viewDivider, View viewDivider1) {
    this.rootView = rootView;
    this.tvHint = tvHint;
    this.tvMoneyIn = tvMoneyIn;
    this.tvPointBox = tvPointBox;
    this.tvReleasePercent = tvReleasePercent;
    this.tvReleasedPoint = tvReleasedPoint;
    this.tvUnrelease = tvUnrelease;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeaderPointReleaseLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderPointReleaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always passed false here: a non-null parent only supplies layout params, and
    // attachment is a separate addView step.
    View root = inflater.inflate(R.layout.header_point_release_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderPointReleaseLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMoneyIn;
      TextView tvMoneyIn = rootView.findViewById(id);
      if (tvMoneyIn == null) {
        break missingId;
      }

      id = R.id.tvPointBox;
      TextView tvPointBox = rootView.findViewById(id);
      if (tvPointBox == null) {
        break missingId;
      }

      id = R.id.tvReleasePercent;
      TextView tvReleasePercent = rootView.findViewById(id);
      if (tvReleasePercent == null) {
        break missingId;
      }

      id = R.id.tvReleasedPoint;
      TextView tvReleasedPoint = rootView.findViewById(id);
      if (tvReleasedPoint == null) {
        break missingId;
      }

      id = R.id.tvUnrelease;
      TextView tvUnrelease = rootView.findViewById(id);
      if (tvUnrelease == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, so binding a tree with another
      // root type fails here with ClassCastException even when all eight ids exist.
      return new HeaderPointReleaseLayoutBinding((ConstraintLayout) rootView, tvHint, tvMoneyIn,
          tvPointBox, tvReleasePercent, tvReleasedPoint, tvUnrelease, viewDivider, viewDivider1);
    }
    // Reached only through a break, so id holds the lookup that failed, for example
    // R.id.tvReleasePercent when the first three text views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
