/*
 * Base for tabbed screens that pair a ViewPager with a MagicIndicator. setView first gives the
 * pager the subclass's FragmentAdapter, then builds a CommonNavigator whose adapter creates one
 * title per entry of getIndicatorTxt. It then binds the indicator to the pager and moves to
 * getDefaultPosition. Subclasses can supply their own title views and indicator, or return null to
 * get the defaults. The defaults are a rounded line indicator and 16sp text titles that switch
 * pages when tapped.
 */
package com.brinevo.shop.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentAdapter;
import app.ui.widget.SizedTextView;

import lib.base.core.util.DisplayUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Class: BaseTabLayoutActivity 集合了ViewPage和MagicIndicator的页面基类
 */
public abstract class BaseTabLayoutActivity<T extends ViewBinding> extends BaseActivity<T> {
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter adapter;

    @Override
    public void setView(Bundle savedInstanceState) {
        initViewPage();
        initMagicIndicator();
    }

    /**
     * 获取MagicIndicator View
     */
    public abstract MagicIndicator getIndicatorView();

    /**
     * 获取viewPager View
     */
    public abstract ViewPager getViewPager();


    /**
     * 获取MagicIndicator 标题数组
     */
    public abstract String[] getIndicatorTxt();

    //默认展示第一页
    public int getDefaultPosition() {
        // An index into the pager's pages. It is applied once, at the end of initMagicIndicator,
        // after the indicator is bound, so the indicator follows the change.
        return 0;
    }





    /**
     * 设置MagicIndicator 标题数组
     */
    public void setIndicatorTxt(String[] txt) {
    }

    /**
     * 填充adapter
     */
    public abstract FragmentAdapter getPageAdapter();

    /**
     * 自定义PagerTitleView，返回null时使用默认标题样式
     */
    public abstract IPagerTitleView getPagerTitleView(Context context, int position);

    /**
     * 自定义PagerIndicatorView，返回null时使用默认指示器
     */
    public abstract IPagerIndicator getPageIndicator();

    /**
     * 用于控制indicator title的权重比例 间接控制偏移量
     * 实际意义为：indicator title的位置宽度在整个域中的像素值为：该值*indicator的像素宽度
     */
    public float scrollPivotX() {
        return 0.65f;
    }

    /**
     * 是否填充indicator宽度：默认true
     */
    public boolean isAdjustMode() {
        return true;
    }

    /**
     * Without a MagicIndicator this returns early, and the default page is then never selected.
     * When an indicator exists, getViewPager must be non-null, because it is bound and its item is
     * set below.
     */
    public void initMagicIndicator() {
        if (getIndicatorView() == null) {
            return;
        }
        commonNavigator = new CommonNavigator(this);
        //该值*indicator的像素宽度 就是 indicator title第一个位置的像素值
        commonNavigator.setScrollPivotX(scrollPivotX());
        commonNavigator.setAdjustMode(isAdjustMode());
        adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array gives zero tabs.
                return getIndicatorTxt() == null ? 0 : getIndicatorTxt().length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // When a custom indicator exists, getPageIndicator is called once for the null
                // test and again for the result. It should therefore return the same instance each
                // time.
                if (getPageIndicator() == null) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws the line at the fixed width set below instead of the
                    // title's width. The line is 4dp tall and 32dp wide, sits 4dp above the
                    // bottom, and has 1dp corners.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(DisplayUtil.dpToPx(4));
                    indicator.setLineWidth(DisplayUtil.dpToPx(32));
                    indicator.setYOffset(DisplayUtil.dpToPx(4));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setRoundRadius(DisplayUtil.dpToPx(1));
                    return indicator;
                } else {
                    return getPageIndicator();
                }
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A custom title view is requested twice, once for the null test and once for the
                // return value, so the view shown is the second one built.
                if (getPagerTitleView(context, index) == null) {
                    SizedTextView simplePagerTitleView = new SizedTextView(context);
                    // The navigator passes indexes below getCount, so the index stays inside the
                    // title array.
                    simplePagerTitleView.setText(getIndicatorTxt()[index]);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // Only the default titles switch pages when tapped. Custom title views need
                    // their own click handling.
                    simplePagerTitleView.setOnClickListener(view -> selectPage(index, view));
                    return simplePagerTitleView;
                } else {
                    return getPagerTitleView(context, index);
                }
            }
        };
        commonNavigator.setAdapter(adapter);
        getIndicatorView().setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scrolling and selection to the indicator, keeping
        // the tab highlight in step with swipes.
        ViewPagerHelper.bind(getIndicatorView(), getViewPager());
        getViewPager().setCurrentItem(getDefaultPosition());
    }

    public void initViewPage() {
        if (getViewPager() == null) {
            return;
        }
        // Runs before initMagicIndicator, so the pager already has its pages when the default item
        // is set.
        getViewPager().setAdapter(getPageAdapter());
    }

    private void selectPage(int index, View view) {
        getViewPager().setCurrentItem(index);
    }

    public void setPosition(int position) {
        getViewPager().setCurrentItem(position);
    }
}
