/*
 * Holds typed references to the four child views of activity_point_list_layout plus its
 * LinearLayout root. The inflate methods inflate that layout and pass the root to bind. bind
 * checks ct_title, rv_list, srl_layout and tv_empty in that order and throws on the first one
 * absent; otherwise it builds the binding through the private constructor.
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

public final class ActivityPointListLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CommonTitleView ctTitle;

    public final RecyclerView rvList;

    public final SmartRefreshLayout srlLayout;

    public final TextView tvEmpty;

    private ActivityPointListLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle, RecyclerView rvList, SmartRefreshLayout srlLayout, TextView tvEmpty) {
        this.rootView = rootView;
        this.ctTitle = ctTitle;
        this.rvList = rvList;
        this.srlLayout = srlLayout;
        this.tvEmpty = tvEmpty;
    }

    /**
     * If both rv_list and tv_empty are missing, only rv_list is reported, because the search stops
     * at the first null in the order ct_title, rv_list, srl_layout, tv_empty.
     */
    public static ActivityPointListLayoutBinding bind(View view) {
        int missingId;
        CommonTitleView ctTitle = view.findViewById(R.id.ct_title);
        if (ctTitle != null) {
            RecyclerView rvList = view.findViewById(R.id.rv_list);
            if (rvList != null) {
                SmartRefreshLayout srlLayout = view.findViewById(R.id.srl_layout);
                if (srlLayout != null) {
                    TextView tvEmpty = view.findViewById(R.id.tv_empty);
                    if (tvEmpty != null) {
                        // The view is cast to LinearLayout only after all four lookups have
                        // passed.
                        return new ActivityPointListLayoutBinding((LinearLayout) view, ctTitle, rvList, srlLayout, tvEmpty);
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

    public static ActivityPointListLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPointListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so layout parameters can be derived from it; attachToRoot
        // stays false so inflate returns the layout root, and the addView below attaches it when
        // asked.
        View root = layoutInflater.inflate(R.layout.activity_point_list_layout, viewGroup, false);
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
