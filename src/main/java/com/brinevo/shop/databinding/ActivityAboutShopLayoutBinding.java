/*
 * Inflates or wraps the about-shop layout and exposes its title view and four menu rows as typed
 * final fields. Both inflate overloads create the view tree and then hand it to bind. bind
 * resolves every required child by id and either builds the holder or throws, naming the first
 * view it could not find. Once bind returns, every field is non-null.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.HorizontalMenuLayout;

public final class ActivityAboutShopLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final HorizontalMenuLayout hmCheckUpdate;

  public final HorizontalMenuLayout hmPrivacy;

  public final HorizontalMenuLayout hmProtocol;

  public final HorizontalMenuLayout hmShare;

  private ActivityAboutShopLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      HorizontalMenuLayout hmCheckUpdate, HorizontalMenuLayout hmPrivacy,
      HorizontalMenuLayout hmProtocol, HorizontalMenuLayout hmShare) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.hmCheckUpdate = hmCheckUpdate;
    this.hmPrivacy = hmPrivacy;
    this.hmProtocol = hmProtocol;
    this.hmShare = hmShare;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutShopLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root
    // comes back detached and it is up to the caller to place it.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutShopLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachment is left to
    // addView below. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and stop at the first miss, so when hmPrivacy and hmShare are
   * both absent the error names only hmPrivacy.
   */
  public static ActivityAboutShopLayoutBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.hmCheckUpdate;
      HorizontalMenuLayout hmCheckUpdate = rootView.findViewById(id);
      if (hmCheckUpdate == null) {
        break missingId;
      }

      id = R.id.hmPrivacy;
      HorizontalMenuLayout hmPrivacy = rootView.findViewById(id);
      if (hmPrivacy == null) {
        break missingId;
      }

      id = R.id.hmProtocol;
      HorizontalMenuLayout hmProtocol = rootView.findViewById(id);
      if (hmProtocol == null) {
        break missingId;
      }

      id = R.id.hmShare;
      HorizontalMenuLayout hmShare = rootView.findViewById(id);
      if (hmShare == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // fails with a ClassCastException rather than a missing-view error.
      return new ActivityAboutShopLayoutBinding((LinearLayout) rootView, ctTitle, hmCheckUpdate,
          hmPrivacy, hmProtocol, hmShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
