/*
 * An AppCompatTextView that adds no behavior of its own and only passes its constructor arguments
 * to the parent.
 */
package com.project.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view base of the common module's buttons.
 */
public class DelayClickTextView extends AppCompatTextView {

    public DelayClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
