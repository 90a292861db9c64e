/*
 * Callbacks that ConfirmOrderPresenter uses for the address list and for order creation.
 * Order-creation success is split by payment channel, while failure is shared and takes the code
 * before the message.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;
import com.brinevo.shop.ui.mine.bean.AddressBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface ConfirmOrderViewer extends BaseViewer {

    String TAG = ConfirmOrderViewer.class.getSimpleName();

    void addressListSuccess(List<AddressBean> beanList);

    void addressListFailed(long code, String msg);

    void createOrderSuccessAli(AliBean bean);

    void createOrderSuccessWeChat(WeChatPayBean bean);

    void createOrderFailed(long code, String msg);

    FragmentActivity getActivity();

}
