/*
 * Binds the activity_main_layout resource, a ConstraintLayout root with one EasyNavigationBar
 * child. inflate builds the tree and delegates to bind, which checks that nbHomeBar exists before
 * creating the binding. If it does not, bind throws a NullPointerException naming that ID.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.project.common.navigation.tabbar.easynavigation.view.EasyNavigationBar;
import com.brinevo.shop.R;

public final class ActivityMainLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EasyNavigationBar nbHomeBar;

  private ActivityMainLayoutBinding(ConstraintLayout rootView, EasyNavigationBar nbHomeBar) {
    this.rootView = rootView;
    this.nbHomeBar = nbHomeBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view, the labeled block can only be left with id equal to
   * R.id.nbHomeBar, so that is the only ID this method can report.
   */
  public static ActivityMainLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.nbHomeBar;
      EasyNavigationBar nbHomeBar = rootView.findViewById(id);
      if (nbHomeBar == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout root; any other root type throws
      // ClassCastException after the lookup succeeds.
      return new ActivityMainLayoutBinding((ConstraintLayout) rootView, nbHomeBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
