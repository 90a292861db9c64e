/*
 * Binds the item_logistics_detail_layout layout, with a ConstraintLayout root, to a TimeAxisView
 * and two text views. inflate inflates the layout and passes the root to bind, which fills all
 * three fields or throws.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.TimeAxisView;

public final class ItemLogisticsDetailLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Child under ta_line; bind requires it to be a TimeAxisView, since the lookup result is cast to
   * that type at assignment.
   */
  public final TimeAxisView taLine;

  public final TextView tvDes;

  public final TextView tvTime;

  private ItemLogisticsDetailLayoutBinding(ConstraintLayout rootView, TimeAxisView taLine,
      TextView tvDes, TextView tvTime) {
    this.rootView = rootView;
    this.taLine = taLine;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ItemLogisticsDetailLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Checks run ta_line, then tv_des, then tv_time; on the first null the labeled block is left
      // with id naming that child. Example: a tree with ta_line but no tv_des throws with tv_des's
      // resource name, and tv_time is never looked up.
      id = R.id.ta_line;
      TimeAxisView taLine = rootView.findViewById(R.id.ta_line);
      if (taLine == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemLogisticsDetailLayoutBinding((ConstraintLayout) rootView, taLine, tvDes,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemLogisticsDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLogisticsDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always deferred until after inflation, so bind sees the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_logistics_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
