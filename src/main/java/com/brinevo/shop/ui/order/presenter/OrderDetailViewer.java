/*
 * Receives the result of OrderDetailPresenter.detail: the detail bean on success, or a code and a
 * message on failure.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.order.bean.OrderDetailBean;

import lib.base.core.mvp.BaseViewer;

public interface OrderDetailViewer extends BaseViewer {

    String TAG = OrderDetailViewer.class.getSimpleName();

    void detailSuccess(OrderDetailBean bean);

    void detailFailed(long code, String msg);


    FragmentActivity getActivity();

}
