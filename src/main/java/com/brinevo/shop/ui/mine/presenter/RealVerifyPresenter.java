/*
 * Sends a name and ID card number to the realVerify API through the HttpOperation singleton and
 * reports the outcome to a RealVerifyViewer. The request is registered with the presenter's
 * compositeDisposable. Each callback returns without effect when getViewer() returns null.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RealVerifyPresenter extends BasePresenter<RealVerifyViewer> {

    private static final String TAG = "RealVerifyPresenter";
    public RealVerifyPresenter(RealVerifyViewer viewer) {
        super(viewer);
    }

    public void verify(String idCard,String name) {
        Map<String,String> params = new HashMap<>();
        params.put("idCard",idCard);
        params.put("name",name);

        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().realVerify(params),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String errMsg, long errCode) {
                        if (getViewer() == null) {
                            return;
                        }
                        // The argument order flips here: the callback receives (errMsg, errCode)
                        // but the viewer takes (errCode, errMsg).
                        getViewer().verifyFailed(errCode,errMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().verifySuccess(data);
                    }
                });
    }
}
