/*
 * Gives typed, non-null access to the ten child views of the item_point_release_detail_layout row
 * and to its ConstraintLayout root. The two inflate methods build the view tree and pass its root
 * to bind, while code that already holds the tree calls bind directly. bind looks up every id once
 * before it constructs the object, so callers then read the public fields instead of searching the
 * tree again.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;

public final class ItemPointReleaseDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llGo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPointAdd;

  @NonNull
  public final TextView tvPointUseStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the constructor stores the
   * references without checking them.
   */
  private ItemPointReleaseDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout llGo, @NonNull TextView tvCount,
      @NonNull TextView tvGo, @NonNull TextView tvName, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPointAdd, @NonNull TextView tvPointUseStatus, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llGo = llGo;
    this.tvCount = tvCount;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPointAdd = tvPointAdd;
    this.tvPointUseStatus = tvPointUseStatus;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointReleaseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater generates no layout params, so layout_ attributes on the
    // layout's root tag are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointReleaseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because a true value would make inflate return parent
    // instead of the row and bind would then cast the parent; parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.item_point_release_detail_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointReleaseDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in id.
    int id;
    // Ids are checked in field order and the first missing one ends the search; with both tv_count
    // and tv_time absent, the error names only tv_count.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_go;
      LinearLayout llGo = rootView.findViewById(id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_point_add;
      TextView tvPointAdd = rootView.findViewById(id);
      if (tvPointAdd == null) {
        break missingId;
      }

      id = R.id.tv_point_use_status;
      TextView tvPointUseStatus = rootView.findViewById(id);
      if (tvPointUseStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This line runs only when all ten lookups succeeded; the root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException instead of the missing-view
      // error.
      return new ItemPointReleaseDetailLayoutBinding((ConstraintLayout) rootView, ivAvatar, llGo,
          tvCount, tvGo, tvName, tvOrderNumber, tvPointAdd, tvPointUseStatus, tvPrice, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
