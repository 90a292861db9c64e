/*
 * Callback contract for PayOrderPresenter: one failure method shared by both pay types and one
 * success method per type, each echoing back the position passed to pay.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;

import lib.base.core.mvp.BaseViewer;

public interface PayOrderViewer extends BaseViewer {

    String TAG = "PayOrderViewer";

    @Override
    FragmentActivity getActivity();

    /**
     * Takes the code before the message, which reverses the order HttpCallback.onFailed uses.
     */
    void payFailed(long errorCode, String errorMsg);

    void payAliSuccess(AliBean data, int position);

    void payWechatSuccess(WeChatPayBean bean, int position);
}
