/*
 * Fetches userInfo and passes the result to a MineViewer. The response is decoded as MyInfoBean
 * from the home package, and failures arrive as a code and a message.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.home.bean.MyInfoBean;

import lib.base.core.mvp.BasePresenter;

public class MinePresenter extends BasePresenter<MineViewer> {

    private static final String TAG = "MinePresenter";

    public MinePresenter(MineViewer baseView) {
        super(baseView);
    }

    /**
     * Each call starts a fresh request and nothing is cached, so repeated calls issue repeated
     * requests. A null getViewer() drops the result.
     */
    public void getMyInfo() {
        HttpOperation.getInstance().<MyInfoBean>request(HttpOperation.getInstance().getApi().userInfo(),
                compositeDisposable,
                new HttpOperation.HttpCallback<MyInfoBean>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().myInfoFailed(code, message);
                    }

                    @Override
                    public void onSuccess(MyInfoBean response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().myInfoSuccess(response);
                    }
                });
    }

}
