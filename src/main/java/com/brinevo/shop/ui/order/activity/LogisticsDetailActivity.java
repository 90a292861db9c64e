/*
 * Shows the tracking details of an order's packages as tabs, one page per package. start builds
 * the launch intent carrying the order id. loadData reads the id back and asks PackagePresenter
 * for the package list. packageSuccess turns each package into a LogisticsDetailFragment keyed by
 * its number, then sets up the pager and indicator. The tab callbacks read the shared list and
 * fragments fields, so tab titles and pages line up by position, and a failed request only hides
 * the loading view and shows the message.
 */
package com.brinevo.shop.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseTabLayoutActivity;
import com.brinevo.shop.databinding.ActivityLogisticsDetailLayoutBinding;
import com.brinevo.shop.ui.order.bean.PackageBean;
import com.brinevo.shop.ui.order.fragment.LogisticsDetailFragment;
import com.brinevo.shop.ui.order.presenter.PackagePresenter;
import com.brinevo.shop.ui.order.presenter.PackageViewer;

import app.adapter.FragmentAdapter;
import app.ui.widget.ToggleBoldTextView;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 快递单号详情
 */
public class LogisticsDetailActivity extends BaseTabLayoutActivity<ActivityLogisticsDetailLayoutBinding> implements PackageViewer {

    private static final String TAG = LogisticsDetailActivity.class.getSimpleName();

    /**
     * start and loadData use the same extra key, so the id put here is the one loadData passes to
     * packageList.
     */
    public static Intent start(Context context, String id) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("", id);
        return intent;
    }

    /**
     * Filled by packageSuccess; entry i gives the tab title for page i in fragments.
     */
    public ArrayList<PackageBean> list = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    private PackagePresenter presenter;
    private String id;

    /**
     * The presenter is made with the instance, before any lifecycle callback, so it is ready when
     * loadData runs.
     */
    public LogisticsDetailActivity() {
        presenter = new PackagePresenter(this);
        id = "";
    }

    @Override
    public String[] getIndicatorTxt() {
        // A fresh array is built from list on every call; an empty list gives an empty array.
        String[] txt = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            txt[i] = list.get(i).getName();
        }
        return txt;
    }

    @Override
    public MagicIndicator getIndicatorView() {
        return getBinding().tlLogistics.getMagicIndicator();
    }

    @Override
    public FragmentAdapter getPageAdapter() {
        return new FragmentAdapter(getSupportFragmentManager(), fragments);
    }

    @Override
    public IPagerIndicator getPageIndicator() {
        LinePagerIndicator indicator = new LinePagerIndicator(this);
        // MODE_EXACTLY draws the underline at the fixed 10dp width set below rather than at the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(DisplayUtil.dp2px(2.0F));
        indicator.setLineWidth(DisplayUtil.dp2px(10.0F));
        indicator.setYOffset(DisplayUtil.dp2px(5.0F));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setRoundRadius(DisplayUtil.dp2px(1.5f));
        indicator.setColors(ResourceUtil.getColor(R.color.ff5e25));
        return indicator;
    }

    @Override
    public IPagerTitleView getPagerTitleView(Context context, int index) {
        ToggleBoldTextView titleView = new ToggleBoldTextView(context);
        // The whole title array is rebuilt only to take one entry, so index must be below
        // list.size().
        titleView.setText(getIndicatorTxt()[index]);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setNormalColor(ResourceUtil.getColor(R.color.ff0000));
        titleView.setSelectedColor(ResourceUtil.getColor(R.color.ff5e25));
        // Tapping a title moves the pager to the same index, which is how a tab is tied to its
        // page.
        titleView.setOnClickListener(v -> getViewPager().setCurrentItem(index));
        return titleView;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public ViewPager getViewPager() {
        return getBinding().tlLogistics.getViewPager();
    }

    @Override
    public void loadData() {
        // The extra is read here and not in the constructor, because an activity's intent is only
        // set once it is attached.
        id = getIntent().getStringExtra("");
        showLoading();
        presenter.packageList(id);
    }

    @Override
    public void packageDetailFailed(long code, String msg) {
    }

    @Override
    public void packageDetailSuccess(String json) {
    }

    @Override
    public void packageFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void packageSuccess(List<PackageBean> list) {
        hideLoading();
        // The presenter's list replaces the field, and the cast needs it to be an ArrayList at
        // runtime.
        this.list = (ArrayList<PackageBean>) list;
        for (int i = 0; i < this.list.size(); i++) {
            // Fragments are built in list order from each package number, so they stay aligned
            // with the titles from getIndicatorTxt.
            LogisticsDetailFragment fragment = LogisticsDetailFragment.getInstance(this.list.get(i).getNumber());
            fragments.add(fragment);
        }
        // Runs after list and fragments are filled, the fields that getPageAdapter and
        // getIndicatorTxt build from.
        initViewPage();
        initMagicIndicator();
    }

    @Override
    public void setView(Bundle saved) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
    }
}
