/*
 * Fetches one product's GoodsDetailBean by id and fromPayment through HttpOperation and reports
 * the result to GoodsDetailViewer. The request registers with the inherited compositeDisposable,
 * and results that arrive while getViewer() is null are dropped.
 */
package com.brinevo.shop.ui.goods.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.goods.bean.GoodsDetailBean;

import lib.base.core.mvp.BasePresenter;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailViewer> {

    private static final String TAG = "GoodsDetailPresenter";

    public GoodsDetailPresenter(GoodsDetailViewer viewer) {
        super(viewer);
    }

    /**
     * fromPayment is passed straight to the API call. Failures reach detailFailed with the code
     * first, the reverse of the callback's order.
     */
    public void getDetail(String id, String fromPayment) {

        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().goodsDetail(id, fromPayment),
                compositeDisposable, new HttpOperation.HttpCallback<GoodsDetailBean>() {

                    @Override
                    public void onSuccess(GoodsDetailBean data) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().detailSuccess(data);
                    }

                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().detailFailed(code, message);
                    }
                });
    }

}
