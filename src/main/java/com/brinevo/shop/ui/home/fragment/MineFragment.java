/*
 * Shows the signed-in user's profile page: clicks on the header and rows open the settings,
 * collection, invite, address, balance, points, invite-code and contact screens, and MinePresenter
 * fetches the profile that myInfoSuccess draws into the views. The profile is fetched when the
 * page becomes visible and on pull-to-refresh. EventBus RefreshEvents change the name or avatar in
 * place. A static cache and the time the page was last hidden decide whether showing the page
 * fetches again.
 */
package com.brinevo.shop.ui.home.fragment;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.R;
import com.brinevo.shop.databinding.FragmentMineLayoutBinding;
import com.brinevo.shop.ui.home.bean.MyInfoBean;
import com.brinevo.shop.ui.mine.activity.AddressListActivity;
import com.brinevo.shop.ui.mine.activity.ContactUsActivity;
import com.brinevo.shop.ui.mine.activity.GoodsCollectionActivity;
import com.brinevo.shop.ui.mine.activity.InviteActivity;
import com.brinevo.shop.ui.mine.activity.InviteCodeActivity;
import com.brinevo.shop.ui.mine.activity.RemainActivity;
import com.brinevo.shop.ui.mine.activity.SettingActivity;
import com.brinevo.shop.ui.mine.event.RefreshEvent;
import com.brinevo.shop.ui.mine.presenter.MinePresenter;
import com.brinevo.shop.ui.mine.presenter.MineViewer;
import com.brinevo.shop.ui.order.activity.PointDetailActivity;

