/*
 * Binds the activity_invite_code_single_layout resource to eight typed view fields under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves each ID in turn with
 * findViewById and constructs the binding only after every lookup succeeds. If any view is absent,
 * bind throws a NullPointerException carrying the resource name of the first missing ID, so no
 * partial binding is ever returned.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityInviteCodeSingleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which matches the cast that bind applies to the view it
   * receives.
   */
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final ImageView ivImg;

  public final LinearLayoutCompat llCode;

  public final LinearLayout llImg;

  public final TextView tvCode;

  public final CornerTextView tvCopy;

  public final TextView tvEmpty;

  public final CornerTextView tvSave;

  /**
   * Reached only from bind after all eight views were found, so each public field is non-null for
   * the life of the binding.
   */
  private ActivityInviteCodeSingleLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      ImageView ivImg, LinearLayoutCompat llCode, LinearLayout llImg, TextView tvCode,
      CornerTextView tvCopy, TextView tvEmpty, CornerTextView tvSave) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivImg = ivImg;
    this.llCode = llCode;
    this.llImg = llImg;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvEmpty = tvEmpty;
    this.tvSave = tvSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is left detached and gets no
   * parent-derived layout params.
   */
  public static ActivityInviteCodeSingleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself because false is passed to the inflater; the root is added
   * to parent only when attachToParent is true, and then parent must be non-null.
   */
  public static ActivityInviteCodeSingleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_code_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block acts as an early exit: each failed lookup breaks out with id still set to
   * the ID that failed. For example, a layout lacking llImg stops after ctTitle, ivImg and llCode
   * were found, and the error names llImg.
   */
  public static ActivityInviteCodeSingleLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayoutCompat llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llImg;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      CornerTextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSave;
      CornerTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityInviteCodeSingleLayoutBinding((LinearLayout) rootView, ctTitle, ivImg,
          llCode, llImg, tvCode, tvCopy, tvEmpty, tvSave);
    }
    // The ID is converted to its resource name only on this failure path, so a successful bind
    // never performs the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
