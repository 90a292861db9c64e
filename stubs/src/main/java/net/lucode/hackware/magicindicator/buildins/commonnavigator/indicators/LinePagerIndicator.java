// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the selected title that slides to the next one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private Integer[] colors;
    private ViewGroup titles;
    private int from;
    private int to;
    private float fraction;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    /**
     * Slides on its own animator after each selection, whereas the library moves the line with the
     * pager's scroll offset as the user swipes.
     */
    @Override
    public void onPageSelected(ViewGroup titles, int position) {
        from = this.titles == null || to >= titles.getChildCount() ? position : to;
        to = position;
        this.titles = titles;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pages past the last title have no title to mark.
        if (titles == null || to >= titles.getChildCount()) {
            return;
        }
        float left = edge(from, -1) + (edge(to, -1) - edge(from, -1)) * startInterpolator.getInterpolation(fraction);
        float right = edge(from, 1) + (edge(to, 1) - edge(from, 1)) * endInterpolator.getInterpolation(fraction);
        line.set(left, getHeight() - yOffset - lineHeight, right, getHeight() - yOffset);
        if (colors != null) {
            paint.setColor(colors[to % colors.length]);
        }
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    // The left (side -1) or right (side 1) end of the line under the title at index.
    private float edge(int index, int side) {
        View title = titles.getChildAt(index);
        // Any mode but MODE_EXACTLY spans the whole title view here, so the library's wrap-content
        // mode is not honoured.
        float half = mode == MODE_EXACTLY ? lineWidth / 2 : title.getWidth() / 2f;
        return (title.getLeft() + title.getRight()) / 2f + side * half;
    }
}
