/*
 * Sends a phone-binding request through HttpOperation and passes the outcome to the attached
 * BindPhoneViewer.
 */
package com.brinevo.shop.ui.login.presenter;

import com.brinevo.shop.http.HttpOperation;

import lib.base.core.mvp.BasePresenter;

public class BindPhonePresenter extends BasePresenter<BindPhoneViewer> {
    private static final String TAG = "BindPhonePresenter";

    public BindPhonePresenter(BindPhoneViewer viewer) {
        super(viewer);
    }

    /**
     * verCode, phone and type go to bindPhone in that order, and the response string is handed to
     * bindSuccess.
     */
    public void bind(String verCode, String phone, String type) {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().bindPhone(verCode, phone, type),
                compositeDisposable, new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // When getViewer() returns null the result is dropped.
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().bindSuccess(response);
                    }

                    @Override
                    public void onFailed(String msg, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        // HttpCallback supplies (msg, code) but the viewer takes (code, msg), so
                        // the arguments are swapped here.
                        getViewer().bindFailed(code, msg);
                    }
                });
    }
}
