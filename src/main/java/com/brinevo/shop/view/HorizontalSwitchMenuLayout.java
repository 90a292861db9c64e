/*
 * Builds a menu row that pairs a title with a SwitchButton toggle. The constructor reads the hsm_
 * attributes for the initial checked state and the title text, color and size, and initView
 * inflates view_horizontal_switch_menu and applies them. Each check change on the switch is
 * forwarded through onSwitchChanged to the registered OnSelectListener. isSelected reports the
 * switch state instead of the View's own selected flag.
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
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.brinevo.shop.R;

import lib.base.core.util.DisplayUtil;

public class HorizontalSwitchMenuLayout extends FrameLayout {
    public final String tag = HorizontalSwitchMenuLayout.class.getSimpleName();
    public String title = "";
    public int titleColor;
    public int titleSize;
    public boolean checked;

    public TextView titleView;
    public SwitchButton sbSelect;
    public TextView hintView;

    public HorizontalSwitchMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSwitchMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSwitchMenuLayout);
        // Initial switch state, off unless hsm_checked is set.
        checked = array.getBoolean(R.styleable.HorizontalSwitchMenuLayout_hsm_checked, false);
        title = array.getString(R.styleable.HorizontalSwitchMenuLayout_hsm_titleText);
        titleColor = array.getColor(R.styleable.HorizontalSwitchMenuLayout_hsm_titleTextColor, Color.parseColor("#171A1D"));
        // The default is 14sp converted to pixels, since the size is applied in PX units.
        titleSize = array.getDimensionPixelSize(R.styleable.HorizontalSwitchMenuLayout_hsm_titleTextSize, DisplayUtil.sp2px(14f));
        // Must follow the last attribute read, because the TypedArray is returned for reuse.
        array.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        // Besides the switch and title, the layout supplies tv_hint, which has no attribute and is
        // set only through getTvHint.
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_switch_menu, null);
        titleView = view.findViewById(R.id.tv_title);
        sbSelect = view.findViewById(R.id.sb_select);
        hintView = view.findViewById(R.id.tv_hint);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // The initial state is applied before the listener is attached on the next lines, so the
        // value from XML is never reported as a change.
        sbSelect.setChecked(checked);
        sbSelect.setShadowEffect(true);
        // From here on, every check change reaches onSwitchChanged.
        sbSelect.setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(button, isChecked));
        addView(view);
    }

    public SwitchButton getSbSelect() {
        return sbSelect;
    }

    public TextView getTvHint() {
        return hintView;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    /**
     * Returns false while sbSelect is still unassigned, for example if it is called before
     * initView has run.
     */
    @Override
    public boolean isSelected() {
        if (sbSelect != null) {
            return sbSelect.isChecked();
        }
        return false;
    }

    private void onSwitchChanged(SwitchButton button, boolean isChecked) {
        // Changes made while no listener is set are dropped, not queued.
        if (selectListener != null) {
            selectListener.onSelect(isChecked);
        }
    }

    public OnSelectListener selectListener;

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the switch's new checked state after each change.
     */
    public interface OnSelectListener {
        void onSelect(boolean checked);
    }
}
