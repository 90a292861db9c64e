/*
 * Holds typed references to the achievement screen's title, a refresh container wrapping a list,
 * and two text views for daily and total figures. The inflate overloads produce the view tree and
 * delegate to bind. bind checks each id in turn and builds the instance only when all five views
 * exist. Callers receive fully resolved fields and never look views up again.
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

public final class ActivityAchievementLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field with the LinearLayout type that bind's cast establishes.
   */
  private final LinearLayout rootView;

  public final CommonTitleView ctTitle;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlLayout;

  public final TextView tvToday;

  public final TextView tvTotal;

  private ActivityAchievementLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle,
      RecyclerView rvList, SmartRefreshLayout srlLayout, TextView tvToday, TextView tvTotal) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
    this.tvToday = tvToday;
    this.tvTotal = tvTotal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAchievementLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAchievementLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The attachToRoot argument is always false here so that attachment happens only through the
    // explicit addView, and only when requested.
    View root = inflater.inflate(R.layout.activity_achievement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Any view carrying the matching id
   * satisfies a lookup, including one nested inside srlLayout.
   */
  public static ActivityAchievementLayoutBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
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

      id = R.id.tvToday;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null. Otherwise the labelled block is left
      // early and this line is skipped.
      return new ActivityAchievementLayoutBinding((LinearLayout) rootView, ctTitle, rvList,
          srlLayout, tvToday, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full package:type/entry name from getResourceName. For example, a
    // missing tvToday reports the id entry tvToday.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
