/*
 * Selectable tab-like cell: a single-line centered label over an optional background image, plus
 * an optional indicator bar, configured from CategoryView styled attributes. The constructor reads
 * attributes, then init builds the label and applies the default background. setChecked swaps
 * label color, boldness, background and indicator between checked and unchecked. backgroundView
 * holds whichever background is attached and sits at child index 0 so it draws beneath the label;
 * indicatorView exists only while checked.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.brinevo.shop.R;

import lib.base.core.util.DisplayUtil;

public class CategoryView extends ConstraintLayout {

    public final static String TAG = CategoryView.class.getSimpleName();


    public ImageView backgroundView;
    public ImageView indicatorView;
    public TextView tvName;

    /**
     * Colors default to 0, which is fully transparent, so a missing text color attribute makes the
     * label invisible in that state.
     */
    public int checkedColor = 0;
    public int uncheckedColor = 0;
    public int indicatorColor = 0;
    /**
     * Final, fixed at construction; no setter changes it.
     */
    public final boolean boldWhenChecked;
    public int iconResId;
    public int rightIconResId;
    public int checkedBackgroundResId;
    public int defaultBackgroundResId;
    public boolean showIndicator = false;
    /**
     * In pixels; defaults to 4dp converted by DisplayUtil.
     */
    public float indicatorWidth;
    /**
     * Read as a plain int, so a value of 3 gives a 3 px bar; the default -1 equals MATCH_PARENT
     * and addIndicator maps it back.
     */
    public float indicatorHeight;


    public CategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CategoryView);
        checkedColor = ta.getColor(R.styleable.CategoryView_cv_textColorChecked, 0);
        uncheckedColor = ta.getColor(R.styleable.CategoryView_cv_textColorNormal, 0);
        indicatorColor = ta.getColor(R.styleable.CategoryView_cv_underlineColor, 0);
        iconResId = ta.getResourceId(R.styleable.CategoryView_cv_icon, 0);
        rightIconResId = ta.getResourceId(R.styleable.CategoryView_cv_drawableRight, 0);
        checkedBackgroundResId = ta.getResourceId(R.styleable.CategoryView_cv_bgChecked, 0);
        defaultBackgroundResId = ta.getResourceId(R.styleable.CategoryView_cv_normalBg, 0);
        showIndicator = ta.getBoolean(R.styleable.CategoryView_cv_underlineShow, false);
        indicatorWidth = ta.getDimension(R.styleable.CategoryView_cv_underlineWidth, DisplayUtil.dp2px(4));
        indicatorHeight = ta.getInt(R.styleable.CategoryView_cv_underlineHeight, ViewGroup.LayoutParams.MATCH_PARENT);
        boldWhenChecked = ta.getBoolean(R.styleable.CategoryView_cv_isBoldChecked, false);
        ta.recycle();
        // Runs last because addDefaultBackground reads defaultBackgroundResId, set just above.
        init();
    }

    public final void init() {
        // Fixes the cell at 50dp wide with wrapped height.
        ConstraintLayout.LayoutParams layoutParams = new Constraints.LayoutParams(DisplayUtil.dp2px(50), ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        tvName = new TextView(getContext());
        ConstraintLayout.LayoutParams params = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Constraining all four sides to the parent centers the label both ways.
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        tvName.setLayoutParams(params);
        tvName.setTextSize(14);
        tvName.setPadding(DisplayUtil.dp2px(6), 0, DisplayUtil.dp2px(6), 0);
        tvName.setSingleLine(true);
        // With 6dp padding each side, a name longer than about 38dp of text is cut with an
        // ellipsis.
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        // The label goes in before any background; backgrounds are then inserted at index 0 so the
        // label stays on top.
        addView(tvName);
        addDefaultBackground();
    }

    public final void addIndicator() {
        indicatorView = new ImageView(getContext());
        // -1.0f compares equal to -1, so the default keeps MATCH_PARENT; any other value is
        // truncated to whole pixels.
        ConstraintLayout.LayoutParams params = new Constraints.LayoutParams((int) indicatorWidth, indicatorHeight == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : (int) indicatorHeight);
        // Only a left constraint, so the bar hugs the left edge; at the default height it is a
        // full-height vertical strip.
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        indicatorView.setLayoutParams(params);
        indicatorView.setBackgroundColor(indicatorColor);
        addView(indicatorView);
    }

    public final void addCheckedBackground() {
        // A resource id of 0 means the attribute was absent; it returns without touching the
        // current backgroundView.
        if (checkedBackgroundResId <= 0) {
            return;
        }
        // Removing the old view first keeps at most one background child.
        if (backgroundView != null) {
            removeView(backgroundView);
        }
        backgroundView = new ImageView(getContext());
        ConstraintLayout.LayoutParams params = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundView.setLayoutParams(params);
        backgroundView.setBackgroundResource(checkedBackgroundResId);
        // Index 0 puts it behind the label and any indicator.
        addView(backgroundView, 0);

    }

    public final void addDefaultBackground() {
        // Same rule as the checked case: no id, no change.
        if (defaultBackgroundResId <= 0) {
            return;
        }
        if (backgroundView != null) {
            removeView(backgroundView);
        }
        backgroundView = new ImageView(getContext());
        ConstraintLayout.LayoutParams params = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundView.setLayoutParams(params);
        backgroundView.setBackgroundResource(defaultBackgroundResId);
        addView(backgroundView, 0);
    }

    private void setNameColor(boolean checked) {
        if (tvName != null) {
            if (checked) {
                tvName.setTextColor(checkedColor);
            } else {
                tvName.setTextColor(uncheckedColor);
            }
        }
    }


    public void setChecked(boolean checked) {

        // Runs for both states before views are swapped.
        setNameColor(checked);

        if (checked) {
            // Built only once per checked period, so repeated setChecked(true) does not stack
            // bars.
            if (showIndicator && indicatorView == null) {
                addIndicator();
            }

            // The current background is removed before the check below, so with no checked
            // background id the cell ends up with no background while checked.
            if (backgroundView != null) {
                removeView(backgroundView);
            }
            addCheckedBackground();

            if (boldWhenChecked) {
                if (tvName != null) {
                    tvName.getPaint().setFakeBoldText(true);
                }
            }
        }
        // The indicator is removed and nulled so the next check builds a fresh one with current
        // field values.
        if (!checked) {
            if (indicatorView != null) {
                removeView(indicatorView);
                indicatorView = null;
            }
            if (backgroundView != null) {
                removeView(backgroundView);
            }
            addDefaultBackground();
            if (tvName != null) {
                // Bold is cleared whether or not boldWhenChecked is set.
                tvName.getPaint().setFakeBoldText(false);
            }
        }
    }


    public void setName(String name) {
        if (tvName != null) {
            // A null name is ignored and the previous text stays.
            if (name != null) {
                tvName.setText(name);
            }
        }
    }


}
