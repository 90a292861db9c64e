/*
 * Hosts five order-list pages behind a tab indicator and fetches their data. The pager is set up
 * lazily: the first time setUserVisibleHint reports the fragment visible, getPageAdapter builds
 * the five OrderListFragment pages and initMagicIndicator builds the tabs from getIndicatorTxt,
 * getPageIndicator and getPagerTitleView. Refresh requests arrive as OrderEvent posts on the
 * EventBus, registered in setView and unregistered in onDestroy; orderEvent asks the presenter for
 * the current tab, and listSuccess or listFailed handles the reply. selectType is the shared state
 * that ties a request to the page that receives its result.
 */
package com.brinevo.shop.ui.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.FragmentOrderLayoutBinding;
import com.brinevo.shop.ui.order.bean.OrderBean;
import com.brinevo.shop.ui.order.bean.OrderEvent;
import com.brinevo.shop.ui.order.presenter.OrderListPresenter;
import com.brinevo.shop.ui.order.presenter.OrderListViewer;

import lib.base.core.util.DisplayUtil;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import app.adapter.FragmentAdapter;
import app.fragment.IndicatorFragment;
import app.ui.widget.ToggleBoldTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends IndicatorFragment<FragmentOrderLayoutBinding> implements OrderListViewer {
    private static final String TAG = OrderFragment.class.getSimpleName();
    /**
     * Loaded on the first call to getIndicatorTxt and reused after that; getPagerTitleView indexes
     * it, so every tab index must fall within the string array.
     */
    private String[] titles;
    /**
     * Filled by getPageAdapter, where page i is OrderListFragment.getInstance(i) for i from 0 to
     * 4.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Guards the one-time pager setup in setUserVisibleHint; it is public, so outside code can
     * change it and skip or repeat that setup.
     */
    public boolean isInit;

    private OrderListPresenter presenter = new OrderListPresenter(this);
    /**
     * Starts at 0, the first page, so a result that arrives before any tap or refresh goes to
     * fragments.get(0).
     */
    private int selectType = 0;

    public static OrderFragment getInstance(){
        return new OrderFragment();
    }


    @Override
    public String[] getIndicatorTxt() {
        if (titles==null){
            titles = getResources().getStringArray(R.array.indicator_order);
        }
        return titles;
    }

    @Override
    public MagicIndicator getIndicatorView() {
        return getBinding().tlOrder.getMagicIndicator();
    }

    /**
     * Appends to fragments rather than replacing it, so it must be called only once; a second call
     * would grow the list to ten entries with the first five still in front.
     */
    @Override
    public FragmentAdapter getPageAdapter() {
        fragments.add(OrderListFragment.getInstance(0));
        fragments.add(OrderListFragment.getInstance(1));
        fragments.add(OrderListFragment.getInstance(2));
        fragments.add(OrderListFragment.getInstance(3));
        fragments.add(OrderListFragment.getInstance(4));
        return new FragmentAdapter(getChildFragmentManager(),fragments);
    }


    @Override
    public IPagerIndicator getPageIndicator() {
        // MODE_EXACTLY draws the line at the fixed 10dp width set below rather than the title's
        // width; it is 2dp tall with 1.5dp corners and offset 5dp from the bottom, with each size
        // passed through DisplayUtil.dp.
        LinePagerIndicator indicator = new LinePagerIndicator(getContext());
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(DisplayUtil.dp(2.0f));
        indicator.setLineWidth(DisplayUtil.dp(10f));
        indicator.setYOffset(DisplayUtil.dp(5f));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setRoundRadius(DisplayUtil.dp(1.5f));
        indicator.setColors(ResourceUtil.getColor(R.color.tc_history));
        return indicator;
    }

    @Override
    public IPagerTitleView getPagerTitleView(Context context, int index) {
        ToggleBoldTextView textView = new ToggleBoldTextView(context);
        textView.setText(getIndicatorTxt()[index]);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
        textView.setNormalColor(ResourceUtil.getColor(R.color.tc_third));
        textView.setSelectedColor(ResourceUtil.getColor(R.color.tc_history));
        textView.setOnClickListener(v -> {
            // selectType is set on a tab tap, and orderEvent sets it to the page shown, so a
            // swipe counts too. listSuccess and orderEvent both use this value.
            selectType = index;
            getViewPager().setCurrentItem(index);
        });
        return textView;
    }

    @Override
    public ViewPager getViewPager() {
        return getBinding().tlOrder.getViewPager();
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; EventBus throws when the same subscriber
        // registers twice, so setView must run only once per instance.
        EventBus.getDefault().register(this);
        getBinding().ctTitle.getTvBack().setVisibility(View.INVISIBLE);
        getBinding().tlOrder.getMagicIndicator().setBackgroundColor(ResourceUtil.getColor(R.color.tc_bg_title));
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null instead of the presenter field, so the base class is not handed this
        // fragment's OrderListPresenter.
        return null;
    }

    @Override
    public void loadData() {

    }


    @Override
    public void listFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(getContext(),msg);
    }

    /**
     * The result goes to the fragment at selectType, as its first page. This cast holds only
     * while every entry in fragments is an OrderListFragment.
     */
    @Override
    public void listSuccess(List<OrderBean> list) {
        ((OrderListFragment) fragments.get(selectType)).page = 1;
        ((OrderListFragment) fragments.get(selectType)).refreshData(selectType,list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(OrderEvent event){
        // Only type 1 triggers a fetch, and it always fetches for the tab on screen, stored in
        // selectType.
        if (event.getType() == OrderEvent.TYPE_REFRESH){
            selectType = getViewPager().getCurrentItem();
            presenter.getList(selectType,event.getPage());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returning early for hidden and for already-initialized calls means the adapter and tabs
        // are built only on the first visible call; shown, hidden and shown again builds them
        // once.
        if (!isVisibleToUser){
            return;
        }
        if (isInit){
            return;
        }
        isInit = true;
        getViewPager().setAdapter(getPageAdapter());
        initMagicIndicator();
    }

}
