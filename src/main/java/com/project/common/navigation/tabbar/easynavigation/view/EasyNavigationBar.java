/*
 * Stacks a fragment area, a divider and a row of tabs vertically, and switches which fragment is
 * visible when a tab is chosen. Calls must go builder(), then the Builder setters, then build().
 * build() creates the views, connects each tab's click to onTabClick and shows the first tab;
 * setCurrentTab needs tabBar, which build() creates. Taps go through onTabClick, where the
 * listener may refuse the change, and then into select. select swaps the fragments and recolors
 * the tabs, and current is the state these methods share.
 */
package com.project.common.navigation.tabbar.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import lib.common.base.widget.navigation.tab.anim.TabAnimation;

/**
 * Bottom navigation: a container that shows the fragment of the selected tab, above a divider and
 * a row of icon and text tabs. Set up through builder() ... build().
 */
public class EasyNavigationBar extends LinearLayout {
    /**
     * Replaced on each builder() call; build() and the tab logic read their settings from
     * whichever Builder was made last.
     */
    private Builder builder;
    /**
     * Created in build(); child i is the tab for position i.
     */
    private LinearLayout tabBar;
    /**
     * Generated in build() so that fragment transactions can add into the container view.
     */
    private int containerId;
    /**
     * -1 means no fragment has been shown yet, so the first select has nothing to hide.
     */
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Builder builder() {
        builder = new Builder();
        return builder;
    }

    /**
     * Selects a tab; with listen true the tab listener is asked first, as for a tap.
     */
    public void setCurrentTab(int position, boolean smoothScroll, boolean listen) {
        // Both paths call into the Builder, so build() must have run and, when listen is true, a
        // listener must have been set.
        if (listen) {
            onTabClick(tabBar.getChildAt(position), position);
        } else {
            select(position);
        }
    }

    private void onTabClick(View tab, int position) {
        // Choosing the tab that is already selected only notifies the listener, and the return
        // value is ignored. For any other tab, a listener returning true keeps the current tab and
        // select is skipped.
        if (position == current) {
            builder.onTabSelectListener.onTabReSelectEvent(tab, position);
        } else if (!builder.onTabSelectListener.onTabSelectEvent(tab, position)) {
            select(position);
        }
    }

