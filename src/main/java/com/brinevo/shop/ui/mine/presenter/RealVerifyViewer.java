/*
 * Callbacks through which RealVerifyPresenter hands back the identity check result; getActivity is
 * redeclared to return FragmentActivity.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import lib.base.core.mvp.BaseViewer;

public interface RealVerifyViewer extends BaseViewer {

    String TAG = "RealVerifyViewer";
    @Override
    FragmentActivity getActivity();

    void verifySuccess(String data);

    void verifyFailed(long errCode,String errMsg);

}
