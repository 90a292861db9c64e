/*
 * Sends a new password to the setPassword API through the HttpOperation singleton and routes the
 * String result to a SetPasswordViewer. The request is tracked by the presenter's
 * compositeDisposable. A null viewer makes either callback return without effect.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;

import lib.base.core.mvp.BasePresenter;

public class SetPasswordPresenter extends BasePresenter<SetPasswordViewer> {

    private static final String TAG = "SetPasswordPresenter";
    public SetPasswordPresenter(SetPasswordViewer viewer) {
        super(viewer);
    }

    /**
     * The password is passed to the API exactly as given; no length or content check happens here.
     */
    public void setPassword(String password) {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().setPassword(password),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String errMsg, long errCode) {
                        if (getViewer() == null) {
                            return;
                        }
                        // The callback's (errMsg, errCode) order is reversed for the viewer.
                        getViewer().setFailed(errCode,errMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().setSuccess(data);
                    }
                });
    }
}
