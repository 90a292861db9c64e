/*
 * Sends a sign-up request built from a parameter map through HttpOperation and reports either a
 * UserInfoBean or an error to SignUpViewer.
 */
package com.brinevo.shop.ui.login.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.login.bean.UserInfoBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class SignUpPresenter extends BasePresenter<SignUpViewer> {
    private static final String TAG = "SignUpPresenter";

    public SignUpPresenter(SignUpViewer viewer) {
        super(viewer);
    }

    public void signUp(String verCode, String inviteCode, String phoneNumber) {
        // verCode is sent under the key code and phoneNumber under phone; all three keys are put
        // even when a value is null.
        Map<String, String> params = new HashMap<>();
        params.put("code", verCode);
        params.put("inviteCode", inviteCode);
        params.put("phone", phoneNumber);
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().signUp(params),
                compositeDisposable, new HttpOperation.HttpCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean response) {
                        // Results are dropped when getViewer() returns null.
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().signUpSuccess(response);
                    }

                    @Override
                    public void onFailed(String msg, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        // msg and code arrive in the opposite order to signUpFailed's parameters.
                        getViewer().signUpFailed(code, msg);
                    }
                });
    }
}
