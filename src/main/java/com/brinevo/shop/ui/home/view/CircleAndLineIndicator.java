/*
 * Draws a banner page indicator where the current page is a wide rounded bar and each other page
 * is a small filled circle, laid out left to right. onMeasure sizes the view to fit exactly that
 * row, and onDraw walks the pages with a running x offset using the same widths and spacing, so
 * the two methods must change together.
 */
package com.brinevo.shop.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

import lib.base.core.util.DisplayUtil;

/**
 * Banner indicator: a rounded bar for the selected page and circles for the others.
 */
public class CircleAndLineIndicator extends BaseIndicator {
    /**
     * Diameter of the other pages' circles; each one advances x by the full value.
     */
    private int mNormalDiameter = DisplayUtil.dpToPx(5.0F);
    /**
     * Length of the selected page's bar; after the bar, x advances by this length instead of by
     * the circle diameter.
     */
    private int mSelectedWidth = DisplayUtil.dpToPx(10.0F);
    private int maxRadius;

    public CircleAndLineIndicator(Context context) {
        this(context, null);
    }

    public CircleAndLineIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleAndLineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();

        // With zero or one page nothing is drawn, and onMeasure also returns early, so the base
        // class measurement stands.
        if (count <= 1) {
            return;
        }

        float x = 0;

        for (int i = 0; i < count; i++) {
            if (config.getCurrentPosition() == i) {
                RectF rectTmp = new RectF();
                rectTmp.left = x;
                // The bar is thinner than the circles: it runs from one fifth to four fifths of
                // the diameter, using integer division, so a 15 px diameter gives top 3 and bottom
                // 12.
                rectTmp.top = mNormalDiameter/5;
                rectTmp.bottom = mNormalDiameter/5*4;
                rectTmp.right = x + mSelectedWidth;

                mPaint.setColor(config.getSelectedColor());
                canvas.drawRoundRect(rectTmp, mNormalDiameter/2, mNormalDiameter/2, mPaint);

                x += (config.getIndicatorSpace() + mSelectedWidth);
            } else {
                mPaint.setColor(config.getNormalColor());
                canvas.drawCircle(x + mNormalDiameter / 2, mNormalDiameter / 2, mNormalDiameter / 2, mPaint);

                x += (config.getIndicatorSpace() + mNormalDiameter);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();

        if (count <= 1) {
            return;
        }

        maxRadius = Math.max(mSelectedWidth, mNormalDiameter/2);
        // The width is one bar plus count-1 circles, with gaps only between items, because the
        // space that onDraw adds after the last item is never drawn; e.g. 3 pages, 15 px circles,
        // a 30 px bar and a 6 px gap give 30 + 12 + 30 = 72.
        int width = mSelectedWidth + config.getIndicatorSpace() * (count - 1) + mNormalDiameter * (count - 1);
        int height = mNormalDiameter;

        setMeasuredDimension(width, height);
    }
}
