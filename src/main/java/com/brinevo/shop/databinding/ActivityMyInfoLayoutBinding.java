/*
 * Binds the activity_my_info_layout resource to seven typed views under a LinearLayout root.
 * inflate builds the view tree and hands it to bind, which looks up each ID and passes the views
 * to the private constructor only when all are present. A missing view stops bind with a
 * NullPointerException whose message carries the resource name of the first ID not found. The four
 * HorizontalMenuLayout fields are distinct lookups with their own IDs, so each must exist
 * separately in the layout.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.HorizontalMenuLayout;

public final class ActivityMyInfoLayoutBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout to match the cast in bind; getRoot exposes it with that type.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clAvatar;

  public final CommonTitleView ctTitle;

  public final HorizontalMenuLayout hmCompany;

  public final HorizontalMenuLayout hmLevel;

  public final HorizontalMenuLayout hmName;

  public final HorizontalMenuLayout hmSex;

  public final ShapeableImageView ivAvatar;

  /**
   * Takes each view only after bind has checked it for null, and stores it in a final field that
   * is never reassigned.
   */
  private ActivityMyInfoLayoutBinding(LinearLayout rootView, ConstraintLayout clAvatar,
      CommonTitleView ctTitle, HorizontalMenuLayout hmCompany, HorizontalMenuLayout hmLevel,
      HorizontalMenuLayout hmName, HorizontalMenuLayout hmSex, ShapeableImageView ivAvatar) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.ctTitle = ctTitle;
    this.hmCompany = hmCompany;
    this.hmLevel = hmLevel;
    this.hmName = hmName;
    this.hmSex = hmSex;
    this.ivAvatar = ivAvatar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller places the returned root.
   */
  public static ActivityMyInfoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; addView runs afterwards only when attachToParent is true,
   * and then a null parent throws a NullPointerException.
   */
  public static ActivityMyInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from clAvatar to ivAvatar, and the first null breaks out with id naming the
   * missing view. For example, a layout without hmLevel passes clAvatar, ctTitle and hmCompany,
   * then fails, reporting hmLevel.
   */
  public static ActivityMyInfoLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.clAvatar;
      ConstraintLayout clAvatar = rootView.findViewById(id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.hmCompany;
      HorizontalMenuLayout hmCompany = rootView.findViewById(id);
      if (hmCompany == null) {
        break missingId;
      }

      id = R.id.hmLevel;
      HorizontalMenuLayout hmLevel = rootView.findViewById(id);
      if (hmLevel == null) {
        break missingId;
      }

      id = R.id.hmName;
      HorizontalMenuLayout hmName = rootView.findViewById(id);
      if (hmName == null) {
        break missingId;
      }

      id = R.id.hmSex;
      HorizontalMenuLayout hmSex = rootView.findViewById(id);
      if (hmSex == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMyInfoLayoutBinding((LinearLayout) rootView, clAvatar, ctTitle, hmCompany,
          hmLevel, hmName, hmSex, ivAvatar);
    }
    // Builds the error from the resource name of the ID that failed, so the message names the
    // layout entry instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
