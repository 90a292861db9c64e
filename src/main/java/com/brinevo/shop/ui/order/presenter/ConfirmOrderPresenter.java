/*
 * Handles the requests behind the checkout screen: it fetches the saved address list and creates
 * an order, passing each result or failure to ConfirmOrderViewer. Requests are registered on the
 * compositeDisposable from BasePresenter, and every callback returns early when getViewer() is
 * null.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;
import com.brinevo.shop.ui.mine.bean.AddressBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderViewer> {

    private static final String TAG = "ConfirmOrderPresenter";

    public ConfirmOrderPresenter(ConfirmOrderViewer viewer) {
        super(viewer);
    }

    public void addressList() {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().addressList(), compositeDisposable, new HttpOperation.HttpCallback<List<AddressBean>>() {
            @Override
            public void onSuccess(List<AddressBean> beanList) {
                if (getViewer() == null) return;
                getViewer().addressListSuccess(beanList);
            }

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) return;
                // HttpCallback gives (msg, code), and the viewer takes them in the order (code,
                // msg).
                getViewer().addressListFailed(code, msg);
            }
        });
    }

    public void createOrder(String name,String phone,String address, String bizNo, String goodsNumber, String goodsOrderType,
                            int payType, String remarks,String inviteCode,String orderPointsNo) {
        // All fields are sent as strings in one map, and the same map goes to whichever payment
        // endpoint is chosen. payType is turned into text here, so 2 becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        map.put("bizNo", bizNo);
        map.put("goodsNumber", goodsNumber);
        map.put("goodsOrderType", goodsOrderType);
        map.put("payType", String.valueOf(payType));
        map.put("remarks", remarks);
        map.put("name",name);
        map.put("phone",phone);
        map.put("inviteCode",inviteCode);
        map.put("orderPointsNo",orderPointsNo);

        // payType 2 goes to the WeChat endpoint and 1 to the Ali endpoint. Any other value sends
        // no request, so the viewer never gets a callback.
        if (payType == 2) {
            //微信
            HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().createOrderWechat(map), compositeDisposable, new HttpOperation.HttpCallback<WeChatPayBean>() {
                @Override
                public void onSuccess(WeChatPayBean bean) {
                    if (getViewer() == null) return;
                    getViewer().createOrderSuccessWeChat(bean);
                }

                @Override
                public void onFailed(String msg, long code) {
                    if (getViewer() == null) return;
                    getViewer().createOrderFailed(code, msg);
                }
            });

        }
        if (payType == 1) {
            //支付宝
            HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().createOrderAli(map), compositeDisposable, new HttpOperation.HttpCallback<AliBean>() {
                @Override
                public void onSuccess(AliBean bean) {
                    if (getViewer() == null) return;
                    getViewer().createOrderSuccessAli(bean);
                }

                @Override
                public void onFailed(String msg, long code) {
                    if (getViewer() == null) return;
                    // Both channels report failure through the same createOrderFailed.
                    getViewer().createOrderFailed(code, msg);
                }
            });
        }
    }

}
