/*
 * Binds the item_point_detail_layout layout, rooted at a ConstraintLayout, to a ShapeableImageView
 * and eight text views. inflate builds the tree and passes the root to bind, and bind can also
 * wrap a tree already inflated. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first missing child.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;

public final class ItemPointDetailLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Resolved from iv_avatar; the layout must declare it as a ShapeableImageView, or bind throws
   * ClassCastException at the assignment.
   */
  public final ShapeableImageView ivAvatar;

  public final TextView tvCount;

  public final TextView tvName;

  public final TextView tvOrderNumber;

  public final TextView tvPointAdd;

  public final TextView tvPointStatus;

  public final TextView tvPointUseStatus;

  public final TextView tvPrice;

  public final TextView tvTime;

  private ItemPointDetailLayoutBinding(ConstraintLayout rootView, ShapeableImageView ivAvatar,
      TextView tvCount, TextView tvName, TextView tvOrderNumber, TextView tvPointAdd,
      TextView tvPointStatus, TextView tvPointUseStatus, TextView tvPrice, TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPointAdd = tvPointAdd;
    this.tvPointStatus = tvPointStatus;
    this.tvPointUseStatus = tvPointUseStatus;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * IDs are tried in the order iv_avatar, tv_count, tv_name, tv_order_number, tv_point_add,
   * tv_point_status, tv_point_use_status, tv_price, tv_time, with id updated before each
   * findViewById. Breaking from the labeled block on the first null keeps that ID. For example, if
   * tv_point_status is missing, six lookups run and the error names tv_point_status.
   */
  public static ItemPointDetailLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(R.id.tv_order_number);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_point_add;
      TextView tvPointAdd = rootView.findViewById(R.id.tv_point_add);
      if (tvPointAdd == null) {
        break missingId;
      }

      id = R.id.tv_point_status;
      TextView tvPointStatus = rootView.findViewById(R.id.tv_point_status);
      if (tvPointStatus == null) {
        break missingId;
      }

      id = R.id.tv_point_use_status;
      TextView tvPointUseStatus = rootView.findViewById(R.id.tv_point_use_status);
      if (tvPointUseStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemPointDetailLayoutBinding((ConstraintLayout) rootView, ivAvatar, tvCount,
          tvName, tvOrderNumber, tvPointAdd, tvPointStatus, tvPointUseStatus, tvPrice, tvTime);
    }
    // Only a break reaches this; the ID is expanded to its full resource name so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemPointDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPointDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root. Attaching, when requested,
    // is done by the addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_point_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
