/*
 * Wraps three verification requests: fetching an image code, asking for a code to be sent, and
 * checking a code. Each goes through HttpOperation with its own callback to VerifyCodeViewer.
 * Nothing here orders the three or blocks a second call while one is pending. The class keeps no
 * state between calls, so values such as imageCodeId and result must come from the caller. Each
 * callback drops its result when no viewer is attached.
 */
package com.brinevo.shop.ui.login.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.login.bean.ImageVerifyCodeBean;

import lib.base.core.mvp.BasePresenter;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeViewer> {
    private static final String TAG = "VerifyCodePresenter";

    public VerifyCodePresenter(VerifyCodeViewer viewer) {
        super(viewer);
    }

    /**
     * Takes no input; the server's answer arrives as an ImageVerifyCodeBean in
     * getImageCodeSuccess.
     */
    public void getImageVerifyCode() {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().getImageVerifyCode(),
                compositeDisposable, new HttpOperation.HttpCallback<ImageVerifyCodeBean>() {
                    @Override
                    public void onSuccess(ImageVerifyCodeBean response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().getImageCodeSuccess(response);
                    }

                    @Override
                    public void onFailed(String msg, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().getImageCodeFailed(code, msg);
                    }
                });
    }

    /**
     * All five strings are passed positionally to sendVerifyCode, so their order here must match
     * the API method's parameters. The plain response string goes to sendVerifyCodeSuccess.
     */
    public void sendVerifyCode(String decodeType, String imageCodeId, String phone, String result, String type) {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().sendVerifyCode(decodeType, imageCodeId, phone, result, type),
                compositeDisposable, new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().sendVerifyCodeSuccess(response);
                    }

                    @Override
                    public void onFailed(String msg, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        // The callback's (msg, code) is reordered to the viewer's (code, msg).
                        getViewer().sendVerifyCodeFailed(code, msg);
                    }
                });
    }

    /**
     * Passes code, phone and codeType unchecked; the response string goes to the viewer on
     * success.
     */
    public void verifyCode(String code, String phone, String codeType) {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().verifyCode(code, phone, codeType),
                compositeDisposable, new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().verifyCodeSuccess(response);
                    }

                    @Override
                    public void onFailed(String msg, long code) {
                        // Here code is the callback's error code, shadowing the verifyCode
                        // parameter of the same name.
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().verifyCodeFailed(code, msg);
                    }
                });
    }
}
