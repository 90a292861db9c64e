/*
 * Callbacks for GoodsListPresenter. Every list request, whatever its filter, ends in listSuccess
 * or in listFailed with code then message.
 */
package com.brinevo.shop.ui.goods.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface GoodsListViewer extends BaseViewer {
    String TAG = "GoodsListViewer";

    void listSuccess(List<RecommendGoodsBean.Goods> data);

    void listFailed(long code, String message);

    @Override
    FragmentActivity getActivity();
}
