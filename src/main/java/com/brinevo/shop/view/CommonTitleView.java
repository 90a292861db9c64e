/*
 * Title bar that inflates layout_common_title into itself and sets its title text and background
 * color from CommonTitleView attributes. The child views are exposed through getters so screens
 * attach their own behavior, as WebViewActivity does by making the back text finish the activity.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinevo.shop.R;

import lib.base.core.res.ResourceUtil;

public class CommonTitleView extends FrameLayout {

    public final String TAG=CommonTitleView.class.getSimpleName();

    public TextView tvBack;
    public TextView tvTitle;
    public TextView tvRight;
    public ConstraintLayout clLayout;


    /**
     * Replaced in the constructor by getString, which gives null when the attribute is absent;
     * setText(null) then shows empty text.
     */
    public String title = "";
    /**
     * Defaults to white via ResourceUtil when the attribute is missing.
     */
    public final int backgroundColor;

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        title = ta.getString(R.styleable.CommonTitleView_ct_title);
        backgroundColor = ta.getColor(R.styleable.CommonTitleView_ct_titleBg, ResourceUtil.getColor(R.color.white));
        ta.recycle();
        // Called after the attributes are read because initView applies title and backgroundColor.
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated with a null root, so the layout root's own layout_ attributes are dropped and
        // addView gives it the FrameLayout defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_title, null);
        tvBack = view.findViewById(R.id.tv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        tvRight = view.findViewById(R.id.tv_right);
        clLayout = view.findViewById(R.id.cl_layout);
        tvTitle.setText(title);
        // Color goes on the inflated view, not on this FrameLayout.
        view.setBackgroundColor(backgroundColor);
        addView(view);
    }

    public ConstraintLayout getClLayout() {
        return clLayout;
    }

    public TextView getTvBack() {
        return tvBack;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }


}
