/*
 * Callbacks that OrderActionPresenter uses to report order actions. Each success carries the list
 * position given to the request so the view can update that row, while failures carry only a code
 * and a message. A Fragment meets getActivity through its own method.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;

import lib.base.core.mvp.BaseViewer;

public interface OrderActionViewer extends BaseViewer {

    String TAG = OrderActionViewer.class.getSimpleName();

    void cancelSuccess(String msg, int position);

    void confirmSuccess(String msg, int position);

    void removeSuccess(String msg, int position);

    void payAliSuccess(AliBean bean, int position);

    void payWechatSuccess(WeChatPayBean bean, int position);

    void payFailed(long code, String msg);

    void cancelFailed(long code, String msg);

    void confirmFailed(long code, String msg);

    void removeFailed(long code, String msg);

    FragmentActivity getActivity();

}
