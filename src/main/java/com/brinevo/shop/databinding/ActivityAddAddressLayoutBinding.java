/*
 * Turns the add-address layout into an object with typed fields for the title, three two-line
 * input views, a save button and an area selector. inflate builds the tree from the layout
 * resource and passes it to bind. bind checks the six children in declaration order and either
 * constructs the holder or throws for the first absent one. All fields are final and set once, so
 * the binding reflects exactly the views present at bind time.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.login.view.TwoLineEditView;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityAddAddressLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final TwoLineEditView etDetail;

  public final TwoLineEditView etName;

  public final TwoLineEditView etPhone;

  public final CornerTextView tvSave;

  public final TextView tvSelectArea;

  private ActivityAddAddressLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      TwoLineEditView etDetail, TwoLineEditView etName, TwoLineEditView etPhone,
      CornerTextView tvSave, TextView tvSelectArea) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.etDetail = etDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvSave = tvSave;
    this.tvSelectArea = tvSelectArea;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddAddressLayoutBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so this form never adds the root to any
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityAddAddressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and then calling addView keeps attachment under this method's control. The
    // parent still supplies layout params when it is not null.
    View root = inflater.inflate(R.layout.activity_add_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, as long as it contains all six ids. If, say, etName
   * and tvSave are both missing, the exception mentions etName, because etName is checked first.
   */
  public static ActivityAddAddressLayoutBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.etDetail;
      TwoLineEditView etDetail = rootView.findViewById(id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.etName;
      TwoLineEditView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TwoLineEditView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvSave;
      CornerTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSelectArea;
      TextView tvSelectArea = rootView.findViewById(id);
      if (tvSelectArea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the six non-null checks. A root of
      // another type raises a ClassCastException instead of the missing-view NullPointerException.
      return new ActivityAddAddressLayoutBinding((LinearLayout) rootView, ctTitle, etDetail, etName,
          etPhone, tvSave, tvSelectArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException that names the resource. getResourceName
    // itself throws Resources.NotFoundException for an id these resources do not define.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
