/*
 * Adds bottom padding equal to how much taller the activity's decor view is than its content. The
 * constructor casts the context to Activity, so inflating this layout with any other context
 * throws ClassCastException. Each measure pass recomputes the gap and pads again only when it has
 * changed.
 */
package com.project.common.windown;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

public class RootPopupLinearLayout extends LinearLayout {
    public Activity activity;

    public RootPopupLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootPopupLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

    /**
     * Example: a 2400px decor view with a 2200px first content child whose bottom padding is 50
     * gives max(200, 50) = 200. With no child, the result is the decor height minus the content
     * view's height.
     */
    private int getRootViewPaddingBottom() {
        if (activity == null) {
            return 0;
        }
        int rootWindowHeight = activity.getWindow().getDecorView().getHeight();
        ViewGroup contentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (contentView.getChildCount() == 0) {
            return rootWindowHeight - contentView.getHeight();
        }
        View contentChild = contentView.getChildAt(0);
        return Math.max(rootWindowHeight - contentChild.getHeight(), contentChild.getPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The padding is reset only when it differs, so a stable gap causes no new layout. Left,
        // top and right padding are set to zero whenever it is reset.
        if (getPaddingBottom() != getRootViewPaddingBottom()) {
            setPadding(0, 0, 0, getRootViewPaddingBottom());
        }
    }
}
