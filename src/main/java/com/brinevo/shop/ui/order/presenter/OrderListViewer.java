/*
 * Receives one page of orders from OrderListPresenter, or a code and a message on failure. Neither
 * callback says which page was requested.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.order.bean.OrderBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface OrderListViewer extends BaseViewer {

    String TAG = OrderListViewer.class.getSimpleName();

    void listSuccess(List<OrderBean> list);

    void listFailed(long code, String msg);


    FragmentActivity getActivity();

}
