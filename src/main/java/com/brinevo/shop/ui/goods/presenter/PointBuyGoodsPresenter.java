/*
 * Requests one page of goods for a given goodsType and reports it to PointBuyGoodsViewer through
 * goodsSuccess or goodsFailed. Like the other presenters, it registers the request with
 * compositeDisposable and drops results once getViewer() returns null.
 */
package com.brinevo.shop.ui.goods.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.base.core.mvp.BasePresenter;

import java.util.List;

public class PointBuyGoodsPresenter extends BasePresenter<PointBuyGoodsViewer> {

    private static final String TAG = "PointBuyGoodsPresenter";

    public PointBuyGoodsPresenter(PointBuyGoodsViewer viewer) {
        super(viewer);
    }

    /**
     * The page size here is the int 10 rather than the string used by the map-based list calls,
     * and failures are passed on as code then message.
     */
    public void goods(String goodsType, int page) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().pointBuyGoods(goodsType, 10, page),
                compositeDisposable, new HttpOperation.HttpCallback<List<RecommendGoodsBean.Goods>>() {

                    @Override
                    public void onSuccess(List<RecommendGoodsBean.Goods> data) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().goodsSuccess(data);
                    }

                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().goodsFailed(code, message);
                    }
                });
    }

}
