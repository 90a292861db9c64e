/*
 * Draws the image, darkens a square gap in it, then draws the image again clipped to that square
 * and shifted sideways so that its left edge sits at swipeValue. The piece size and the gap
 * rectangle are recomputed from the current view size each time, so the view must be laid out
 * before drawing or matching. matchCaptcha compares the piece's position with the gap's left edge
 * and reports the outcome to the listener.
 */
package com.brinevo.shop.view.verifycode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Slide-puzzle captcha: a square gap is cut into the image and the piece cut from it slides
 * along the same row. The gap position is given as fractions (0..1) of the piece's travel.
 */
public class SwipeCaptchaView extends AppCompatImageView {
    private final Paint gapPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Random random = new Random();
    /**
     * Fractions from 0 to 1; refreshCaptcha picks both at random.
     */
    private float positionX;
    private float positionY;
    /**
     * Horizontal pixel offset of the piece's left edge from the view's left edge.
     */
    private int swipeValue;
    private SwipeMatchListener matchListener;

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gapPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    private int getPieceSize() {
        // A 400 by 200 view gives a 50 px piece.
        return Math.min(getWidth(), getHeight()) / 4;
    }

    private Rect getGapRect() {
        // For a 400 by 200 view with both fractions at 0.5, the gap spans x 175..225 and y
        // 75..125, and getMaxSwipeValue is 350.
        int left = (int) (positionX * getMaxSwipeValue());
        int top = (int) (positionY * (getHeight() - getPieceSize()));
        return new Rect(left, top, left + getPieceSize(), top + getPieceSize());
    }

    public int getMaxSwipeValue() {
        return getWidth() - getPieceSize();
    }

    public void setCaptchaPosition(float x, float y) {
        positionX = x;
        positionY = y;
        resetCaptcha();
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = value;
        invalidate();
    }

    public void resetCaptcha() {
        setCurrentSwipeValue(0);
    }

    /**
     * Cuts the gap at a new random place and moves the piece back to the start.
     */
    public void refreshCaptcha() {
        setCaptchaPosition(random.nextFloat(), random.nextFloat());
    }

    /**
     * Matches when the piece lies within 4 dp of the gap.
     */
    public void matchCaptcha() {
        // At density 2 the tolerance is 8 px, so swipe values from 167 to 183 match a gap at 175.
        // The listener is called without a null check, so it must be set first.
        if (Math.abs(swipeValue - getGapRect().left) <= 4 * getResources().getDisplayMetrics().density) {
            matchListener.matchSuccess(this);
        } else {
            matchListener.matchFailed(this);
        }
    }

    public void setMatchListener(SwipeMatchListener matchListener) {
        this.matchListener = matchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect gap = getGapRect();
        canvas.drawRect(gap, gapPaint);
        canvas.save();
        // The shift moves the gap's own pixels so their left edge lands at swipeValue. The clip is
        // set after the shift, so it cuts out exactly the gap's content.
        canvas.translate(swipeValue - gap.left, 0);
        canvas.clipRect(gap);
        super.onDraw(canvas);
        // Outlines the piece in white so it stands out against the image.
        canvas.drawRect(gap, borderPaint);
        canvas.restore();
    }

    public interface SwipeMatchListener {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }
}
