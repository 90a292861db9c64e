/*
 * Runs two login requests through HttpOperation: a phone login built from a parameter map, and a
 * WeChat one sent with a single code. Each outcome is reported to LoginViewer. Every callback
 * first checks that getViewer() is non-null and drops the result otherwise.
 */
package com.brinevo.shop.ui.login.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.login.bean.UserInfoBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginViewer> {
    private static final String TAG = "LoginPresenter";

    public LoginPresenter(LoginViewer viewer) {
        super(viewer);
    }

    public void login(String code, String loginType, String phone, String pwd) {
        // All four keys are put even when a value is null, since HashMap accepts null values, so
        // the map always holds code, loginType, phone and pwd.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("loginType", loginType);
        params.put("phone", phone);
        params.put("pwd", pwd);
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().login(params),
                compositeDisposable, new HttpOperation.HttpCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().loginSuccess(response);
                    }

                    @Override
                    public void onFailed(String msg, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        // Callback order is (msg, code), while the viewer expects (code, msg).
                        getViewer().loginFailed(code, msg);
                    }
                });
    }

    /**
     * Sends the code to the bindWechat endpoint but reports through the wechatLogin callbacks with
     * a UserInfoBean.
     */
    public void wechatLogin(String code) {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().bindWechat(code),
                compositeDisposable, new HttpOperation.HttpCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().wechatLoginSuccess(response);
                    }

                    @Override
                    public void onFailed(String msg, long code) {
                        // Inside onFailed, code is the callback's error code, shadowing the
                        // method's code parameter.
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().wechatLoginFailed(code, msg);
                    }
                });
    }
}
