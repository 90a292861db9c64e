/*
 * Receives login results from LoginPresenter. Phone and WeChat login each have their own pair of
 * methods: a UserInfoBean on success, an error code and message on failure.
 */
package com.brinevo.shop.ui.login.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.login.bean.UserInfoBean;

import lib.base.core.mvp.BaseViewer;

public interface LoginViewer extends BaseViewer {
    String TAG = "LoginViewer";

    void loginSuccess(UserInfoBean userInfoBean);

    void loginFailed(long code, String message);

    void wechatLoginSuccess(UserInfoBean userInfoBean);

    void wechatLoginFailed(long code, String message);

    @Override
    FragmentActivity getActivity();
}
