/*
 * Wraps the binding-details layout and gives typed access to twelve child views. These are two
 * constraint-layout groups, four edit fields, two confirm buttons, a title view and three text
 * views. The inflate overloads build the tree from the layout resource and pass it to bind. bind
 * resolves the twelve ids one by one and constructs the holder only when all are found, so both
 * constraint-layout groups and their fields must exist in the layout together. On the first
 * missing id it throws, and the lookups after that point are never run.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityBindLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, a type that bind enforces by casting the view it
   * was given.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clAli;

  public final ConstraintLayout clCard;

  public final CommonTitleView ctTitle;

  public final EditText etAli;

  public final EditText etBankName;

  public final EditText etCardNumber;

  public final EditText etPhone;

  public final CornerTextView tvConfirm;

  public final CornerTextView tvConfirm1;

  public final TextView tvName;

  public final TextView tvName1;

  public final TextView tvSelectBank;

  private ActivityBindLayoutBinding(LinearLayout rootView, ConstraintLayout clAli,
      ConstraintLayout clCard, CommonTitleView ctTitle, EditText etAli, EditText etBankName,
      EditText etCardNumber, EditText etPhone, CornerTextView tvConfirm,
      CornerTextView tvConfirm1, TextView tvName, TextView tvName1, TextView tvSelectBank) {
    this.rootView = rootView;
    this.clAli = clAli;
    this.clCard = clCard;
    this.ctTitle = ctTitle;
    this.etAli = etAli;
    this.etBankName = etBankName;
    this.etCardNumber = etCardNumber;
    this.etPhone = etPhone;
    this.tvConfirm = tvConfirm;
    this.tvConfirm1 = tvConfirm1;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvSelectBank = tvSelectBank;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBindLayoutBinding inflate(LayoutInflater inflater) {
    // The single-argument form passes no parent. The root therefore gets no container layout
    // params and is returned unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityBindLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. The explicit addView below does that only on request, and it
    // throws a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_bind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in constructor-parameter order. For example, if tvName1 is the only missing
   * view, the first ten lookups succeed, the eleventh fails, and tvSelectBank is never looked up.
   */
  public static ActivityBindLayoutBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break the variable holds exactly the
      // id that failed.
      id = R.id.clAli;
      ConstraintLayout clAli = rootView.findViewById(id);
      if (clAli == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.etAli;
      EditText etAli = rootView.findViewById(id);
      if (etAli == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CornerTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirm1;
      CornerTextView tvConfirm1 = rootView.findViewById(id);
      if (tvConfirm1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvSelectBank;
      TextView tvSelectBank = rootView.findViewById(id);
      if (tvSelectBank == null) {
        break missingId;
      }

      // Reached only with all twelve references non-null. The LinearLayout cast then decides
      // whether a root of another type is rejected.
      return new ActivityBindLayoutBinding((LinearLayout) rootView, clAli, clCard, ctTitle, etAli,
          etBankName, etCardNumber, etPhone, tvConfirm, tvConfirm1, tvName, tvName1, tvSelectBank);
    }
    // Turns the failing id into its package:type/entry resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
