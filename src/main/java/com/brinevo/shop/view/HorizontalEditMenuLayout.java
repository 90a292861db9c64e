/*
 * Form row that inflates layout_edit_menu into itself: a title label, an edit field, a divider and
 * an action icon, each styled from HorizontalEditMenuLayout attributes once at construction. The
 * constructor reads every attribute with fallbacks, then initView applies them and adds the
 * inflated view. Later changes to the public fields have no effect, since nothing re-applies them.
 * Screens read input through getEtHint and change the label through getTvTitle.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinevo.shop.R;

import lib.base.core.util.DisplayUtil;

public class HorizontalEditMenuLayout extends FrameLayout {

    public final String TAG=HorizontalEditMenuLayout.class.getSimpleName();

    public TextView tvTitle;
    public EditText etHint;
    public View divider;
    public ImageView ivIcon;


    public String title = "";
    public int titleColor;
    /**
     * Held in pixels; initView applies it with COMPLEX_UNIT_PX so it is not scaled twice.
     */
    public int titleSize;
    public int titleBackgroundColor;


    public int hintColor;
    public int hintSize;
    /**
     * Null when the attribute is absent; the field then shows no hint.
     */
    public String hint = "";
    public int editBackgroundColor;


    public boolean showDivider = false;
    public int dividerColor = 0;
    public int dividerHeight = 0;
    /**
     * 0 shows the icon, 1 hides it but keeps its space, 2 removes it (the default); other values
     * leave the layout's own visibility.
     */
    public int iconMode = 0;

    public HorizontalEditMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalEditMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalEditMenuLayout);
        title = typedArray.getString(R.styleable.HorizontalEditMenuLayout_hem_titleText);
        titleColor = typedArray.getColor(R.styleable.HorizontalEditMenuLayout_hem_titleTextColor, Color.parseColor("#171A1D"));
        // Default 14sp converted to pixels by DisplayUtil; getDimensionPixelSize rounds the
        // attribute value.
        titleSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalEditMenuLayout_hem_titleTextSize, DisplayUtil.sp2px(14f));
        titleBackgroundColor = typedArray.getColor(R.styleable.HorizontalEditMenuLayout_hem_titleBg, Color.parseColor("#00000000"));

        hint = typedArray.getString(R.styleable.HorizontalEditMenuLayout_hem_editHint);
        // Applied as the field's text color, not the hint's color.
        hintColor = typedArray.getColor(R.styleable.HorizontalEditMenuLayout_hem_editTextColor, Color.parseColor("#000000"));
        hintSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalEditMenuLayout_hem_editTextSize, DisplayUtil.sp2px(14f));
        editBackgroundColor = typedArray.getColor(R.styleable.HorizontalEditMenuLayout_hem_editBg, Color.parseColor("#00000000"));

        showDivider = typedArray.getBoolean(R.styleable.HorizontalEditMenuLayout_hem_showDivider, false);
        iconMode =typedArray.getInt(R.styleable.HorizontalEditMenuLayout_hem_actionIconMode, 2);
        // Color 0 is transparent and height 0 by default, so showDivider alone yields an invisible
        // zero-height divider.
        dividerColor = typedArray.getColor(R.styleable.HorizontalEditMenuLayout_hem_dividerColor,0);
        // getDimensionPixelOffset truncates: 1.5 px becomes 1.
        dividerHeight = typedArray.getDimensionPixelOffset(R.styleable.HorizontalEditMenuLayout_hem_dividerHeight, 0);
        typedArray.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        // Null root, so addView later gives the inflated root FrameLayout default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_edit_menu, null);
        tvTitle = view.findViewById(R.id.tv_title);
        divider = view.findViewById(R.id.divider);
        etHint = view.findViewById(R.id.et_hint);
        ivIcon = view.findViewById(R.id.iv_icon);

        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);
        // titleSize is already pixels; for 14sp at scale 3 it is 42 px, which plain setTextSize
        // would read as 42sp, 126 px.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        tvTitle.setBackgroundColor(titleBackgroundColor);

        etHint.setHint(hint);
        etHint.setTextColor(hintColor);
        etHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        etHint.setBackgroundColor(editBackgroundColor);

        if (showDivider){
            divider.setVisibility(VISIBLE);
            divider.setBackgroundColor(dividerColor);
            // The cast requires the divider's parent in layout_edit_menu to be a ConstraintLayout,
            // or this throws.
            ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams) divider.getLayoutParams();
            layoutParams.height=dividerHeight;
            divider.setLayoutParams(layoutParams);
        }else {
            divider.setVisibility(GONE);
        }


        switch (iconMode){
            case 0:
                ivIcon.setVisibility(VISIBLE);
                break;
            case 1:
                ivIcon.setVisibility(INVISIBLE);
                break;
            case 2:
                ivIcon.setVisibility(GONE);
                break;
        }

        // Added only after every child is styled.
        addView(view);
    }

    public EditText getEtHint() {
        return etHint;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }


}
