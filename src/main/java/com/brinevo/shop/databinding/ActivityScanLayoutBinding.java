/*
 * Wraps activity_scan_layout, whose LinearLayout root holds a CommonTitleView under ct_title and a
 * ZXingView from the bingoogolapple QR code library under zxingview. inflate inflates the layout
 * and calls bind. bind requires both IDs, in that order, and throws a NullPointerException naming
 * the first one missing.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;

public final class ActivityScanLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CommonTitleView ctTitle;

    /**
     * The binding makes no calls on this view; any setup of it is left to the caller.
     */
    public final ZXingView zxingview;

    private ActivityScanLayoutBinding(LinearLayout rootView, CommonTitleView ctTitle, ZXingView zxingview) {
        this.rootView = rootView;
        this.ctTitle = ctTitle;
        this.zxingview = zxingview;
    }

    public static ActivityScanLayoutBinding bind(View view) {
        int missingId;
        CommonTitleView ctTitle = view.findViewById(R.id.ct_title);
        if (ctTitle != null) {
            ZXingView zxingview = view.findViewById(R.id.zxingview);
            if (zxingview != null) {
                return new ActivityScanLayoutBinding((LinearLayout) view, ctTitle, zxingview);
            }
            // Reached when ct_title was found but zxingview was not; a missing ct_title skips the
            // zxingview lookup entirely.
            missingId = R.id.zxingview;
        } else {
            missingId = R.id.ct_title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityScanLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityScanLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_scan_layout, viewGroup, false);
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
