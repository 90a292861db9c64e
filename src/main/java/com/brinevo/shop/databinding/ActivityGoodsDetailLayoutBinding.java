/*
 * Binds the goods-detail layout, whose ConstraintLayout root holds a Banner, a nested
 * ConstraintLayout, a title view and nine views whose names start with tv. Either inflate overload
 * inflates R.layout.activity_goods_detail_layout and passes the root to bind. bind looks up the
 * twelve views by ID in field order and builds the binding only when all are found; otherwise it
 * throws with the first missing ID's resource name. The fields are final and set once, so a
 * binding keeps pointing at the same views for its whole life.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.CornerTextView;

public final class ActivityGoodsDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library Banner class. Nothing here sets it up; the binding only holds the
   * reference found under bn_detail.
   */
  @NonNull
  public final Banner bnDetail;

  /**
   * Nested under the root and distinct from rootView, which is obtained by casting rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CommonTitleView ctTitle;

  /**
   * tvBuy and tvLimitHint are typed as CornerTextView. If the layout puts another class under
   * tv_buy or tv_limit_hint, bind fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final CornerTextView tvBuy;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final CornerTextView tvLimitHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLine;

  /**
   * Private, so bind is the only path that creates instances. bind passes each view straight
   * through, and the constructor makes no checks of its own.
   */
  private ActivityGoodsDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bnDetail, @NonNull ConstraintLayout clBottom,
      @NonNull CommonTitleView ctTitle, @NonNull CornerTextView tvBuy,
      @NonNull TextView tvCollect, @NonNull TextView tvDetail,
      @NonNull CornerTextView tvLimitHint, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvPoint, @NonNull TextView tvPrice, @NonNull TextView tvPriceLine) {
    this.rootView = rootView;
    this.bnDetail = bnDetail;
    this.clBottom = clBottom;
    this.ctTitle = ctTitle;
    this.tvBuy = tvBuy;
    this.tvCollect = tvCollect;
    this.tvDetail = tvDetail;
    this.tvLimitHint = tvLimitHint;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvPriceLine = tvPriceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root's layout_* attributes produce no
    // LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_detail_layout, parent, false);
    // Attaching happens here rather than through inflate's third argument, because inflating with
    // attach true returns the parent, and bind must get the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in field order, with bn_detail checked first and tv_price_line last, so a
      // layout lacking both reports bn_detail.
      id = R.id.bn_detail;
      Banner bnDetail = rootView.findViewById(id);
      if (bnDetail == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ct_title;
      CommonTitleView ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      CornerTextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_limit_hint;
      CornerTextView tvLimitHint = rootView.findViewById(id);
      if (tvLimitHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_line;
      TextView tvPriceLine = rootView.findViewById(id);
      if (tvPriceLine == null) {
        break missingId;
      }

      // The root cast is reached only after all twelve lookups pass.
      return new ActivityGoodsDetailLayoutBinding((ConstraintLayout) rootView, bnDetail, clBottom,
          ctTitle, tvBuy, tvCollect, tvDetail, tvLimitHint, tvName, tvNumber, tvPoint, tvPrice,
          tvPriceLine);
    }
    // Turns the numeric ID into a readable name; for example, a missing tv_collect gives a name
    // ending in ":id/tv_collect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
