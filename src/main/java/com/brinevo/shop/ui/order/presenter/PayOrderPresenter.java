/*
 * Starts payment for an order through one of two endpoints chosen by the pay type string, then
 * hands the typed result or the failure code and message to the attached PayOrderViewer. Each
 * request goes through the shared HttpOperation singleton and is registered with the presenter's
 * compositeDisposable. Every callback first checks that a viewer is still attached, so a result
 * arriving after detachment is dropped.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;

import lib.base.core.mvp.BasePresenter;

public class PayOrderPresenter extends BasePresenter<PayOrderViewer> {

    private static final String TAG = "PayOrderPresenter";

    public PayOrderPresenter(PayOrderViewer viewer) {
        super(viewer);
    }

    /**
     * payType "1" sends orderPayAli and "2" sends orderPayWechat, each with that same digit as its
     * second argument. Any other value sends nothing and never calls the viewer, and a null
     * payType throws. position is not used in the request and only comes back unchanged with the
     * success.
     */
    public void pay(String orderId, String payType, int position) {
        if (payType.equals(String.valueOf(1))) {
            HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().orderPayAli(orderId, String.valueOf(1)), compositeDisposable, new HttpOperation.HttpCallback<AliBean>() {

                @Override
                public void onFailed(String msg, long code) {
                    if (getViewer() == null) {
                        return;
                    }
                    getViewer().payFailed(code, msg);
                }

                @Override
                public void onSuccess(AliBean data) {
                    if (getViewer() == null) {
                        return;
                    }
                    getViewer().payAliSuccess(data, position);
                }
            });
        }
        // This is a separate if rather than else-if, but the two values cannot both match, so at
        // most one request is sent.
        if (payType.equals(String.valueOf(2))) {
            HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().orderPayWechat(orderId, String.valueOf(2)), compositeDisposable, new HttpOperation.HttpCallback<WeChatPayBean>() {

                @Override
                public void onFailed(String msg, long code) {
                    if (getViewer() == null) {
                        return;
                    }
                    getViewer().payFailed(code, msg);
                }

                @Override
                public void onSuccess(WeChatPayBean data) {
                    if (getViewer() == null) {
                        return;
                    }
                    getViewer().payWechatSuccess(data, position);
                }
            });
        }
    }
}
