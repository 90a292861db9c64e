/*
 * Sends a new password to the server and reports the result to a ModifyPasswordViewer, checking
 * getViewer() for null in both callbacks.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;

import lib.base.core.mvp.BasePresenter;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordViewer> {

    private static final String TAG = "ModifyPasswordPresenter";

    public ModifyPasswordPresenter(ModifyPasswordViewer baseView) {
        super(baseView);
    }

    /**
     * Only the new password is sent, with no old password or confirmation value, so any matching
     * check has to happen before this call.
     */
    public void modifyPassword(String password) {
        HttpOperation.getInstance().<String>request(HttpOperation.getInstance().getApi().modifyPassword(password),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().modifyPasswordFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        // The response string is dropped; the viewer only learns that the request
                        // succeeded.
                        getViewer().modifyPasswordSuccess();
                    }
                });
    }

}
