/*
 * Receives the outcomes of VerifyCodePresenter's three requests, with one success and one failure
 * method each. Success gives an ImageVerifyCodeBean or a plain string; failure gives an error code
 * and message.
 */
package com.brinevo.shop.ui.login.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.login.bean.ImageVerifyCodeBean;

import lib.base.core.mvp.BaseViewer;

public interface VerifyCodeViewer extends BaseViewer {
    String TAG = "VerifyCodeViewer";

    void getImageCodeSuccess(ImageVerifyCodeBean imageVerifyCodeBean);

    void getImageCodeFailed(long code, String message);

    void sendVerifyCodeSuccess(String message);

    void sendVerifyCodeFailed(long code, String message);

    void verifyCodeSuccess(String message);

    void verifyCodeFailed(long code, String message);

    @Override
    FragmentActivity getActivity();
}
