/*
 * Replaces EditText's own drawing with six boxes sized from the view width and draws each typed
 * digit centred in its box. Input is limited to six numeric characters.
 */
package com.brinevo.shop.view.split;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Verification-code input drawn as one box per digit; the box for the next digit is outlined in
 * the text colour.
 */
public class SplitEditTextView extends AppCompatEditText {
    private static final int COUNT = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        paint.setTextAlign(Paint.Align.CENTER);
        // Box outlines are one dp wide.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so EditText's own text and cursor never appear; only the
        // boxes and digits below are drawn.
        String text = getText().toString();
        // A width of 600 gives boxes of 100 px, each with a 12.5 px inset on every side.
        float box = (float) getWidth() / COUNT;
        float inset = box / 8;
        paint.setTextSize(getTextSize());
        // Centres the text vertically. ascent is negative, so a height of 100 with ascent -30 and
        // descent 8 gives a baseline of (100 + 30 - 8) / 2 = 61.
        float baseline = (getHeight() - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < COUNT; i++) {
            paint.setStyle(Paint.Style.STROKE);
            // The box at index text.length is the next one to fill: with two digits typed, box 2
            // is outlined in the text colour, and with six typed none is.
            paint.setColor(i == text.length() ? getCurrentTextColor() : Color.LTGRAY);
            canvas.drawRect(i * box + inset, inset, (i + 1) * box - inset, getHeight() - inset, paint);
            if (i < text.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                canvas.drawText(text, i, i + 1, i * box + box / 2, baseline, paint);
            }
        }
    }
}
