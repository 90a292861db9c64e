/*
 * Wraps the views of the dialog_goods_detail_specifications_layout resource in one object with a
 * typed public field per view. Callers either use one of the two inflate overloads, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up fourteen child views
 * by ID in a fixed order and stops at the first absent one, so a returned binding never holds a
 * null field. The root must be a FrameLayout, since bind casts it to that type and getRoot returns
 * it as one.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CornerTextView;

public final class DialogGoodsDetailSpecificationsLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it typed as FrameLayout rather than View, so
   * callers need no cast.
   */
  private final FrameLayout rootView;

  public final ChipGroup cgSpecifications;

  public final TextView etCount;

  public final ShapeableImageView ivAvatar;

  public final TextView tvAdd;

  public final CornerTextView tvBuy;

  public final CornerTextView tvLimitHint;

  public final TextView tvNumberHint;

  public final TextView tvPoint;

  public final TextView tvPrice;

  public final TextView tvPriceLine;

  public final TextView tvReduce;

  public final TextView tvSpecificationsHint;

  public final TextView tvStock;

  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogGoodsDetailSpecificationsLayoutBinding(FrameLayout rootView,
      ChipGroup cgSpecifications, TextView etCount, ShapeableImageView ivAvatar, TextView tvAdd,
      CornerTextView tvBuy, CornerTextView tvLimitHint, TextView tvNumberHint, TextView tvPoint,
      TextView tvPrice, TextView tvPriceLine, TextView tvReduce, TextView tvSpecificationsHint,
      TextView tvStock, TextView tvTitle) {
    this.rootView = rootView;
    this.cgSpecifications = cgSpecifications;
    this.etCount = etCount;
    this.ivAvatar = ivAvatar;
    this.tvAdd = tvAdd;
    this.tvBuy = tvBuy;
    this.tvLimitHint = tvLimitHint;
    this.tvNumberHint = tvNumberHint;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvPriceLine = tvPriceLine;
    this.tvReduce = tvReduce;
    this.tvSpecificationsHint = tvSpecificationsHint;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the returned view is left unattached and no container resolves its root
   * layout parameters.
   */
  public static DialogGoodsDetailSpecificationsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGoodsDetailSpecificationsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, and parent only supplies layout parameters. Attaching is done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_goods_detail_specifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGoodsDetailSpecificationsLayoutBinding bind(View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found,
    // which the code after the block turns into the error message.
    int id;
    // Each lookup that returns null breaks out of this labeled block and skips the constructor
    // call. The method returns from inside the block only when all fourteen views are found.
    missingId: {
      id = R.id.cgSpecifications;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth of
      // the tree.
      ChipGroup cgSpecifications = rootView.findViewById(id);
      if (cgSpecifications == null) {
        break missingId;
      }

      id = R.id.etCount;
      TextView etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      CornerTextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvLimitHint;
      CornerTextView tvLimitHint = rootView.findViewById(id);
      if (tvLimitHint == null) {
        break missingId;
      }

      id = R.id.tvNumberHint;
      TextView tvNumberHint = rootView.findViewById(id);
      if (tvNumberHint == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLine;
      TextView tvPriceLine = rootView.findViewById(id);
      if (tvPriceLine == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvSpecificationsHint;
      TextView tvSpecificationsHint = rootView.findViewById(id);
      if (tvSpecificationsHint == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // view was found.
      return new DialogGoodsDetailSpecificationsLayoutBinding((FrameLayout) rootView, cgSpecifications, etCount, ivAvatar, tvAdd, tvBuy, tvLimitHint, tvNumberHint, tvPoint, tvPrice, tvPriceLine, tvReduce, tvSpecificationsHint, tvStock, tvTitle);
    }
    // Reports a missing view by resource name, such as "com.brinevo.shop:id/tvTitle", as a
    // NullPointerException rather than returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
