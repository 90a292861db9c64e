/*
 * Wraps the views of R.layout.header_home_layout in one holder with eight public final fields, and
 * bind is the only way such a holder is built. inflate creates the tree, optionally adds it to a
 * parent, then calls bind. bind runs eight findViewById lookups in a fixed order and stops at the
 * first miss, so every field of a returned binding is non-null. The holder only stores the
 * references it was given.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.brinevo.shop.R;

public final class HeaderHomeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Banner bnHome;

  public final ConstraintLayout clBuyZero;

  public final ConstraintLayout clVipBuy;

  public final GridLayout glCategory;

  public final ImageView ivHot;

  public final ImageView ivMain;

  public final ImageView ivNew;

  public final RecyclerView rvCategory;

  private HeaderHomeLayoutBinding(LinearLayout rootView, Banner bnHome,
      ConstraintLayout clBuyZero, ConstraintLayout clVipBuy, GridLayout glCategory, ImageView ivHot,
      ImageView ivMain, ImageView ivNew, RecyclerView rvCategory) {
    this.rootView = rootView;
    this.bnHome = bnHome;
    this.clBuyZero = clBuyZero;
    this.clVipBuy = clVipBuy;
    this.glCategory = glCategory;
    this.ivHot = ivHot;
    this.ivMain = ivMain;
    this.ivNew = ivNew;
    this.rvCategory = rvCategory;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  public static HeaderHomeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderHomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderHomeLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run from bnHome through rvCategory. If, say, glCategory is missing, the four earlier
    // views are found, id is left at R.id.glCategory, and the break jumps past the constructor to
    // the throw.
    missingId: {
      id = R.id.bnHome;
      Banner bnHome = rootView.findViewById(id);
      if (bnHome == null) {
        break missingId;
      }

      id = R.id.clBuyZero;
      ConstraintLayout clBuyZero = rootView.findViewById(id);
      if (clBuyZero == null) {
        break missingId;
      }

      id = R.id.clVipBuy;
      ConstraintLayout clVipBuy = rootView.findViewById(id);
      if (clVipBuy == null) {
        break missingId;
      }

      id = R.id.glCategory;
      GridLayout glCategory = rootView.findViewById(id);
      if (glCategory == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      return new HeaderHomeLayoutBinding((LinearLayout) rootView, bnHome, clBuyZero, clVipBuy,
          glCategory, ivHot, ivMain, ivNew, rvCategory);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example one ending in id/glCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
