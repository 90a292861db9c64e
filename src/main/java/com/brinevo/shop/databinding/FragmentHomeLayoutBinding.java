/*
 * Binds the home fragment layout, whose root is a LinearLayout, to nineteen typed fields: banners,
 * recycler views, a refresh layout, a consecutive scroller, a title view, images, text views and
 * constraint layouts. inflate builds the tree, and bind looks up every child by id in alphabetical
 * field order, constructing the binding only once all are found. Callers read the views from the
 * public fields. bind throws NullPointerException naming the first missing id, so a layout that
 * drops or renames any of these ids fails at bind time.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;

/**
 * Every field points into the tree under rootView. The two Banner fields and the two RecyclerView
 * fields are distinct views with separate ids.
 */
public final class FragmentHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bnHome;

  @NonNull
  public final Banner bnMain;

  @NonNull
  public final ConstraintLayout clBuyZero;

  @NonNull
  public final ConstraintLayout clVipBuy;

  @NonNull
  public final ConsecutiveScrollerLayout cslLayout;

  @NonNull
  public final CommonTitleView ctTitle;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TextView tvMoreHot;

  @NonNull
  public final TextView tvMoreMain;

  @NonNull
  public final TextView tvMoreNew;

  @NonNull
  public final TextView tvNameHot;

  @NonNull
  public final TextView tvNameNew;

  @NonNull
  public final TextView tvTitleMain;

  /**
   * Arguments are positional, and several share a type (two Banners, two ConstraintLayouts, three
   * ImageViews, two RecyclerViews, six TextViews). Swapping two of them at the call in bind would
   * compile and silently bind each field to the other's view.
   */
  private FragmentHomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull Banner bnHome,
      @NonNull Banner bnMain, @NonNull ConstraintLayout clBuyZero,
      @NonNull ConstraintLayout clVipBuy, @NonNull ConsecutiveScrollerLayout cslLayout,
      @NonNull CommonTitleView ctTitle, @NonNull ImageView ivHot, @NonNull ImageView ivMain,
      @NonNull ImageView ivNew, @NonNull LinearLayout llIndicator,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlLayout, @NonNull TextView tvMoreHot,
      @NonNull TextView tvMoreMain, @NonNull TextView tvMoreNew, @NonNull TextView tvNameHot,
      @NonNull TextView tvNameNew, @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.bnHome = bnHome;
    this.bnMain = bnMain;
    this.clBuyZero = clBuyZero;
    this.clVipBuy = clVipBuy;
    this.cslLayout = cslLayout;
    this.ctTitle = ctTitle;
    this.ivHot = ivHot;
    this.ivMain = ivMain;
    this.ivNew = ivNew;
    this.llIndicator = llIndicator;
    this.rvCategory = rvCategory;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
    this.tvMoreHot = tvMoreHot;
    this.tvMoreMain = tvMoreMain;
    this.tvMoreNew = tvMoreNew;
    this.tvNameHot = tvNameHot;
    this.tvNameNew = tvNameNew;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while keeping the inflated root as
    // the return value that bind needs.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so that after a break it names the view that was missing.
    int id;
    // All nineteen lookups sit in one labelled block, and a null result breaks out, skipping later
    // lookups. If ivMain and rvList are both gone, the break happens at ivMain and the message
    // names only that id.
    missingId: {
      id = R.id.bnHome;
      // findViewById searches the whole subtree, so views nested inside containers such as
      // cslLayout or srlLayout are still found from the root.
      Banner bnHome = rootView.findViewById(id);
      if (bnHome == null) {
        break missingId;
      }

      id = R.id.bnMain;
      Banner bnMain = rootView.findViewById(id);
      if (bnMain == null) {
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

      id = R.id.cslLayout;
      ConsecutiveScrollerLayout cslLayout = rootView.findViewById(id);
      if (cslLayout == null) {
        break missingId;
      }

      id = R.id.ctTitle;
      // If the view with an id has a different class than the local's type, the assignment throws
      // ClassCastException instead of taking the null path.
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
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

      id = R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SmartRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tvMoreHot;
      TextView tvMoreHot = rootView.findViewById(id);
      if (tvMoreHot == null) {
        break missingId;
      }

      id = R.id.tvMoreMain;
      TextView tvMoreMain = rootView.findViewById(id);
      if (tvMoreMain == null) {
        break missingId;
      }

      id = R.id.tvMoreNew;
      TextView tvMoreNew = rootView.findViewById(id);
      if (tvMoreNew == null) {
        break missingId;
      }

      id = R.id.tvNameHot;
      TextView tvNameHot = rootView.findViewById(id);
      if (tvNameHot == null) {
        break missingId;
      }

      id = R.id.tvNameNew;
      TextView tvNameNew = rootView.findViewById(id);
      if (tvNameNew == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = rootView.findViewById(id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass. The cast needs a LinearLayout root, otherwise
      // it throws ClassCastException.
      return new FragmentHomeLayoutBinding((LinearLayout) rootView, bnHome, bnMain, clBuyZero,
          clVipBuy, cslLayout, ctTitle, ivHot, ivMain, ivNew, llIndicator, rvCategory, rvList,
          srlLayout, tvMoreHot, tvMoreMain, tvMoreNew, tvNameHot, tvNameNew, tvTitleMain);
    }
    // getResourceName turns id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
