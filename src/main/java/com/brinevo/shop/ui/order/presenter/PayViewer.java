/*
 * Receives PayPresenter's order status: the response string on success, or the error code and
 * message on failure.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import lib.base.core.mvp.BaseViewer;

public interface PayViewer extends BaseViewer {
    @Override
    FragmentActivity getActivity();

    void getAliPayResultSuccess(String data);

    void getAliPayResultFailed(long errorCode, String msg);
}
