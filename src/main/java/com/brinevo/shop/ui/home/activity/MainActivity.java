/*
 * Hosts the three main tab fragments (home, order, mine) in a bottom navigation bar. It also asks
 * for the phone-state permission from loadData, and lets a BackPressHandler consume back presses
 * first. The first tab is always reachable. Selecting any other tab while
 * ShoppingApplication.loggedIn is false opens the login screen instead. A RefreshEvent posted on
 * the default EventBus with the home-refresh code switches the bar back to tab 0. The bus
 * registration made in setView is undone in onDestroy.
 */
package com.brinevo.shop.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.project.common.navigation.tabbar.easynavigation.view.EasyNavigationBar;
import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityMainLayoutBinding;
import com.brinevo.shop.ui.home.fragment.HomeFragment;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.login.activity.LoginActivity;
import com.brinevo.shop.ui.mine.event.RefreshEvent;
import com.brinevo.shop.ui.order.fragment.OrderFragment;

import lib.base.core.mvp.BasePresenter;
import lib.common.base.widget.navigation.tab.anim.TabAnimation;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.common.base.util.BackPressHandler;
import lib.base.core.util.DisplayUtil;
import lib.permission.model.PermissionInfo;
import app.ui.common.util.permission.PermissionListener;
import app.ui.common.util.permission.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainLayoutBinding> {
    //控制底部导航栏要显示的文字
    private String[] tabText;
    //底部的每个item的fragment
    private List<Fragment> fragmentList = new ArrayList<>();
    //底部导航栏图标
    private int[] normalIcon = {R.drawable.tab_home_normal, R.drawable.tab_order_normal, R.drawable.tab_mine_normal};
    /**
     * Both icon arrays are paired by index with tabText and fragmentList, so their order (home,
     * order, mine) has to match the order of the fragments added in initNavigation.
     */
    private int[] selectIcon = {R.drawable.tab_home_selected, R.drawable.tab_order_selected, R.drawable.tab_mine_selected};
    /**
     * Built once per activity instance and asked first on every back press; see onBackPressed.
     */
    private BackPressHandler pressHandle = new BackPressHandler(this);

    /**
     * 申请权限
     */
    private void applyPermission() {
        // Only READ_PHONE_STATE is requested. A grant needs no action. A plain refusal and a
        // refusal where a rationale should be shown get different toast texts.
        PermissionRequester.with(this)
                .request(new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull PermissionInfo info) {

                    }

                    @Override
                    public void permissionRejected(PermissionInfo info) {
                        ToastUtil.showToast(getActivity(), "您拒绝了权限，可能无法使用部分功能，可在应用管理中打开相关权限");
                    }

                    @Override
                    public void permissionShouldShowRequestPermissionRationale(PermissionInfo info) {
                        ToastUtil.showToast(getActivity(), "您拒绝了权限，可能无法使用部分功能");
                    }
                }, Manifest.permission.READ_PHONE_STATE);
    }

    //初始化底部导航栏
    private void initNavigation() {
        // The string-array entries become the tab labels, taken by index alongside the icon arrays
        // and the fragment list.
        tabText = getResources().getStringArray(R.array.task_navigation);

        // Entries are appended to fragmentList, so after one call it holds three fragments, and
        // position 0 is the home fragment that both the tab listener and refreshEvent treat as tab
        // 0.
        fragmentList.add(HomeFragment.getInstance());
        fragmentList.add(OrderFragment.getInstance());
        fragmentList.add(MineFragment.getInstance());

        getBinding().nbHomeBar
                .builder()
                .tabText(tabText)
                .normalIconRes(normalIcon)
                .selectIconRes(selectIcon)
                .fragmentList(fragmentList)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(24)
                .tabTextSize(12)
                .tabTextTopMargin(5)
                .normalTextColor(ResourceUtil.getColor(R.color.gray_32))
                .selectTextColor(ResourceUtil.getColor(R.color.red_ff))
                .iconScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navBackgroundColor(ResourceUtil.getColor(R.color.white))
                .setOnTabSelectListener(new EasyNavigationBar.OnTabSelectListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Only tab 0 is open to logged-out users. For example, tapping position 2
                        // while loggedIn is false starts LoginActivity and returns true, so the
                        // tap is intercepted, per the inline note.
                        if (position != 0 && !ShoppingApplication.loggedIn) {
                            startActivityWithAnimation(LoginActivity.start(getActivity()));
                            return true;//拦截事件，没有继续点击
                        }
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        // Returns true for every position, so re-selecting any tab is intercepted
                        // the same way as a blocked selection.
                        return true;
                    }
                })
                .enableBoundary(true)
                .setSmoothScroll(false)
                .setCurrentTab(0)
                .setTabAnimation(TabAnimation.BounceIn)
                .tabHeight(60)
                .dividerHeight(DisplayUtil.dp2px(1))
                .dividerColor(Color.parseColor("#33747577"))
                .setTabEnabled(true)
                .msgOffsetX(-3)
                .msgOffsetY(-3)
                .msgSize(8)
                .hintOffsetX(-10)
                .hintOffsetY(-10)
                .hintTextSize(9)
                .hintSize(18)
                .msgPadding(5)
                .setMsgWidth(50)
                .setMsgHeight(40)
                .setTabMode(1)
                .setDoubleClickAction(() -> {
                })
                .build();
    }

    /**
     * Builds only the explicit intent; the caller decides how to start it.
     */
    public static Intent start(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void loadData() {
        //请求权限
        applyPermission();
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used here, so null is returned.
        return null;
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when handleBackPress returns false; a true result
        // means the handler consumed the key.
        if (!pressHandle.handleBackPress(KeyEvent.KEYCODE_BACK)) {
            super.onBackPressed();
        }
    }

    //销毁activity
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in setView, so this activity stops receiving RefreshEvent
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which is what allows the navigation
     * bar to be touched here; event codes other than EVENT_REFRESH_HOME are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getEvent() == RefreshEvent.EVENT_REFRESH_HOME) {
            //切换到首页
            getBinding().nbHomeBar.setCurrentTab(0, false, true);
        }
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        // Registration must precede any RefreshEvent that the activity is meant to receive; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        //初始化底部导航栏
        initNavigation();
    }
}
