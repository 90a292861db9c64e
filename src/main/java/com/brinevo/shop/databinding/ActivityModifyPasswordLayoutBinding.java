/*
 * Binds the activity_modify_password_layout resource to eight typed views under a LinearLayout
 * root. inflate creates the tree and always ends in bind. bind resolves each ID with findViewById
 * and returns a binding only once every one is found. The first failed lookup stops the sequence
 * and produces a NullPointerException naming that resource, so every public field of a returned
 * binding is non-null.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;
import com.brinevo.shop.view.split.SplitEditTextView;

public final class ActivityModifyPasswordLayoutBinding implements ViewBinding {
  /**
   * Root view of the inflated layout; getRoot returns it typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final SplitEditTextView etCode;

  public final EditText etNewPassword;

  public final LinearLayoutCompat llResetPassword;

  public final LinearLayoutCompat llVerifyCode;

  public final LinearLayoutCompat llVerifyPhone;

  public final TextView tvPhone;

  public final CornerTextView tvVerify;

  /**
   * Private, so the only instances come from bind and hold views that have already passed the null
   * checks.
   */
  private ActivityModifyPasswordLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      SplitEditTextView etCode, EditText etNewPassword, LinearLayoutCompat llResetPassword,
      LinearLayoutCompat llVerifyCode, LinearLayoutCompat llVerifyPhone, TextView tvPhone,
      CornerTextView tvVerify) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.etCode = etCode;
    this.etNewPassword = etNewPassword;
    this.llResetPassword = llResetPassword;
    this.llVerifyCode = llVerifyCode;
    this.llVerifyPhone = llVerifyPhone;
    this.tvPhone = tvPhone;
    this.tvVerify = tvVerify;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent and without parent-based layout params; the caller must
   * attach it.
   */
  public static ActivityModifyPasswordLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is done unattached and addView is applied afterwards only when requested, so bind
   * always receives the layout's own root. When requesting attachment, parent must not be null.
   */
  public static ActivityModifyPasswordLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eight IDs in order and breaks out at the first missing one. For example, if
   * llVerifyCode is absent, ctTitle, etCode, etNewPassword and llResetPassword are found, and the
   * error names llVerifyCode, while llVerifyPhone, tvPhone and tvVerify are never looked up.
   */
  public static ActivityModifyPasswordLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.etCode;
      SplitEditTextView etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.llResetPassword;
      LinearLayoutCompat llResetPassword = rootView.findViewById(id);
      if (llResetPassword == null) {
        break missingId;
      }

      id = R.id.llVerifyCode;
      LinearLayoutCompat llVerifyCode = rootView.findViewById(id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.llVerifyPhone;
      LinearLayoutCompat llVerifyPhone = rootView.findViewById(id);
      if (llVerifyPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      CornerTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires a LinearLayout root.
      return new ActivityModifyPasswordLayoutBinding((LinearLayout) rootView, ctTitle, etCode,
          etNewPassword, llResetPassword, llVerifyCode, llVerifyPhone, tvPhone, tvVerify);
    }
    // Only the first missing ID is reported, so several absent views show up one at a time across
    // successive failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
