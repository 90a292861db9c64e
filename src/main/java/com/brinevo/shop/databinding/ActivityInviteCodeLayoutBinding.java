/*
 * Binds the activity_invite_code_layout resource to typed fields. inflate builds the view tree
 * from that layout and hands it to bind, which looks up ten child views by ID and passes them,
 * with the LinearLayout root, to the private constructor. Each lookup is checked before the next
 * one runs, so a binding exists only when every view was found. The first absent view ends the
 * process with a NullPointerException naming its resource. The fields are final and set once, so
 * the binding keeps the view objects it was built with even if the tree changes later.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityInviteCodeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held as the LinearLayout type that bind casts it to; getRoot hands
   * it out so the caller can display it.
   */
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlLayout;

  public final CornerTextView tvAchievement;

  public final TextView tvCode;

  public final TextView tvCompany;

  public final CornerTextView tvCopy;

  public final TextView tvLvAccountNumber;

  public final TextView tvNumber;

  public final TextView tvPeopleNumber;

  /**
   * Private, so bind is the only way to create an instance, and its null checks guarantee that
   * every field passed here is non-null.
   */
  private ActivityInviteCodeLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      RecyclerView rvList, SmartRefreshLayout srlLayout, CornerTextView tvAchievement,
      TextView tvCode, TextView tvCompany, CornerTextView tvCopy, TextView tvLvAccountNumber,
      TextView tvNumber, TextView tvPeopleNumber) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
    this.tvAchievement = tvAchievement;
    this.tvCode = tvCode;
    this.tvCompany = tvCompany;
    this.tvCopy = tvCopy;
    this.tvLvAccountNumber = tvLvAccountNumber;
    this.tvNumber = tvNumber;
    this.tvPeopleNumber = tvPeopleNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built for the root from a container and
   * nothing is attached; the caller must place getRoot() itself.
   */
  public static ActivityInviteCodeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater even when attachToParent is false, so the root's layout params
   * can be built against it, but the inflater never attaches. Attaching happens afterwards through
   * addView. A null parent with attachToParent true throws a NullPointerException at addView.
   */
  public static ActivityInviteCodeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order and returns only when all ten are found. For example, if
   * tvCode is absent, id still holds R.id.tvCode when the labeled block is left, and the exception
   * names that resource. The final cast assumes the given view is a LinearLayout; any other root
   * type throws ClassCastException.
   */
  public static ActivityInviteCodeLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SmartRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tvAchievement;
      CornerTextView tvAchievement = rootView.findViewById(id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      CornerTextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvLvAccountNumber;
      TextView tvLvAccountNumber = rootView.findViewById(id);
      if (tvLvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPeopleNumber;
      TextView tvPeopleNumber = rootView.findViewById(id);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      return new ActivityInviteCodeLayoutBinding((LinearLayout) rootView, ctTitle, rvList,
          srlLayout, tvAchievement, tvCode, tvCompany, tvCopy, tvLvAccountNumber, tvNumber,
          tvPeopleNumber);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies the missing layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
