/*
 * Gives typed, final references to the views of the activity_point_detail_layout resource, so
 * callers avoid repeated findViewById lookups. Callers enter through one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or call bind directly on a tree
 * that already exists. bind looks up seventeen child views by ID in a fixed order and stops at the
 * first one that is absent, throwing an exception that names that ID's resource. The private
 * constructor runs only when every lookup succeeds. The object then holds nothing but these
 * references, and getRoot returns the root LinearLayout.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;

public final class ActivityPointDetailLayoutBinding implements ViewBinding {
    /**
     * The root the binding was made from: the same view passed to bind, cast to LinearLayout, so
     * the layout's root element must be a LinearLayout or that cast throws ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Like every public field below, this is set only by the constructor and holds the view that
     * bind found under the ID whose snake-case form matches the field name, here R.id.ct_title.
     */
    public final CommonTitleView ctTitle;

    /**
     * Declared as ShapeableImageView, so the generic findViewById in bind is implicitly cast to
     * that class; a view of another class under R.id.iv_avatar fails at that assignment with
     * ClassCastException.
     */
    public final ShapeableImageView ivAvatar;

    public final ImageView ivLevel;

    public final RecyclerView rvList;

    /**
     * The binding only stores this SmartRefreshLayout reference and sets up no refresh behaviour
     * on it.
     */
    public final SmartRefreshLayout srlLayout;

    public final TextView tvAllPoint;

    public final TextView tvHasPoint;

    public final TextView tvHasPointHint;

    public final TextView tvName;

    public final TextView tvReleasePoint;

    public final TextView tvReleasedPoint;

    public final TextView tvReleasedPointHint;

    public final TextView tvSelectTime;

    public final TextView tvUnreleasePoint;

    public final TextView tvUnreleasePointHint;

    /**
     * viewDivider and viewDivider1 are typed as plain View, so any view class under
     * R.id.view_divider or R.id.view_divider1 satisfies bind.
     */
    public final View viewDivider;

    public final View viewDivider1;

    /**
     * Private, so instances come only from bind, which calls this only after all seventeen child
     * lookups have returned non-null views.
     */
    private ActivityPointDetailLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle, ShapeableImageView ivAvatar, ImageView ivLevel, RecyclerView rvList, SmartRefreshLayout srlLayout, TextView tvAllPoint, TextView tvHasPoint, TextView tvHasPointHint, TextView tvName, TextView tvReleasePoint, TextView tvReleasedPoint, TextView tvReleasedPointHint, TextView tvSelectTime, TextView tvUnreleasePoint, TextView tvUnreleasePointHint, View viewDivider, View viewDivider1) {
        this.rootView = rootView;
        this.ctTitle = ctTitle;
        this.ivAvatar = ivAvatar;
        this.ivLevel = ivLevel;
        this.rvList = rvList;
        this.srlLayout = srlLayout;
        this.tvAllPoint = tvAllPoint;
        this.tvHasPoint = tvHasPoint;
        this.tvHasPointHint = tvHasPointHint;
        this.tvName = tvName;
        this.tvReleasePoint = tvReleasePoint;
        this.tvReleasedPoint = tvReleasedPoint;
        this.tvReleasedPointHint = tvReleasedPointHint;
        this.tvSelectTime = tvSelectTime;
        this.tvUnreleasePoint = tvUnreleasePoint;
        this.tvUnreleasePointHint = tvUnreleasePointHint;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
    }

    /**
     * findViewById searches the given view and all of its descendants, so a tree can be bound
     * whether or not it came from inflate, provided it holds every required ID; a null view fails
     * at the first lookup.
     */
    public static ActivityPointDetailLayoutBinding bind(View view) {
        // Holds the ID of the first lookup that returned null; only one ID is ever reported,
        // because each lookup sits inside the success branch of the one before it.
        int missingId;
        CommonTitleView ctTitle = view.findViewById(R.id.ct_title);
        if (ctTitle != null) {
            ShapeableImageView ivAvatar = view.findViewById(R.id.iv_avatar);
            if (ivAvatar != null) {
                ImageView ivLevel = view.findViewById(R.id.iv_level);
                if (ivLevel != null) {
                    RecyclerView rvList = view.findViewById(R.id.rv_list);
                    if (rvList != null) {
                        SmartRefreshLayout srlLayout = view.findViewById(R.id.srl_layout);
                        if (srlLayout != null) {
                            TextView tvAllPoint = view.findViewById(R.id.tv_all_point);
                            if (tvAllPoint != null) {
                                TextView tvHasPoint = view.findViewById(R.id.tv_has_point);
                                if (tvHasPoint != null) {
                                    TextView tvHasPointHint = view.findViewById(R.id.tv_has_point_hint);
                                    if (tvHasPointHint != null) {
                                        TextView tvName = view.findViewById(R.id.tv_name);
                                        if (tvName != null) {
                                            TextView tvReleasePoint = view.findViewById(R.id.tv_release_point);
                                            if (tvReleasePoint != null) {
                                                TextView tvReleasedPoint = view.findViewById(R.id.tv_released_point);
                                                if (tvReleasedPoint != null) {
                                                    TextView tvReleasedPointHint = view.findViewById(R.id.tv_released_point_hint);
                                                    if (tvReleasedPointHint != null) {
                                                        TextView tvSelectTime = view.findViewById(R.id.tv_select_time);
                                                        if (tvSelectTime != null) {
                                                            TextView tvUnreleasePoint = view.findViewById(R.id.tv_unrelease_point);
                                                            if (tvUnreleasePoint != null) {
                                                                TextView tvUnreleasePointHint = view.findViewById(R.id.tv_unrelease_point_hint);
                                                                if (tvUnreleasePointHint != null) {
                                                                    View viewDivider = view.findViewById(R.id.view_divider);
                                                                    if (viewDivider != null) {
                                                                        View viewDivider1 = view.findViewById(R.id.view_divider1);
                                                                        if (viewDivider1 != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // the root is cast only here, so a tree with every
                                                                            // ID but a non-LinearLayout root fails with
                                                                            // ClassCastException rather than the missing-view
                                                                            // message.
                                                                            return new ActivityPointDetailLayoutBinding((LinearLayout) view, ctTitle, ivAvatar, ivLevel, rvList, srlLayout, tvAllPoint, tvHasPoint, tvHasPointHint, tvName, tvReleasePoint, tvReleasedPoint, tvReleasedPointHint, tvSelectTime, tvUnreleasePoint, tvUnreleasePointHint, viewDivider, viewDivider1);
                                                                        }
                                                                        // Each else branch records the lookup that failed at
                                                                        // its own nesting level, and only one of these
                                                                        // assignments runs per call.
                                                                        missingId = R.id.view_divider1;
                                                                    } else {
                                                                        missingId = R.id.view_divider;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.tv_unrelease_point_hint;
                                                                }
                                                            } else {
                                                                missingId = R.id.tv_unrelease_point;
                                                            }
                                                        } else {
                                                            missingId = R.id.tv_select_time;
                                                        }
                                                    } else {
                                                        missingId = R.id.tv_released_point_hint;
                                                    }
                                                } else {
                                                    missingId = R.id.tv_released_point;
                                                }
                                            } else {
                                                missingId = R.id.tv_release_point;
                                            }
                                        } else {
                                            missingId = R.id.tv_name;
                                        }
                                    } else {
                                        missingId = R.id.tv_has_point_hint;
                                    }
                                } else {
                                    missingId = R.id.tv_has_point;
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
                    missingId = R.id.iv_level;
                }
            } else {
                missingId = R.id.iv_avatar;
            }
        } else {
            missingId = R.id.ct_title;
        }
        // Example: if tv_select_time is absent, the twelve lookups before it succeed, missingId
        // becomes R.id.tv_select_time, and the message is the fixed prefix followed by the full
        // name that getResourceName returns, of the form package:id/tv_select_time.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * With a null parent, the root gets no layout parameters from a container and is attached
     * nowhere; the caller must place getRoot() in a hierarchy itself.
     */
    public static ActivityPointDetailLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPointDetailLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here: the parent, if any, still lets LayoutInflater build
        // layout parameters for the root, and inflate returns the layout's own root rather than
        // viewGroup, which is what bind needs.
        View root = layoutInflater.inflate(R.layout.activity_point_detail_layout, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            // The root is added before bind runs, so if bind throws, the root is already a child
            // of viewGroup.
            viewGroup.addView(root);
        }
        // bind receives the freshly inflated root, so the IDs it checks come from
        // R.layout.activity_point_detail_layout.
        return bind(root);
    }

    /**
     * Implements ViewBinding with the narrower LinearLayout return type, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
