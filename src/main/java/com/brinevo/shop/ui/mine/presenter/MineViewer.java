/*
 * Receives the MyInfoBean, or a failure code and message, from MinePresenter. getActivity narrows
 * the base return type to FragmentActivity.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.home.bean.MyInfoBean;

import lib.base.core.mvp.BaseViewer;

public interface MineViewer extends BaseViewer {

    String TAG = "MineViewer";

    @Override
    FragmentActivity getActivity();

    void myInfoFailed(long code, String message);

    void myInfoSuccess(MyInfoBean bean);

}
