/*
 * The team performance screen. setView attaches a vertical list backed by AchievementListAdapter.
 * loadData shows a loading indicator and asks the presenter for the group figures. The presenter
 * answers through achievementSuccess or achievementFailed, and both hide the indicator. On
 * success, the total and today amounts go into the header labels and the entries go to the
 * adapter.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityAchievementLayoutBinding;
import com.brinevo.shop.ui.mine.adapter.AchievementListAdapter;
import com.brinevo.shop.ui.mine.bean.GroupAchievementBean;
import com.brinevo.shop.ui.mine.presenter.AchievementPresenter;
import com.brinevo.shop.ui.mine.presenter.AchievementViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;

public class AchievementActivity extends BaseActivity<ActivityAchievementLayoutBinding> implements AchievementViewer {
    private static final String TAG = AchievementActivity.class.getSimpleName();
    public AchievementListAdapter adapter;
    /**
     * Built at field initialization, with this activity as the viewer that receives the results.
     */
    private AchievementPresenter presenter = new AchievementPresenter(this);

    public static Intent start(Context context) {
        return new Intent(context, AchievementActivity.class);
    }

    @Override
    public void achievementFailed(long code, String msg) {
        hideLoading();
         ToastUtil.showError(this, msg);
    }

    @Override
    public void achievementSuccess(GroupAchievementBean data) {
        hideLoading();
        getBinding().tvTotal.setText("团队总业绩：" + data.getTotalAmount());
        getBinding().tvToday.setText("当日业绩：" + data.getTodayAmount());
        // Replaces the list contents with the new entries. This uses the adapter created in
        // setView.
        adapter.setCollection(data.getList());
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        showLoading();
        presenter.groupAchievement();
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AchievementListAdapter(this);
        getBinding().rvList.setAdapter(adapter);

    }
}
