/*
 * Gives typed access to the waiting dialog layout, a LinearLayout root holding an
 * AVLoadingIndicatorView and a TextView. inflate builds the tree and passes it to bind, which
 * returns an instance only when both children are found.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;
import com.brinevo.shop.R;

public final class DialogWaitingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingview;

  @NonNull
  public final TextView tvLoading;

  private DialogWaitingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView loadingview, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.loadingview = loadingview;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False so that the inflated root, not parent, is returned and bound. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_waiting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If loadingview is absent, the block exits before tvLoading is looked up, so the exception
    // names loadingview. id is always the last one tried.
    missingId: {
      id = R.id.loadingview;
      AVLoadingIndicatorView loadingview = rootView.findViewById(id);
      if (loadingview == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new DialogWaitingLayoutBinding((LinearLayout) rootView, loadingview, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
