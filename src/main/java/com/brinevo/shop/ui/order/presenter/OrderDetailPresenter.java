/*
 * Loads one order's details by order number through HttpOperation and passes the OrderDetailBean,
 * or the failure, to OrderDetailViewer. The callback is skipped when getViewer() returns null.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.order.bean.OrderDetailBean;

import lib.base.core.mvp.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailViewer> {

    private static final String TAG = "OrderDetailPresenter";

    public OrderDetailPresenter(OrderDetailViewer viewer) {
        super(viewer);
    }

    public void detail(String orderNo) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().orderDetail(orderNo), compositeDisposable, new HttpOperation.HttpCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                if (getViewer() == null) return;
                getViewer().detailSuccess(orderDetailBean);
            }

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) return;
                // The failure arguments are reordered from (msg, code) to (code, msg) for the
                // viewer.
                getViewer().detailFailed(code, msg);
            }
        });
    }

}
