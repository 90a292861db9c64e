/*
 * Builds a menu row with a title, a subtitle, a hint, an arrow and an optional divider, all
 * configured from hmt_ XML attributes. The constructor copies the attributes into public fields
 * and then calls initView. That method inflates view_horizontal_menu_two_line, applies the fields
 * to the children and adds the tree to this FrameLayout. As in the single-line row, the fields
 * only matter during construction, and later changes go through the getters.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinevo.shop.R;

public class HorizontalMenuTwoLineLayout extends FrameLayout {
    public final String tag = HorizontalMenuTwoLineLayout.class.getSimpleName();
    public String title = "";
    public String hint = "";
    public String subTitle = "";
    public int titleColor;
    public int arrowRes;
    public int hintColor;
    public int hintSize;
    public int hintBgColor;
    public int titleSize;
    public int titleBgColor;
    public int subTitleColor;
    public int subTitleSize;
    public int arrowMode = 0;
    public  boolean showDivider = false;
    public int dividerColor = 0;
    public int dividerHeight = 0;

    public TextView titleView;
    public TextView subTitleView;
    public TextView hintView;
    public ImageView ivArrow;
    public View divider;

    public HorizontalMenuTwoLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMenuTwoLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No defStyleAttr is passed, so theme styles do not supply defaults for these attributes.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalMenuTwoLineLayout);
        // getString returns null when the attribute is absent, overriding the empty-string field
        // initializer; this applies to all three texts.
        title = array.getString(R.styleable.HorizontalMenuTwoLineLayout_hmt_titleText);
        titleColor = array.getColor(R.styleable.HorizontalMenuTwoLineLayout_hmt_titleTextColor, Color.parseColor("#171A1D"));
        // getDimensionPixelSize rounds and forces any nonzero size to at least 1px, so 0.4px
        // becomes 1 where getDimensionPixelOffset would give 0. The fallback 14 is used directly
        // as a pixel count, as are the fallbacks 12 and 14 for subtitle and hint.
        titleSize = array.getDimensionPixelSize(R.styleable.HorizontalMenuTwoLineLayout_hmt_titleTextSize, 14);
        titleBgColor = array.getColor(R.styleable.HorizontalMenuTwoLineLayout_hmt_titleBg, Color.parseColor("#00000000"));
        subTitle = array.getString(R.styleable.HorizontalMenuTwoLineLayout_hmt_subTitleText);
        subTitleColor = array.getColor(R.styleable.HorizontalMenuTwoLineLayout_hmt_subTitleTextColor, Color.parseColor("#A2A3A5"));
        subTitleSize = array.getDimensionPixelSize(R.styleable.HorizontalMenuTwoLineLayout_hmt_subTitleTextSize, 12);
        hint = array.getString(R.styleable.HorizontalMenuTwoLineLayout_hmt_hintText);
        hintColor = array.getColor(R.styleable.HorizontalMenuTwoLineLayout_hmt_hintTextColor, Color.parseColor("#000000"));
        hintSize = array.getDimensionPixelSize(R.styleable.HorizontalMenuTwoLineLayout_hmt_hintTextSize, 14);
        hintBgColor = array.getColor(R.styleable.HorizontalMenuTwoLineLayout_hmt_hintBg, Color.parseColor("#00000000"));
        arrowRes = array.getResourceId(R.styleable.HorizontalMenuTwoLineLayout_hmt_arrowSrc, 0);
        // 0 shows the arrow, 1 hides it but keeps its space, and 2 removes it.
        arrowMode= array.getInt(R.styleable.HorizontalMenuTwoLineLayout_hmt_arrowMode, 0);
        showDivider = array.getBoolean(R.styleable.HorizontalMenuTwoLineLayout_hmt_showDivider, false);
        dividerColor = array.getColor(R.styleable.HorizontalMenuTwoLineLayout_hmt_dividerColor, 0);
        // The fallback here is 0, so a divider shown without hmt_dividerHeight gets zero height.
        dividerHeight = array.getDimensionPixelOffset(R.styleable.HorizontalMenuTwoLineLayout_hmt_dividerHeight, 0);
        array.recycle();
        // Must run after recycle's reads have filled the fields, because initView only applies
        // stored values.
        initView(context);
    }

    public final void initView(Context context) {
        // The layout must contain tv_title, tv_sub_title, tv_hint, iv_arrow and divider, or the
        // matching field stays null and the setters below throw.
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_menu_two_line, null);
        titleView = view.findViewById(R.id.tv_title);
        subTitleView = view.findViewById(R.id.tv_sub_title);
        hintView = view.findViewById(R.id.tv_hint);
        ivArrow = view.findViewById(R.id.iv_arrow);
        divider = view.findViewById(R.id.divider);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // Sizes are pixel values, so PX units keep TextView from applying sp scaling on top.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setBackgroundColor(titleBgColor);
        subTitleView.setText(subTitle);
        subTitleView.setTextColor(subTitleColor);
        // The subtitle has no background attribute, so it keeps whatever the layout gives it.
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);
        hintView.setText(hint);
        hintView.setTextColor(hintColor);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        hintView.setBackgroundColor(hintBgColor);
        ivArrow.setImageResource(arrowRes);
        if (showDivider) {
            divider.setVisibility(VISIBLE);
            divider.setBackgroundColor(dividerColor);
            // Fresh params are built with parent width and dividerHeight pixels, and they replace
            // the params the layout gave the divider.
            ConstraintLayout.LayoutParams dividerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, dividerHeight);
            divider.setLayoutParams(dividerParams);
        } else {
            divider.setVisibility(GONE);
        }
        // Values outside 0 to 2 leave the arrow's visibility as inflated.
        switch (arrowMode) {
            case 0:
                ivArrow.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivArrow.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ivArrow.setVisibility(View.GONE);
                break;
        }
        // Attached last, after every child is configured.
        addView(view);
    }

    public ImageView getIvArrow() {
        return ivArrow;
    }

    public TextView getTvHint() {
        return hintView;
    }

    /**
     * Returns the subtitle view so callers can update its text after construction.
     */
    public TextView getTvSubTitle() {
        return subTitleView;
    }

    public TextView getTvTitle() {
        return titleView;
    }
}
