/*
 * Binds item_point_list_layout, whose root must be a LinearLayout, to three text views. inflate
 * inflates the layout and calls bind, and bind returns a binding only when all three children
 * exist.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class ItemPointListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDes;

  public final TextView tvOrder;

  public final TextView tvPoint;

  private ItemPointListLayoutBinding(LinearLayout rootView, TextView tvDes, TextView tvOrder,
      TextView tvPoint) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvOrder = tvOrder;
    this.tvPoint = tvPoint;
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Lookups go tv_des, then tv_order, then tv_point; the first null breaks out with id still
   * naming that child. A tree missing only tv_point therefore fails after two successful lookups.
   */
  public static ItemPointListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      return new ItemPointListLayoutBinding((LinearLayout) rootView, tvDes, tvOrder, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates with no parent and no attach, so the root is returned unattached and without
   * container layout params.
   */
  public static ItemPointListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPointListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the explicit addView afterwards does, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_point_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
