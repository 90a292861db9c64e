/*
 * Gives typed access to a MagicIndicator and a ViewPager inside the view_base_tablayout_layout
 * tree, whose root is a LinearLayout. bind finds both before it builds the instance. The class
 * only holds the two references and does not connect them to each other.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brinevo.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewBaseTablayoutLayoutBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the row bindings, this root is a LinearLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ViewBaseTablayoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.miIndicator = miIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseTablayoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseTablayoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches during inflation, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.view_base_tablayout_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseTablayoutLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in id.
    int id;
    // mi_indicator is looked up before view_pager, so a layout missing both reports mi_indicator.
    missingId: {
      id = R.id.mi_indicator;
      MagicIndicator miIndicator = rootView.findViewById(id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new ViewBaseTablayoutLayoutBinding((LinearLayout) rootView, miIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
