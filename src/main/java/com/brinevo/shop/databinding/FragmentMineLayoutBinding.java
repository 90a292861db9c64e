/*
 * Binds the mine fragment layout, a LinearLayout root with eighteen typed children, including a
 * refresh layout, a title view, a shapeable avatar image, two LinearLayoutCompat rows and many
 * text views. inflate creates the tree and passes its root to bind. bind finds each child by id in
 * alphabetical order and builds the binding only when none is missing. Callers read views through
 * the public fields, and a layout without one of these ids makes bind throw NullPointerException
 * with that id's resource name.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

/**
 * All fields are final. They point into the tree under rootView, which only getRoot exposes.
 */
public final class FragmentMineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView ctTitle;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayoutCompat llPoint;

  @NonNull
  public final LinearLayoutCompat llRemain;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final CornerTextView tvCompany;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvMyCollection;

  @NonNull
  public final TextView tvMyInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointHint;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Parameters are positional and many share a type (two LinearLayoutCompat, ten TextView).
   * Reordering arguments at the call in bind would compile yet bind fields to the wrong views.
   */
  private FragmentMineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView ctTitle, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivLevel, @NonNull LinearLayoutCompat llPoint,
      @NonNull LinearLayoutCompat llRemain, @NonNull SmartRefreshLayout srlLayout,
      @NonNull TextView tvAddress, @NonNull CornerTextView tvCompany,
      @NonNull TextView tvInviteCode, @NonNull TextView tvMoney, @NonNull TextView tvMoneyHint,
      @NonNull TextView tvMyCollection, @NonNull TextView tvMyInvite, @NonNull TextView tvName,
      @NonNull TextView tvOnlineService, @NonNull TextView tvPoint, @NonNull TextView tvPointHint,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.llPoint = llPoint;
    this.llRemain = llRemain;
    this.srlLayout = srlLayout;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvInviteCode = tvInviteCode;
    this.tvMoney = tvMoney;
    this.tvMoneyHint = tvMoneyHint;
    this.tvMyCollection = tvMyCollection;
    this.tvMyInvite = tvMyInvite;
    this.tvName = tvName;
    this.tvOnlineService = tvOnlineService;
    this.tvPoint = tvPoint;
    this.tvPointHint = tvPointHint;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that the inflated root, not parent, is returned and passed to bind. parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it holds the missing view's id.
    int id;
    // Lookups run top to bottom and the first null one breaks out. If llPoint and tvName were both
    // absent, id would stop at R.id.llPoint and tvName would never be looked up.
    missingId: {
      id = R.id.ctTitle;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.llPoint;
      LinearLayoutCompat llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.llRemain;
      LinearLayoutCompat llRemain = rootView.findViewById(id);
      if (llRemain == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      // findViewById searches the whole subtree, so children nested under srlLayout or other
      // containers are found from the root.
      SmartRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      // A view with this id that is not a CornerTextView makes this assignment throw
      // ClassCastException rather than take the null branch.
      CornerTextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyHint;
      TextView tvMoneyHint = rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tvMyCollection;
      TextView tvMyCollection = rootView.findViewById(id);
      if (tvMyCollection == null) {
        break missingId;
      }

      id = R.id.tvMyInvite;
      TextView tvMyInvite = rootView.findViewById(id);
      if (tvMyInvite == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnlineService;
      TextView tvOnlineService = rootView.findViewById(id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointHint;
      TextView tvPointHint = rootView.findViewById(id);
      if (tvPointHint == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentMineLayoutBinding((LinearLayout) rootView, ctTitle, ivAvatar, ivLevel,
          llPoint, llRemain, srlLayout, tvAddress, tvCompany, tvInviteCode, tvMoney, tvMoneyHint,
          tvMyCollection, tvMyInvite, tvName, tvOnlineService, tvPoint, tvPointHint, viewDivider);
    }
    // getResourceName yields the package:type/entry form of id, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