import lib.base.core.image.ImageLoader;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import app.ui.common.util.DrawableUtil;
import app.ui.common.MainHandler;
import app.ui.common.TimeUtils;
import app.fragment.RefreshFragment;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends RefreshFragment<FragmentMineLayoutBinding> implements MineViewer {

    private static final String TAG = MineFragment.class.getSimpleName();
    /**
     * Built when the field is initialised, with this fragment as its viewer; getPresenter returns
     * this same instance, and every profile fetch goes through it.
     */
    private MinePresenter minePresenter = new MinePresenter(this);

    /**
     * Static, so the last fetched profile outlives this instance and is shared by every
     * MineFragment; setUserVisibleHint checks only whether it is null, while the views are filled
     * from the bean passed to myInfoSuccess.
     */
    public static MyInfoBean userInfo;
    /**
     * Wall-clock millis of the last time the page was hidden; it starts at 0, so the first show
     * after creation always passes the 10-second check even when userInfo is already set.
     */
    private long lastTime = 0;

    public TextToSpeech tts;

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        // Registering lets refreshEvent receive name and avatar updates posted elsewhere; the
        // unregister in onDestroy pairs with it.
        EventBus.getDefault().register(this);

        // 设置图标(右上
        getBinding().ctTitle.getTvRight().setCompoundDrawables(DrawableUtil.getDrawable(getContext(), R.drawable.mine_set), null, null, null);
        getBinding().ctTitle.getTvRight().setOnClickListener((v) -> {
            startActivityWithAnimation(SettingActivity.start(getContext()));
        });
        //返回图标
        getBinding().ctTitle.getTvBack().setVisibility(View.INVISIBLE);

        //跳转我的收藏
        getBinding().tvMyCollection.setOnClickListener((view) -> {
            startActivityWithAnimation(GoodsCollectionActivity.start(getContext()));
        });

        // 跳转至我的屯集
        getBinding().tvMyInvite.setOnClickListener((view) -> {
            startActivityWithAnimation(InviteActivity.start(getContext()));
        });

        //更换地址
        getBinding().tvAddress.setOnClickListener((v) -> {
            startActivityWithAnimation(AddressListActivity.start(getContext(), "", 1));
        });

        //余额页面
        getBinding().llRemain.setOnClickListener((v) -> {
            startActivityWithAnimation(RemainActivity.start(getContext()));
        });

        //残值页面
        getBinding().llPoint.setOnClickListener((v) -> {
            startActivityWithAnimation(PointDetailActivity.start(getContext()));
        });

        getBinding().tvInviteCode.setOnClickListener((view) -> {
            startActivityWithAnimation(InviteCodeActivity.start(getContext()));
        });

        getBinding().tvOnlineService.setOnClickListener((view) -> {
            startActivityWithAnimation(ContactUsActivity.start(getContext()));
        });
    }

    @Override
    public void myInfoSuccess(MyInfoBean userInfo) {
        // The loading indicator and the refresh spinner stop first, so both end whether the fetch
        // came from becoming visible or from pull-to-refresh.
        hideLoading();
        finishRefresh();
        //设置界面数据
        MineFragment.userInfo = userInfo;
        initMyInfo(userInfo);
    }

    private void initMyInfo(MyInfoBean bean) {
        // INVISIBLE rather than GONE keeps the company line's space in the layout, so the rows
        // below stay in place when there is no company.
        if (TextUtils.isEmpty(bean.getSubCompany())) {
            getBinding().tvCompany.setVisibility(View.INVISIBLE);
        } else {
            getBinding().tvCompany.setVisibility(View.VISIBLE);
        }
        getBinding().tvCompany.setText(bean.getSubCompany());
        ImageLoader.getInstance().load(getBinding().ivAvatar, bean.getAvatar());
        getBinding().tvName.setText(bean.getName());
        // Only levels 1 to 5 map to a badge; any other value leaves whatever image ivLevel already
        // shows, so a level-0 profile loaded after a level-3 one keeps the level-3 badge.
        switch (bean.getLevel()) {
            case 1:
                getBinding().ivLevel.setImageResource(R.drawable.level_1);
                break;
            case 2:
                getBinding().ivLevel.setImageResource(R.drawable.level_2);
                break;
            case 3:
                getBinding().ivLevel.setImageResource(R.drawable.level_3);
                break;
            case 4:
                getBinding().ivLevel.setImageResource(R.drawable.level_4);
                break;
            case 5:
                getBinding().ivLevel.setImageResource(R.drawable.level_5);
                break;
        }
        getBinding().tvMoney.setText(bean.getMoney());
        getBinding().tvPoint.setText(bean.getPoint());
    }

    @Override
    public void myInfoFailed(long code, String message) {
        // userInfo is left as it was, so the page keeps the earlier data and the next show follows
        // the same cache and 10-second rules.
        hideLoading();
        finishRefresh();
        ToastUtil.show(getContext(), message);
    }

    @Override
    public BasePresenter getPresenter() {
        return minePresenter;
    }

    /**
     * Runs on the main thread because it writes to views; the two checks are independent, and
     * events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getEvent() == RefreshEvent.EVENT_REFRESH_NAME) {
            getBinding().tvName.setText(event.getValue());
        }
        if (event.getEvent() == RefreshEvent.EVENT_REFRESH_AVATAR) {
            ImageLoader.getInstance().load(getBinding().ivAvatar, event.getValue());
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getBinding().srlLayout;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return null;
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        // Pull-to-refresh always fetches and ignores the 10-second rule; finishRefresh in either
        // result callback closes the spinner.
        return refreshLayout -> {
            minePresenter.getMyInfo();
        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetch when the page is shown with no cached profile, or when it was hidden more than 10
        // seconds ago; hidden at 1,000,000 ms and shown at 1,008,000 ms gives 8,000, so no fetch,
        // while a show at 1,012,000 ms gives 12,000 and fetches.
        if (isVisibleToUser) {
            if (userInfo == null) {
                minePresenter.getMyInfo();
            } else {
                // 距上次隐藏超过10秒才重新拉取
                if (System.currentTimeMillis() - lastTime > 10 * 1000) {
                    minePresenter.getMyInfo();
                }
            }
        } else {
            lastTime = System.currentTimeMillis();
        }
    }

    private void initTTS() {
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

            }

            @Override
            public void onDone(String utteranceId) {
                MainHandler.getInstance().postDelayed(2000L, new Runnable() {
                    @Override
                    public void run() {
                        tts.speak(TimeUtils.formatDate(System.currentTimeMillis(), "HH:mm:ss"), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(System.currentTimeMillis()));
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {

            }
        });
    }

    private void startTTS() {
        if (tts.isSpeaking()) {
            tts.stop();
        } else {
            tts.speak(TimeUtils.formatDate(System.currentTimeMillis(), "HH:mm:ss"), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bus's reference, so no RefreshEvent reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
