/*
 * Receives sign-up results: the UserInfoBean on success, or the error code and message on failure.
 */
package com.brinevo.shop.ui.login.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.login.bean.UserInfoBean;

import lib.base.core.mvp.BaseViewer;

public interface SignUpViewer extends BaseViewer {
    String TAG = "SignUpViewer";

    void signUpSuccess(UserInfoBean userInfoBean);

    void signUpFailed(long code, String message);

    @Override
    FragmentActivity getActivity();
}
