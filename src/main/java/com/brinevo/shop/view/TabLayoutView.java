/*
 * Inflates view_tab_layout into this frame and exposes its MagicIndicator and ViewPager so a
 * caller can wire them together. The lookup happens once, in the constructor through inflateViews.
 * The getters and public fields return those same two references.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.brinevo.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 封装 MagicIndicator 与 ViewPager 的组合控件
 */
public class TabLayoutView extends FrameLayout {

    public MagicIndicator magicIndicator;
    public ViewPager viewPager;

    public TabLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    public final void inflateViews(Context context) {
        // 拿到视图View
        View view= LayoutInflater.from(context).inflate(R.layout.view_tab_layout,null);
        // Inflating with a null root drops the layout root's own params, so addView below gives it
        // FrameLayout's default match-parent size. findViewById returns null if an id is absent
        // from the layout.
        magicIndicator=view.findViewById(R.id.magic_indicator);
        viewPager=view.findViewById(R.id.view_pager);
        addView(view);
    }

    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
