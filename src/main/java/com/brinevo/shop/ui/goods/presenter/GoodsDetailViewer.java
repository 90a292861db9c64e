/*
 * Receives GoodsDetailPresenter's result: detailSuccess with the parsed bean, or detailFailed with
 * code then message.
 */
package com.brinevo.shop.ui.goods.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.goods.bean.GoodsDetailBean;

import lib.base.core.mvp.BaseViewer;

public interface GoodsDetailViewer extends BaseViewer {
    String TAG = "GoodsDetailViewer";

    void detailSuccess(GoodsDetailBean data);

    void detailFailed(long code, String message);

    @Override
    FragmentActivity getActivity();

}
