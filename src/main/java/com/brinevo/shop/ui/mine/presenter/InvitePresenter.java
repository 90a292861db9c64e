/*
 * Submits an invite code, pages through the invite list, and loads the RecommendPeopleBean from
 * myRecommend, reporting each outcome to an InviteViewer. The three requests share no state. Each
 * callback checks getViewer() before forwarding.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.mine.bean.InviteBean;
import com.brinevo.shop.ui.mine.bean.RecommendPeopleBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class InvitePresenter extends BasePresenter<InviteViewer> {

    private static final String TAG = "InvitePresenter";

    public InvitePresenter(InviteViewer baseView) {
        super(baseView);
    }

    /**
     * Sends the code string as the only argument and forwards the raw string response to
     * addSuccess.
     */
    public void add(String code) {
        HttpOperation.getInstance().<String>request(HttpOperation.getInstance().getApi().addInviteCode(code),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    // Inside this callback, code means the long failure code, which shadows the
                    // invite code parameter of add.
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().addFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().addSuccess(response);
                    }
                });
    }

    /**
     * Page size is fixed at ten, and pageIndex goes out as text, so 3 becomes "3". Zero and
     * negative pages are not checked here, so which index counts as the first page is up to the
     * server.
     */
    public void list(int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("limit", "10");
        map.put("page", String.valueOf(pageIndex));
        // The whole page arrives as one InviteBean and goes to listSuccess. Whether rows are
        // appended or replaced is left to the viewer.
        HttpOperation.getInstance().<InviteBean>request(HttpOperation.getInstance().getApi().inviteList(map),
                compositeDisposable,
                new HttpOperation.HttpCallback<InviteBean>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().listFailed(code, message);
                    }

                    @Override
                    public void onSuccess(InviteBean response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().listSuccess(response);
                    }
                });
    }

    /**
     * Takes no arguments and passes the decoded RecommendPeopleBean to myRecommendSuccess.
     */
    public void myRecommend() {
        HttpOperation.getInstance().<RecommendPeopleBean>request(HttpOperation.getInstance().getApi().myRecommend(),
                compositeDisposable,
                new HttpOperation.HttpCallback<RecommendPeopleBean>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().myRecommendFailed(code, message);
                    }

                    @Override
                    public void onSuccess(RecommendPeopleBean response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().myRecommendSuccess(response);
                    }
                });
    }

}