    private void select(int position) {
        // Selecting the same tab again does nothing, so calling this twice is harmless.
        if (position == current) {
            return;
        }
        // fragmentList index i must be the fragment for tab i and must cover every tab position.
        Fragment fragment = builder.fragmentList.get(position);
        FragmentTransaction transaction = builder.fragmentManager.beginTransaction();
        // The old fragment is hidden in the same transaction that shows the new one, so only one
        // fragment is ever visible.
        if (current >= 0) {
            transaction.hide(builder.fragmentList.get(current));
        }
        // A fragment is added on its first selection and only shown after that, so each fragment
        // stays alive and keeps its state between switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // The commit runs at once, so isAdded() is already true on the next select. It also does
        // not throw if the state has already been saved.
        transaction.commitNowAllowingStateLoss();
        // The visibility hints are updated after the commit, so each fragment receives them once
        // it is already hidden or shown.
        if (current >= 0) {
            builder.fragmentList.get(current).setUserVisibleHint(false);
        }
        fragment.setUserVisibleHint(true);
        current = position;
        // Every tab is assumed to hold an ImageView at child 0 and a TextView at child 1, as
        // build() makes them. For example, select(2) with four tabs gives tab 2 selectIconRes[2]
        // and selectTextColor, and tabs 0, 1 and 3 their normal icon and color.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabBar.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == position ? builder.selectIconRes[i] : builder.normalIconRes[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? builder.selectTextColor : builder.normalTextColor);
        }
    }

    /**
     * Truncates instead of rounding: 50 dp at density 2.75 is 137.5 px, which becomes 137.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The listener must be set before any tab is tapped; onTabClick calls it without a null check.
     */
    public interface OnTabSelectListener {
        /**
         * @return true to keep the current tab
         */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    /**
     * Sizes are in dp (text in sp) except dividerHeight, which is in px.
     */
    public class Builder {
        private String[] tabText;
        private int[] normalIconRes;
        private int[] selectIconRes;
        /**
         * Tab i shows fragmentList.get(i), normalIconRes[i] and selectIconRes[i]. All three must
         * have at least tabText.length entries.
         */
        private List<Fragment> fragmentList;
        private FragmentManager fragmentManager;
        private int iconSize;
        private int tabTextSize;
        private int tabTextTopMargin;
        private int normalTextColor;
        private int selectTextColor;
        private ImageView.ScaleType iconScaleType;
        private int navBackgroundColor;
        private OnTabSelectListener onTabSelectListener;
        private int currentTab;
        private int tabHeight;
        private int dividerHeight;
        private int dividerColor;
        private boolean enableBoundary, smoothScroll, tabEnabled;
        private TabAnimation tabAnimation;
        private int msgOffsetX, msgOffsetY, msgSize, hintOffsetX, hintOffsetY, hintTextSize, hintSize, msgPadding, msgWidth, msgHeight, tabMode;
        private Runnable doubleClickAction;

        public Builder tabText(String[] tabText) {
            this.tabText = tabText;
            return this;
        }

        public Builder normalIconRes(int[] normalIconRes) {
            this.normalIconRes = normalIconRes;
            return this;
        }

        public Builder selectIconRes(int[] selectIconRes) {
            this.selectIconRes = selectIconRes;
            return this;
        }

        public Builder fragmentList(List<Fragment> fragmentList) {
            this.fragmentList = fragmentList;
            return this;
        }

        public Builder fragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder iconSize(int iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public Builder tabTextSize(int tabTextSize) {
            this.tabTextSize = tabTextSize;
            return this;
        }

        public Builder tabTextTopMargin(int tabTextTopMargin) {
            this.tabTextTopMargin = tabTextTopMargin;
            return this;
        }

        public Builder normalTextColor(int normalTextColor) {
            this.normalTextColor = normalTextColor;
            return this;
        }

        public Builder selectTextColor(int selectTextColor) {
            this.selectTextColor = selectTextColor;
            return this;
        }

        public Builder iconScaleType(ImageView.ScaleType iconScaleType) {
            this.iconScaleType = iconScaleType;
            return this;
        }

        public Builder navBackgroundColor(int navBackgroundColor) {
            this.navBackgroundColor = navBackgroundColor;
            return this;
        }

        public Builder setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
            this.onTabSelectListener = onTabSelectListener;
            return this;
        }

        public Builder enableBoundary(boolean enableBoundary) {
            this.enableBoundary = enableBoundary;
            return this;
        }

        public Builder setSmoothScroll(boolean smoothScroll) {
            this.smoothScroll = smoothScroll;
            return this;
        }

        public Builder setCurrentTab(int currentTab) {
            this.currentTab = currentTab;
            return this;
        }

        public Builder setTabAnimation(TabAnimation tabAnimation) {
            this.tabAnimation = tabAnimation;
            return this;
        }

        public Builder tabHeight(int tabHeight) {
            this.tabHeight = tabHeight;
            return this;
        }

        public Builder dividerHeight(int dividerHeight) {
            this.dividerHeight = dividerHeight;
            return this;
        }

        public Builder dividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTabEnabled(boolean tabEnabled) {
            this.tabEnabled = tabEnabled;
            return this;
        }

        public Builder msgOffsetX(int msgOffsetX) {
            this.msgOffsetX = msgOffsetX;
            return this;
        }

        public Builder msgOffsetY(int msgOffsetY) {
            this.msgOffsetY = msgOffsetY;
            return this;
        }

        public Builder msgSize(int msgSize) {
            this.msgSize = msgSize;
            return this;
        }

        public Builder hintOffsetX(int hintOffsetX) {
            this.hintOffsetX = hintOffsetX;
            return this;
        }

        public Builder hintOffsetY(int hintOffsetY) {
            this.hintOffsetY = hintOffsetY;
            return this;
        }

        public Builder hintTextSize(int hintTextSize) {
            this.hintTextSize = hintTextSize;
            return this;
        }

        public Builder hintSize(int hintSize) {
            this.hintSize = hintSize;
            return this;
        }

        public Builder msgPadding(int msgPadding) {
            this.msgPadding = msgPadding;
            return this;
        }

        public Builder setMsgWidth(int msgWidth) {
            this.msgWidth = msgWidth;
            return this;
        }

        public Builder setMsgHeight(int msgHeight) {
            this.msgHeight = msgHeight;
            return this;
        }

        public Builder setTabMode(int tabMode) {
            this.tabMode = tabMode;
            return this;
        }

        public Builder setDoubleClickAction(Runnable doubleClickAction) {
            this.doubleClickAction = doubleClickAction;
            return this;
        }

        public void build() {
            // Builder is an inner class, so build() adds its views to the enclosing bar and sets
            // the bar's containerId and tabBar fields.
            FrameLayout container = new FrameLayout(getContext());
            containerId = View.generateViewId();
            container.setId(containerId);
            // Height 0 with weight 1 makes the container take whatever height the divider and the
            // tab bar leave free.
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            View divider = new View(getContext());
            divider.setBackgroundColor(dividerColor);
            addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight));
            tabBar = new LinearLayout(getContext());
            tabBar.setBackgroundColor(navBackgroundColor);
            addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(tabHeight)));
            // One tab is made for each tabText entry; the tab count comes from tabText alone.
            for (int i = 0; i < tabText.length; i++) {
                LinearLayout tab = new LinearLayout(getContext());
                tab.setOrientation(VERTICAL);
                tab.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(getContext());
                icon.setScaleType(iconScaleType);
                tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
                TextView text = new TextView(getContext());
                text.setText(tabText[i]);
                // setTextSize with a single argument reads the value as sp.
                text.setTextSize(tabTextSize);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.topMargin = dp(tabTextTopMargin);
                tab.addView(text, params);
                // position is copied into a local, so each click listener keeps its own index
                // rather than the loop variable.
                int position = i;
                tab.setOnClickListener(v -> onTabClick(v, position));
                // Width 0 with weight 1 gives every tab an equal share of the bar's width.
                tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            // The first tab is shown directly, without asking the listener; currentTab is 0 unless
            // it was set.
            select(currentTab);
        }
    }
}
