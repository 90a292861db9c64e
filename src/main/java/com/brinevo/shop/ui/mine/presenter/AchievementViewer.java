/*
 * Receives achievement results from AchievementPresenter as a failure or a success call.
 * getActivity narrows the base return type to FragmentActivity.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.mine.bean.GroupAchievementBean;

import lib.base.core.mvp.BaseViewer;

public interface AchievementViewer extends BaseViewer {

    String TAG = "AchievementViewer";

    @Override
    FragmentActivity getActivity();

    void achievementFailed(long code, String message);

    void achievementSuccess(GroupAchievementBean bean);

}
