/*
 * Base for pages that pair a ViewPager with a MagicIndicator tab strip. Subclasses supply the
 * pager, the indicator view, the titles, and optionally their own title views or indicator.
 * initMagicIndicator builds a CommonNavigator whose adapter falls back to a default line indicator
 * and text titles, binds it to the pager and selects getDefaultPosition. Nothing in this class's
 * lifecycle calls it, so it has to be called explicitly once getViewPager and getIndicatorView
 * return real views.
 */
package app.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentAdapter;
import app.ui.widget.SizedTextView;

import androidx.viewbinding.ViewBinding;

import lib.base.core.util.DisplayUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorFragment<T extends ViewBinding> extends LoadingFragment<T> {

  @Override
  public abstract void setView(Bundle savedInstanceState);

  public abstract ViewPager getViewPager();

  public abstract String[] getIndicatorTxt();

  public abstract MagicIndicator getIndicatorView();

  public abstract FragmentAdapter getPageAdapter();

  public abstract IPagerTitleView getPagerTitleView(Context context, int index);

  public abstract IPagerIndicator getPageIndicator();

  public void initMagicIndicator() {
    // Without an indicator view the method returns early, and the pager is left unbound and on its
    // current item.
    if (getIndicatorView() == null) return;
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    // Both values come from the overridable hooks below, which default to 0.65 and to adjust mode
    // on.
    commonNavigator.setScrollPivotX(scrollPivotX());
    commonNavigator.setAdjustMode(isAdjustMode());
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

      // 标题数量
      @Override
      public int getCount() {
        // The tab count follows the title array rather than the adapter's page count, and a null
        // array gives zero tabs.
        return getIndicatorTxt() == null ? 0 : getIndicatorTxt().length;
      }

      // 指示器，未提供时使用默认线条指示器
      @Override
      public IPagerIndicator getIndicator(Context context) {
        // On the custom path getPageIndicator is called twice, once to test for null and once to
        // return the result, so it must be cheap and return a consistent result.
        if (getPageIndicator() == null) {
          LinePagerIndicator indicator = new LinePagerIndicator(context);
          // 使用固定线宽
          indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
          indicator.setLineHeight(DisplayUtil.dpToPx(2));
          indicator.setLineWidth(DisplayUtil.dpToPx(30));
          indicator.setYOffset(DisplayUtil.dpToPx(5));
          indicator.setStartInterpolator(new AccelerateInterpolator());
          indicator.setEndInterpolator(new DecelerateInterpolator(2f));
          indicator.setRoundRadius(DisplayUtil.dpToPx(1.5f));
          indicator.setColors(Color.parseColor("#445BE5"));
          return indicator;
        } else {
          return getPageIndicator();
        }
      }

      // 标题视图，未提供时使用默认文字标题
      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // getPagerTitleView is likewise called twice per index on the custom path. The default
        // SizedTextView reads getIndicatorTxt()[index], which stays in range only because getCount
        // is taken from the same array.
        if (getPagerTitleView(context, index) == null) {
          SizedTextView simplePagerTitleView = new SizedTextView(context);
          simplePagerTitleView.setText(getIndicatorTxt()[index]);
          simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          simplePagerTitleView.setNormalColor(Color.parseColor("#15122F"));
          simplePagerTitleView.setSelectedColor(Color.parseColor("#445BE5"));
          // Tapping a default title moves the pager to that index; custom title views have to
          // handle clicks themselves.
          simplePagerTitleView.setOnClickListener(v -> selectItem(index, v));
          return simplePagerTitleView;
        } else {
          return getPagerTitleView(context, index);
        }
      }

      private void selectItem(int index, View v) {
        getViewPager().setCurrentItem(index);
      }
    });
    getIndicatorView().setNavigator(commonNavigator);
    // ViewPagerHelper.bind forwards page scroll and selection events from the pager to the
    // indicator, so the line follows swipes.
    ViewPagerHelper.bind(getIndicatorView(), getViewPager());
    // This runs after binding, so the indicator also moves to the default tab.
    getViewPager().setCurrentItem(getDefaultPosition());
  }

  public boolean isAdjustMode() {
    return true;
  }

  public float scrollPivotX() {
    return 0.65f;
  }

  public int getDefaultPosition(){
    return 0;
  }
}
