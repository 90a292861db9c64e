/*
 * Binds the activity_modify_name_layout resource to a LinearLayout root holding a CommonTitleView
 * and an EditText. inflate builds the tree and passes it to bind. bind finds ctTitle and then
 * etName, building the binding only when both exist and otherwise throwing a NullPointerException
 * with the first missing ID's resource name.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;

public final class ActivityModifyNameLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final EditText etName;

  private ActivityModifyNameLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      EditText etName) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.etName = etName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityModifyNameLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityModifyNameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so a layout missing both views reports ctTitle, and one missing
   * only etName reports etName.
   */
  public static ActivityModifyNameLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; another root type throws ClassCastException here.
      return new ActivityModifyNameLayoutBinding((LinearLayout) rootView, ctTitle, etName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
