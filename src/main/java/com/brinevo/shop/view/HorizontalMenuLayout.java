/*
 * Builds a single settings-style menu row from XML attributes. The constructor reads every hm_
 * attribute into public fields, and initView then inflates view_horizontal_menu and pushes those
 * values onto the title, hint, arrow and divider children. It attaches the finished tree to this
 * FrameLayout. The fields are read only once, during construction, so changing them later does not
 * restyle the row; runtime changes go through the views returned by the getters.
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

import lib.base.core.util.DisplayUtil;
import app.ui.common.util.DrawableUtil;

public class HorizontalMenuLayout extends FrameLayout {
    public final String tag = HorizontalMenuLayout.class.getSimpleName();
    public String title = "";
    public String hint = "";
    public int titleColor;
    public int arrowRes;
    public int hintColor;
    public int hintSize;
    public int hintBgColor;
    public int titleSize;
    public int titleBgColor;
    public int arrowMode = 0;
    public  boolean showDivider = false;
    public int dividerColor = 0;
    public int dividerHeight = 0;
    public int iconRes;

    public TextView titleView;
    public TextView hintView;
    public ImageView ivArrow;
    public View divider;

    /**
     * Used when the row is inflated from XML; it passes a defStyleAttr of 0.
     */
    public HorizontalMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No defStyleAttr is passed here, so the style argument of the three-argument constructor
        // only reaches super and never affects these attribute lookups.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalMenuLayout);
        // getString returns null when hm_titleText is absent, replacing the empty-string
        // initializer; setText(null) later shows empty text.
        title = array.getString(R.styleable.HorizontalMenuLayout_hm_titleText);
        titleColor = array.getColor(R.styleable.HorizontalMenuLayout_hm_titleTextColor, Color.parseColor("#171A1D"));
        // getDimensionPixelOffset truncates toward zero, and the 14sp fallback is converted to
        // pixels because initView applies sizes in PX units.
        titleSize = array.getDimensionPixelOffset(R.styleable.HorizontalMenuLayout_hm_titleTextSize, DisplayUtil.sp2px(14f));
        titleBgColor = array.getColor(R.styleable.HorizontalMenuLayout_hm_titleBg, Color.parseColor("#00000000"));
        hint = array.getString(R.styleable.HorizontalMenuLayout_hm_hintText);
        hintColor = array.getColor(R.styleable.HorizontalMenuLayout_hm_hintTextColor, Color.parseColor("#000000"));
        hintSize = array.getDimensionPixelOffset(R.styleable.HorizontalMenuLayout_hm_hintTextSize, DisplayUtil.sp2px(14f));
        hintBgColor = array.getColor(R.styleable.HorizontalMenuLayout_hm_hintBg, Color.parseColor("#00000000"));
        arrowRes = array.getResourceId(R.styleable.HorizontalMenuLayout_hm_arrowSrc, 0);
        // 0 shows the arrow, 1 hides it but keeps its space, and 2 removes it; see the switch in
        // initView.
        arrowMode= array.getInt(R.styleable.HorizontalMenuLayout_hm_arrowMode, 0);
        showDivider = array.getBoolean(R.styleable.HorizontalMenuLayout_hm_showDivider, false);
        dividerColor = array.getColor(R.styleable.HorizontalMenuLayout_hm_dividerColor, 0);
        // Without hm_dividerHeight, a shown divider is 1 pixel high.
        dividerHeight = array.getDimensionPixelOffset(R.styleable.HorizontalMenuLayout_hm_dividerHeight, 1);
        // 0 means no icon, and initView then skips the compound drawable.
        iconRes = array.getResourceId(R.styleable.HorizontalMenuLayout_hm_titleIcon, 0);
        // Returns the TypedArray for reuse, so every read must come before this call.
        array.recycle();
        // Runs after all attributes are read, because initView only consumes the fields set above.
        initView(context);
    }

    /**
     * Being final, it cannot be overridden, so the constructor never dispatches into a subclass
     * whose own fields are not yet initialized.
     */
    public final void initView(Context context) {
        // Inflated without a parent; the tree joins this layout only through addView at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_menu, null);
        titleView = view.findViewById(R.id.tv_title);
        hintView = view.findViewById(R.id.tv_hint);
        ivArrow = view.findViewById(R.id.iv_arrow);
        divider = view.findViewById(R.id.divider);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // The sizes are already pixels, so COMPLEX_UNIT_PX stops TextView from scaling them again
        // as sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setBackgroundColor(titleBgColor);
        // When set, the icon is drawn at the title's start with an 8dp gap before the text.
        if (iconRes != 0) {
            titleView.setCompoundDrawables(DrawableUtil.getDrawable(getContext(), iconRes), null, null, null);
            titleView.setCompoundDrawablePadding(DisplayUtil.dp2px(8f));
        }
        hintView.setText(hint);
        hintView.setTextColor(hintColor);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        hintView.setBackgroundColor(hintBgColor);
        ivArrow.setImageResource(arrowRes);
        if (showDivider) {
            divider.setVisibility(VISIBLE);
            divider.setBackgroundColor(dividerColor);
            // The cast requires the divider's parent in the layout to be a ConstraintLayout;
            // editing the existing params keeps its XML constraints and changes only the height.
            ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) divider.getLayoutParams();
            dividerParams.height = dividerHeight;
            divider.setLayoutParams(dividerParams);
        } else {
            divider.setVisibility(GONE);
        }
        // Any arrowMode other than 0, 1 or 2 leaves the arrow's visibility as the layout file set
        // it.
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
        addView(view);
    }

    /**
     * The getters expose the child views so callers can change text, images or visibility after
     * construction.
     */
    public ImageView getIvArrow() {
        return ivArrow;
    }

    public TextView getTvHint() {
        return hintView;
    }

    public TextView getTvTitle() {
        return titleView;
    }
}
