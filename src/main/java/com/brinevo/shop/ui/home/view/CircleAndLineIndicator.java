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
     * Used as a diameter, not a radius: a circle is drawn with half of it and each one advances x
     * by the full value.
     */
    private int mNormalRadius = DisplayUtil.dpToPx(5.0F);
    /**
     * Width of the selected bar in pixels.
     */
    private int mSelectedRadius = DisplayUtil.dpToPx(10.0F);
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

        // With zero or one page there is nothing to tell apart, so nothing is drawn.
        if (count <= 1) {
            return;
        }

        float x = 0;

        for (int i = 0; i < count; i++) {
            if (config.getCurrentPosition() == i) {
                RectF rectTmp = new RectF();
                rectTmp.left = x;
                // Integer division: a value of 15 gives a bar from 3 to 12, centred on a circle of
                // diameter 15.
                rectTmp.top = mNormalRadius/5;
                rectTmp.bottom = mNormalRadius/5*4;
                rectTmp.right = x + mSelectedRadius;

                mPaint.setColor(config.getSelectedColor());
                canvas.drawRoundRect(rectTmp, mNormalRadius/2, mNormalRadius/2, mPaint);

                x += (config.getIndicatorSpace() + mSelectedRadius);
            } else {
                mPaint.setColor(config.getNormalColor());
                canvas.drawCircle(x + mNormalRadius / 2, mNormalRadius / 2, mNormalRadius / 2, mPaint);

                x += (config.getIndicatorSpace() + mNormalRadius);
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

        maxRadius = Math.max(mSelectedRadius, mNormalRadius/2);
        // Total width is one bar plus (count - 1) circles and gaps. For example, a bar of 20,
        // circles of 10, space 5 and count 3 give 20 + 10*2 + 5*2 = 50.
        int width = mSelectedRadius + config.getIndicatorSpace() * (count - 1) + mNormalRadius * (count - 1);
        int height = mNormalRadius;

        setMeasuredDimension(width, height);
    }
}
