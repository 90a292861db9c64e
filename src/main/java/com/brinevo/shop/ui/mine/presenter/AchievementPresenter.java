/*
 * Fetches group achievement data through the shared HttpOperation singleton and forwards the
 * outcome to an AchievementViewer. The request is passed the presenter's compositeDisposable. Each
 * callback checks getViewer() first, so a null viewer turns the result into a no-op.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.mine.bean.GroupAchievementBean;

import lib.base.core.mvp.BasePresenter;

public class AchievementPresenter extends BasePresenter<AchievementViewer> {

    private static final String TAG = "AchievementPresenter";

    public AchievementPresenter(AchievementViewer baseView) {
        super(baseView);
    }

    /**
     * Each call issues one request. The GroupAchievementBean response goes to achievementSuccess
     * unchanged. Failures arrive as message then code and are handed on in the other order, as
     * code then message.
     */
    public void groupAchievement() {
        HttpOperation.getInstance().<GroupAchievementBean>request(HttpOperation.getInstance().getApi().groupAchievement(),
                compositeDisposable,
                new HttpOperation.HttpCallback<GroupAchievementBean>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().achievementFailed(code, message);
                    }

                    @Override
                    public void onSuccess(GroupAchievementBean response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().achievementSuccess(response);
                    }
                });
    }

}
