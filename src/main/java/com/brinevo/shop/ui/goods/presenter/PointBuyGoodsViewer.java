/*
 * Receives PointBuyGoodsPresenter results: goodsSuccess with a page of goods, or goodsFailed with
 * code then message. getActivity is redeclared to return FragmentActivity.
 */
package com.brinevo.shop.ui.goods.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface PointBuyGoodsViewer extends BaseViewer {
    String TAG = "PointBuyGoodsViewer";

    void goodsSuccess(List<RecommendGoodsBean.Goods> data);

    void goodsFailed(long code, String message);

    @Override
    FragmentActivity getActivity();
}
