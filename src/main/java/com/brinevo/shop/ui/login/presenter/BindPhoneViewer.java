/*
 * Screen side of phone binding: receives the success string, or the failure code and message.
 */
package com.brinevo.shop.ui.login.presenter;

import androidx.fragment.app.FragmentActivity;

import lib.base.core.mvp.BaseViewer;

public interface BindPhoneViewer extends BaseViewer {
    String TAG = "BindPhoneViewer";

    void bindSuccess(String token);

    void bindFailed(long code, String message);

    @Override
    FragmentActivity getActivity();
}
