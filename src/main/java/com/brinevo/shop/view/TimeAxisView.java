/*
 * Draws one node of a vertical timeline: a filled circle near the top, with a thin line above it,
 * below it or both. The constructor reads sizes and three colours from attributes and sets the
 * paint colour. showUpperLine, showLowerLine and showFullLine pick which segments onDraw paints,
 * and setNormalColor and setActiveColor switch the paint colour; each of these ends with
 * invalidate. onMeasure fixes the width to the circle's diameter.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brinevo.shop.R;

import lib.base.core.util.DisplayUtil;
import lib.base.core.res.ResourceUtil;

/**
 * 数据绘制 onDraw, 绘制基本图形
 */
public class TimeAxisView extends View {

    public static final String TAG = TimeAxisView.class.getSimpleName();

    // 提取常量数据
    public final int modeLower = 0;
    /**
     * Line modes read in onDraw: lower paints only below the circle, upper only above, full both.
     */
    public final int modeFull  = 1;
    public final int modeUpper = 2;
    /**
     * Colour states read in updatePaintColor to choose which of the three colours the paint uses.
     */
    public final int colorNormal     = 0;
    public final int colorActive     = 1;
    public final int colorSelected   = 2;


    public Paint paint;  // 画笔
    public float strokeWidth;
    /**
     * Distance from the top edge to the circle's top. The upper segment ends here, and the
     * circle's centre sits one radius below it.
     */
    public float topOffset;
    /**
     * Also sets the measured width, which is twice this value.
     */
    public float radius;
    public int normalColor;
    public int selectedColor;
    public int activeColor;
    /**
     * Defaults: both line segments and the normal colour.
     */
    public int lineMode   = modeFull;
    public int colorState = colorNormal;

    public TimeAxisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeAxisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化画笔
        paint = new Paint();

        // 初始化属性数据
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeAxisView);

        // 设置相关属性
        strokeWidth = typedArray.getDimension(R.styleable.TimeAxisView_ta_lineWidth, DisplayUtil.dp2px(0.5f));
        topOffset = typedArray.getDimension(R.styleable.TimeAxisView_ta_circleTop, DisplayUtil.dp2px(14f));
        radius    = typedArray.getDimension(R.styleable.TimeAxisView_ta_radius, DisplayUtil.dp2px(4f));
        normalColor = typedArray.getColor(R.styleable.TimeAxisView_ta_normalColor, ResourceUtil.getColor(R.color.time_axis_normal));
        // selectedColor falls back to the same colour resource as normalColor.
        selectedColor = typedArray.getColor(R.styleable.TimeAxisView_ta_selectedColor, ResourceUtil.getColor(R.color.time_axis_normal));
        activeColor   = typedArray.getColor(R.styleable.TimeAxisView_ta_reachedColor, ResourceUtil.getColor(R.color.color_accent));


        // 回收数据
        typedArray.recycle();

        // 初始化

        updatePaintColor();

    }

    /**
     *     更改画笔颜色
     */
    public final void updatePaintColor() {
        // A value outside the three states leaves the paint's previous colour. Anti-aliasing is
        // switched on at every call.
        switch (colorState) {
            case colorNormal:
                paint.setColor(normalColor);
                break;
            case colorActive:
                paint.setColor(activeColor);
                break;
            case colorSelected:
                paint.setColor(selectedColor);
                break;
        }
        paint.setAntiAlias(true);
    }

    /**
     *     更改线条显示方式
     */
    public void showLowerLine() {
        lineMode = modeLower;
        // invalidate makes onDraw repaint with the new mode.
        invalidate();
    }

    public void showUpperLine() {
        lineMode = modeUpper;
        invalidate();
    }

    public void showFullLine() {
        lineMode = modeFull;
        invalidate();
    }

    /**
     *     更改画笔颜色状态
     */
    public void setNormalColor() {
        colorState = colorNormal;
        // updatePaintColor must run before invalidate so the next onDraw uses the new colour.
        updatePaintColor();
        invalidate();
    }

    public void setActiveColor() {
        colorState = colorActive;
        updatePaintColor();
        invalidate();
    }

    /**
     *      数据绘制, 绘制圆圈，以及上下直线
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制圆形
        canvas.drawCircle(radius, topOffset + radius, radius, paint);
        // Example: a width of 16 px and a stroke of 1 px give x = 7.5.
        float positionX = (getWidth() - strokeWidth) / 2;
        float margin    = topOffset;
        paint.setStrokeWidth(strokeWidth);
        int height = getHeight();
        //      分情况绘制：上线，全线，下线
        // 绘制上线
        if (lineMode == modeUpper || lineMode == modeFull) {
            // The upper segment runs from the top edge down to the circle's top.
            canvas.drawLine(positionX, 0, positionX, margin, paint);
        }
        // 绘制下线
        if (lineMode == modeLower || lineMode == modeFull) {
            // The lower segment starts at the circle's bottom, topOffset + 2 × radius, and runs to
            // the view's height. For example, topOffset 28 px and radius 8 px start it at 44 px.
            canvas.drawLine(positionX, margin + radius *2, positionX, height, paint);
        }
    }

    /**
     *          重新绘制View高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The result of super.onMeasure is replaced by the setMeasuredDimension call at the end,
        // which is the one that counts.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width ignores its spec and is the circle's diameter truncated to int. For example, a
        // radius of 8.6 px gives 17.
        int width;
        int height;
        // 测量高度
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An EXACTLY spec uses the given size unchanged.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Inside a scrolling or wrap-content parent, the height is the size limit the parent
            // passes in.
            height = heightSize;
        } else {
            height = heightMeasureSpec;
        }
        // 宽度由半径决定
        width = (int)(radius * 2);
        // 设置完成后视图数据变了记得更新视图信息
        setMeasuredDimension(width, height);
    }
}
