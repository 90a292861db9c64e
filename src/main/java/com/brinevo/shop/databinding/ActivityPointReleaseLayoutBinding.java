/*
 * Binds the activity_point_release_layout tree: eight child views and the LinearLayout root are
 * exposed as public final fields, filled once by the private constructor. Either inflate method
 * inflates the layout and calls bind, and bind can also wrap an existing tree. Lookups run in a
 * fixed order, and the first absent ID ends the call with a NullPointerException naming that
 * resource. A returned binding therefore has every field non-null.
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

public final class ActivityPointReleaseLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CommonTitleView ctTitle;

    public final RecyclerView rvList;

    public final SmartRefreshLayout srlLayout;

    public final TextView tvAllPoint;

    /**
     * tvAllPointHint and tvPointReleaseStatusHint are bound independently of the TextViews they
     * sit beside in name; each must be present under its own ID.
     */
    public final TextView tvAllPointHint;

    public final TextView tvPointReleaseStatus;

    public final TextView tvPointReleaseStatusHint;

    /**
     * Only one divider is bound here, under R.id.view_divider, and it is typed as a plain View.
     */
    public final View viewDivider;

    private ActivityPointReleaseLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle, RecyclerView rvList, SmartRefreshLayout srlLayout, TextView tvAllPoint, TextView tvAllPointHint, TextView tvPointReleaseStatus, TextView tvPointReleaseStatusHint, View viewDivider) {
        this.rootView = rootView;
        this.ctTitle = ctTitle;
        this.rvList = rvList;
        this.srlLayout = srlLayout;
        this.tvAllPoint = tvAllPoint;
        this.tvAllPointHint = tvAllPointHint;
        this.tvPointReleaseStatus = tvPointReleaseStatus;
        this.tvPointReleaseStatusHint = tvPointReleaseStatusHint;
        this.viewDivider = viewDivider;
    }

    /**
     * Checks run in the order ct_title, rv_list, srl_layout, tv_all_point, tv_all_point_hint,
     * tv_point_release_status, tv_point_release_status_hint, view_divider; a view with a matching
     * ID anywhere below the root satisfies its check.
     */
    public static ActivityPointReleaseLayoutBinding bind(View view) {
        int missingId;
        CommonTitleView ctTitle = view.findViewById(R.id.ct_title);
        if (ctTitle != null) {
            RecyclerView rvList = view.findViewById(R.id.rv_list);
            if (rvList != null) {
                SmartRefreshLayout srlLayout = view.findViewById(R.id.srl_layout);
                if (srlLayout != null) {
                    TextView tvAllPoint = view.findViewById(R.id.tv_all_point);
                    if (tvAllPoint != null) {
                        TextView tvAllPointHint = view.findViewById(R.id.tv_all_point_hint);
                        if (tvAllPointHint != null) {
                            TextView tvPointReleaseStatus = view.findViewById(R.id.tv_point_release_status);
                            if (tvPointReleaseStatus != null) {
                                TextView tvPointReleaseStatusHint = view.findViewById(R.id.tv_point_release_status_hint);
                                if (tvPointReleaseStatusHint != null) {
                                    View viewDivider = view.findViewById(R.id.view_divider);
                                    if (viewDivider != null) {
                                        return new ActivityPointReleaseLayoutBinding((LinearLayout) view, ctTitle, rvList, srlLayout, tvAllPoint, tvAllPointHint, tvPointReleaseStatus, tvPointReleaseStatusHint, viewDivider);
                                    }
                                    missingId = R.id.view_divider;
                                } else {
                                    missingId = R.id.tv_point_release_status_hint;
                                }
                            } else {
                                missingId = R.id.tv_point_release_status;
                            }
                        } else {
                            missingId = R.id.tv_all_point_hint;
                        }
                    } else {
                        missingId = R.id.tv_all_point;
                    }
                } else {
                    missingId = R.id.srl_layout;
                }
            } else {
                missingId = R.id.rv_list;
            }
        } else {
            missingId = R.id.ct_title;
        }
        // Example: a tree lacking tv_point_release_status passes the first five checks, sets
        // missingId in the else branch for that level, and throws with getResourceName of that ID
        // appended to the fixed prefix; the two later IDs are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * With a null parent, LayoutInflater ignores the root element's layout attributes, since there
     * is no container to generate layout parameters for.
     */
    public static ActivityPointReleaseLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPointReleaseLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_point_release_layout, viewGroup, false);
        // attachToParent set to true with a null viewGroup throws NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
