/*
 * Wraps the views of the update dialog layout in typed fields. Either inflate overload builds the
 * tree and passes its root to bind, which looks up nine required children in a fixed order. bind
 * calls the private constructor only once all nine are found. A missing child ends in a
 * NullPointerException that names its resource, and a root that is not a FrameLayout fails the
 * cast in bind.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class DialogUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clUpdateTip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clUpdateTip, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDownload, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvStatus,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clUpdateTip = clUpdateTip;
    this.llBottom = llBottom;
    this.llDownload = llDownload;
    this.pbDownload = pbDownload;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: with true the inflater would return parent rather than the inflated root,
    // and bind would then search and cast the wrong view. Parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // The first null lookup breaks out of this labelled block and skips the rest, so only that one
    // view is reported. If both tvCancel and tvTitle were absent, id would end as R.id.tvCancel.
    missingId: {
      id = R.id.clUpdateTip;
      ConstraintLayout clUpdateTip = rootView.findViewById(id);
      if (clUpdateTip == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root of another type throws
      // ClassCastException here.
      return new DialogUpdateLayoutBinding((FrameLayout) rootView, clUpdateTip, llBottom,
          llDownload, pbDownload, tvCancel, tvConfirm, tvStatus, tvSubTitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
