/*
 * Binds the activity_logistics_detail_layout resource to its LinearLayout root and two typed
 * children. inflate builds the tree and calls bind, which resolves ctTitle and then tlLogistics.
 * It constructs the binding only if both are present and otherwise throws a NullPointerException
 * naming the first absent ID.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.TabLayoutView;

public final class ActivityLogisticsDetailLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final TabLayoutView tlLogistics;

  /**
   * Private; bind supplies both children only after confirming each is non-null.
   */
  private ActivityLogisticsDetailLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      TabLayoutView tlLogistics) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.tlLogistics = tlLogistics;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLogisticsDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView, and only when attachToParent is true; the inflater itself is told
   * never to attach, which keeps bind working on the inflated root.
   */
  public static ActivityLogisticsDetailLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logistics_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ctTitle is checked first, so when both views are missing the error names ctTitle.
   */
  public static ActivityLogisticsDetailLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.tlLogistics;
      TabLayoutView tlLogistics = rootView.findViewById(id);
      if (tlLogistics == null) {
        break missingId;
      }

      return new ActivityLogisticsDetailLayoutBinding((LinearLayout) rootView, ctTitle,
          tlLogistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
