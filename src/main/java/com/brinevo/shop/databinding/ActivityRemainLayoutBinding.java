/*
 * Gives typed access to the views of activity_remain_layout: a LinearLayout root and ten children,
 * among them a ConstraintLayout, a HorizontalMenuLayout, a ShapeableImageView and a RecyclerView.
 * Callers get an instance from inflate, which inflates the layout and forwards its root to bind,
 * or from bind on an existing tree. bind resolves the ten IDs one after another, starting with
 * cl_avatar, and stops at the first that is not found, throwing a NullPointerException with that
 * resource name. The instance only holds references, and getRoot hands back the root.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.HorizontalMenuLayout;

public final class ActivityRemainLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * clAvatar is checked first, before ct_title; since findViewById searches the whole subtree,
     * the views checked after it may sit inside it or elsewhere in the tree.
     */
    public final ConstraintLayout clAvatar;

    public final CommonTitleView ctTitle;

    /**
     * HorizontalMenuLayout is a class of this app; the binding only keeps the reference found
     * under R.id.hm_remain.
     */
    public final HorizontalMenuLayout hmRemain;

    public final ShapeableImageView ivAvatar;

    public final RecyclerView rvList;

    public final SmartRefreshLayout srlLayout;

    /**
     * tvEmpty, tvName, tvRealVerify and tvSelectTime are all TextViews, and bind requires each one
     * under its own ID.
     */
    public final TextView tvEmpty;

    public final TextView tvName;

    public final TextView tvRealVerify;

    public final TextView tvSelectTime;

    private ActivityRemainLayoutBinding(LinearLayout rootView, ConstraintLayout clAvatar, CommonTitleView ctTitle, HorizontalMenuLayout hmRemain, ShapeableImageView ivAvatar, RecyclerView rvList, SmartRefreshLayout srlLayout, TextView tvEmpty, TextView tvName, TextView tvRealVerify, TextView tvSelectTime) {
        this.rootView = rootView;
        this.clAvatar = clAvatar;
        this.ctTitle = ctTitle;
        this.hmRemain = hmRemain;
        this.ivAvatar = ivAvatar;
        this.rvList = rvList;
        this.srlLayout = srlLayout;
        this.tvEmpty = tvEmpty;
        this.tvName = tvName;
        this.tvRealVerify = tvRealVerify;
        this.tvSelectTime = tvSelectTime;
    }

    /**
     * Lookup order: cl_avatar, ct_title, hm_remain, iv_avatar, rv_list, srl_layout, tv_empty,
     * tv_name, tv_real_verify, tv_select_time. findViewById searches depth-first, so if an ID
     * appears twice in the tree, the view reached first is the one bound.
     */
    public static ActivityRemainLayoutBinding bind(View view) {
        int missingId;
        ConstraintLayout clAvatar = view.findViewById(R.id.cl_avatar);
        if (clAvatar != null) {
            CommonTitleView ctTitle = view.findViewById(R.id.ct_title);
            if (ctTitle != null) {
                HorizontalMenuLayout hmRemain = view.findViewById(R.id.hm_remain);
                if (hmRemain != null) {
                    ShapeableImageView ivAvatar = view.findViewById(R.id.iv_avatar);
                    if (ivAvatar != null) {
                        RecyclerView rvList = view.findViewById(R.id.rv_list);
                        if (rvList != null) {
                            SmartRefreshLayout srlLayout = view.findViewById(R.id.srl_layout);
                            if (srlLayout != null) {
                                TextView tvEmpty = view.findViewById(R.id.tv_empty);
                                if (tvEmpty != null) {
                                    TextView tvName = view.findViewById(R.id.tv_name);
                                    if (tvName != null) {
                                        TextView tvRealVerify = view.findViewById(R.id.tv_real_verify);
                                        if (tvRealVerify != null) {
                                            TextView tvSelectTime = view.findViewById(R.id.tv_select_time);
                                            if (tvSelectTime != null) {
                                                // Reached only when all ten children are non-null;
                                                // the first of the eleven constructor arguments is
                                                // the root, cast to LinearLayout.
                                                return new ActivityRemainLayoutBinding((LinearLayout) view, clAvatar, ctTitle, hmRemain, ivAvatar, rvList, srlLayout, tvEmpty, tvName, tvRealVerify, tvSelectTime);
                                            }
                                            missingId = R.id.tv_select_time;
                                        } else {
                                            missingId = R.id.tv_real_verify;
                                        }
                                    } else {
                                        missingId = R.id.tv_name;
                                    }
                                } else {
                                    missingId = R.id.tv_empty;
                                }
                            } else {
                                missingId = R.id.srl_layout;
                            }
                        } else {
                            missingId = R.id.rv_list;
                        }
                    } else {
                        missingId = R.id.iv_avatar;
                    }
                } else {
                    missingId = R.id.hm_remain;
                }
            } else {
                missingId = R.id.ct_title;
            }
        } else {
            missingId = R.id.cl_avatar;
        }
        // Example: on a tree that has cl_avatar and ct_title but no hm_remain, missingId is
        // R.id.hm_remain and the remaining seven IDs are never looked up; the message is the fixed
        // prefix plus the name getResourceName returns, of the form package:id/hm_remain.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityRemainLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRemainLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attaching is left to the
        // addView call below.
        View root = layoutInflater.inflate(R.layout.activity_remain_layout, viewGroup, false);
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
