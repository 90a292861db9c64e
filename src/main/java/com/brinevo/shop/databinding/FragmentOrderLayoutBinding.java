/*
 * Binds the views of R.layout.fragment_order_layout to typed fields. Both inflate overloads build
 * the view tree and hand it to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up the two required children and wraps them, together with the root, in an
 * immutable holder. Both paths end in the same check, which throws if a required id is absent.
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

public final class FragmentOrderLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final TabLayoutView tlOrder;

  private FragmentOrderLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      TabLayoutView tlOrder) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.tlOrder = tlOrder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, and
    // attaching is then done separately by addView, so passing true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.fragment_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.tlOrder;
      TabLayoutView tlOrder = rootView.findViewById(id);
      if (tlOrder == null) {
        break missingId;
      }

      return new FragmentOrderLayoutBinding((LinearLayout) rootView, ctTitle, tlOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
