/*
 * Fetches the status of one order and forwards the raw string result, or the failure, to PayViewer
 * through the AliPay-named callbacks. The request itself carries only the order id and no pay
 * type. Callbacks do nothing once the viewer is detached.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;

import lib.base.core.mvp.BasePresenter;

public class PayPresenter extends BasePresenter<PayViewer> {

    private final String TAG = PayPresenter.class.getSimpleName();

    public PayPresenter(PayViewer viewer) {
        super(viewer);
    }

    public void getOrderStatus(String orderId) {
        // The request is registered with the compositeDisposable inherited from BasePresenter,
        // like every presenter in this package.
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().getOrderStatus(orderId), compositeDisposable, new HttpOperation.HttpCallback<String>() {

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().getAliPayResultFailed(code,msg);
            }

            @Override
            public void onSuccess(String data) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().getAliPayResultSuccess(data);
            }
        });
    }
}
