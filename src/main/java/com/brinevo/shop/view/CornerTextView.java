/*
 * DelayClickTextView that paints its own rounded-rectangle fill and optional rounded border behind
 * the text, set from CornerTextView attributes or the setters. draw fills the measured bounds with
 * cornerBackgroundColor, strokes an inset rectangle when hasStroke, then calls super.draw so text
 * and any standard background go on top. One Paint is shared and its style and color are reset on
 * every draw; each setter stores its value and invalidates.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.project.common.ui.DelayClickTextView;
import com.brinevo.shop.R;

public class CornerTextView extends DelayClickTextView {
    public Context context;
    public Paint paint = new Paint();
    /**
     * Defaults to the dimen_1 resource when the attribute is missing.
     */
    public float strokeWidth = 0;

    public int cornerBackgroundColor;
    public int strokeColor = 0;
    public boolean hasStroke = false;
    public float radius = 0;

    public CornerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerTextView);
        radius = typedArray.getDimension(R.styleable.CornerTextView_corner_radius, 0);
        // Fill and stroke colors default to fully transparent, so with no attributes nothing
        // visible is painted.
        cornerBackgroundColor = typedArray.getColor(R.styleable.CornerTextView_corner_bgColor, Color.parseColor("#00000000"));
        strokeColor = typedArray.getColor(R.styleable.CornerTextView_corner_strokeColor, Color.parseColor("#00000000"));
        hasStroke = typedArray.getBoolean(R.styleable.CornerTextView_corner_stroke, false);
        strokeWidth = typedArray.getDimension(R.styleable.CornerTextView_corner_strokeWidth, context.getResources().getDimension(R.dimen.dimen_1));
        typedArray.recycle();
        initPaint();
    }

    public final void initPaint() {
        // Only sets anti-aliasing, which never changes, so the setters' calls here repeat the same
        // flag.
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // 绘制背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cornerBackgroundColor);
        RectF rectF = new RectF();
        rectF.left = 0;
        // Uses measured size, so before the first measure the rectangle is empty.
        rectF.right = this.getMeasuredWidth();
        rectF.top = 0;
        rectF.bottom = this.getMeasuredHeight();
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.restore();


        // 绘制描边
        if (hasStroke) {
            // The stroke is centered on this inset rectangle: for width 100 and strokeWidth 2, the
            // rect spans 2 to 98 and the line covers 1 to 3 and 97 to 99.
            rectF.left = 0 + strokeWidth;
            rectF.right = this.getMeasuredWidth() - strokeWidth;
            rectF.top = 0 + strokeWidth;
            rectF.bottom = this.getMeasuredHeight() - strokeWidth;

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            // Same corner radius as the fill, though the rectangle is smaller.
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        // Called last so the text draws over the custom shapes.
        super.draw(canvas);
    }


    public void setCornerBackground(int color) {
        this.cornerBackgroundColor = color;
        initPaint();
        invalidate();
    }

    /**
     * No paint setting depends on radius, so only a redraw is needed.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        initPaint();
        invalidate();
    }

    public void setStroke(boolean stroke) {
        this.hasStroke = stroke;
        initPaint();
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        initPaint();
        invalidate();
    }

}
