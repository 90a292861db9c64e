/*
 * Exposes the LinearLayout root of activity_point_release_list_layout and four child views beneath
 * it as final fields. inflate creates the tree and calls bind. bind finds ct_title, rv_list,
 * srl_layout and tv_empty in that order, throws with the resource name of the first one missing,
 * and only after all four are found constructs the binding.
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

public final class ActivityPointReleaseListLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CommonTitleView ctTitle;

    public final RecyclerView rvList;

    public final SmartRefreshLayout srlLayout;

    public final TextView tvEmpty;

    private ActivityPointReleaseListLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle, RecyclerView rvList, SmartRefreshLayout srlLayout, TextView tvEmpty) {
        this.rootView = rootView;
        this.ctTitle = ctTitle;
        this.rvList = rvList;
        this.srlLayout = srlLayout;
        this.tvEmpty = tvEmpty;
    }

    /**
     * The view need not come from this class's inflate; any tree that has a LinearLayout root and
     * contains the four IDs can be bound.
     */
    public static ActivityPointReleaseListLayoutBinding bind(View view) {
        int missingId;
        CommonTitleView ctTitle = view.findViewById(R.id.ct_title);
        if (ctTitle != null) {
            RecyclerView rvList = view.findViewById(R.id.rv_list);
            if (rvList != null) {
                SmartRefreshLayout srlLayout = view.findViewById(R.id.srl_layout);
                if (srlLayout != null) {
                    TextView tvEmpty = view.findViewById(R.id.tv_empty);
                    if (tvEmpty != null) {
                        // rootView is the argument itself rather than a child lookup, so no ID
                        // check covers it.
                        return new ActivityPointReleaseListLayoutBinding((LinearLayout) view, ctTitle, rvList, srlLayout, tvEmpty);
                    }
                    missingId = R.id.tv_empty;
                } else {
                    missingId = R.id.srl_layout;
                }
            } else {
                missingId = R.id.rv_list;
            }
        } else {
            missingId = R.id.ct_title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shortcut for inflating without a container; the root is neither attached nor given layout
     * parameters from a parent.
     */
    public static ActivityPointReleaseListLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPointReleaseListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_point_release_list_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If attachToParent was true, getRoot() is already a child of viewGroup by the time this
        // binding is returned.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
