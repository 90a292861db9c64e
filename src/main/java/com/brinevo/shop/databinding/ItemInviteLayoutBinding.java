/*
 * Binds the item_invite_layout layout, whose root must be a LinearLayout, and exposes its name,
 * phone and time text views. Callers get an instance from inflate, which inflates and then calls
 * bind, or from bind on an existing tree.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class ItemInviteLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvName;

  public final TextView tvPhone;

  public final TextView tvTime;

  private ItemInviteLayoutBinding(LinearLayout rootView, TextView tvName, TextView tvPhone,
      TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * id is set before every lookup so that, on the first null, the break leaves the missing view's
   * ID for the error. A root of any type other than LinearLayout passes the lookups but fails the
   * cast on return.
   */
  public static ItemInviteLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemInviteLayoutBinding((LinearLayout) rootView, tvName, tvPhone, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemInviteLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInviteLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
