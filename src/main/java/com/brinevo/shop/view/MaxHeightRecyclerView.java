package com.brinevo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose height can be limited by maxHeight.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    public final String tag = MaxHeightRecyclerView.class.getSimpleName();
    /**
     * Zero or negative means no limit.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // cap the measured height when a maximum is set
        if (maxHeight > 0) {
            // The parent's height spec is discarded. An EXACTLY height or a smaller parent limit
            // is replaced, so with maxHeight 600 the list may measure up to 600 even inside a 400
            // px parent.
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout() remeasures the list with the new limit; invalidate() only schedules a
        // redraw.
        requestLayout();
        invalidate();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
