/*
 * Sends single-order actions (cancel, confirm, remove, pay) through HttpOperation and reports each
 * result to OrderActionViewer. The caller's list position is never sent to the server. Each
 * callback keeps it and hands it back on success, so the view can update that row. Failures report
 * only a code and a message, in the opposite order from HttpCallback.onFailed.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;

import lib.base.core.mvp.BasePresenter;

public class OrderActionPresenter extends BasePresenter<OrderActionViewer> {

    private static final String TAG = "OrderActionPresenter";

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it at 0.
     */
    private int type;

    public OrderActionPresenter(OrderActionViewer viewer, int type) {
        super(viewer);
        this.type = type;
    }

    public OrderActionPresenter(OrderActionViewer viewer) {
        super(viewer);
    }


    public void cancel(String orderNo, int position) {
        // The order is identified by its order number, as it is in confirm.
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().orderCancel(orderNo), compositeDisposable, new HttpOperation.HttpCallback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getViewer() == null) return;
                getViewer().cancelSuccess(str, position);
            }

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) return;
                getViewer().cancelFailed(code, msg);
            }
        });
    }


    public void confirm(String orderNo, int position) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().orderConfirm(orderNo), compositeDisposable, new HttpOperation.HttpCallback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getViewer() == null) return;
                getViewer().confirmSuccess(str, position);
            }

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) return;
                getViewer().confirmFailed(code, msg);
            }
        });
    }


    /**
     * remove takes an id, unlike cancel and confirm, which take an order number.
     */
    public void remove(String id, int position) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().orderRemove(id), compositeDisposable, new HttpOperation.HttpCallback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getViewer() == null) return;
                getViewer().removeSuccess(str, position);
            }

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) return;
                getViewer().removeFailed(code, msg);
            }
        });
    }


    public void pay(String orderNo, String payType, int position) {
        // payType must not be null, since equals is called on it. "1" requests the Ali payment and
        // "2" the WeChat one, each sending that same digit as the second argument. Any other
        // string sends nothing, and no callback follows.
        if (payType.equals(String.valueOf(1))) {
            HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().orderPayAli(orderNo, String.valueOf(1)), compositeDisposable, new HttpOperation.HttpCallback<AliBean>() {
                @Override
                public void onSuccess(AliBean bean) {
                    if (getViewer() == null) return;
                    getViewer().payAliSuccess(bean, position);
                }

                @Override
                public void onFailed(String msg, long code) {
                    if (getViewer() == null) return;
                    getViewer().payFailed(code, msg);
                }
            });
        }

        if (payType.equals(String.valueOf(2))) {
            HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().orderPayWechat(orderNo, String.valueOf(2)), compositeDisposable, new HttpOperation.HttpCallback<WeChatPayBean>() {
                @Override
                public void onSuccess(WeChatPayBean bean) {
                    if (getViewer() == null) return;
                    getViewer().payWechatSuccess(bean, position);
                }

                @Override
                public void onFailed(String msg, long code) {
                    if (getViewer() == null) return;
                    // Both channels share payFailed, which carries no position.
                    getViewer().payFailed(code, msg);
                }
            });
        }
    }

}
