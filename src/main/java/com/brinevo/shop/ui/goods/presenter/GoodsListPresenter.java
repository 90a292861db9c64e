/*
 * Loads pages of RecommendGoodsBean.Goods by category, by label or from the zero-vip list, ten
 * items per page, through HttpOperation. All three methods report to the same listSuccess and
 * listFailed, so a viewer that starts more than one of them cannot tell which request a result
 * belongs to. Results that arrive without a viewer are dropped, and failures are passed on as code
 * then message.
 */
package com.brinevo.shop.ui.goods.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListPresenter extends BasePresenter<GoodsListViewer> {

    private static final String TAG = "GoodsListPresenter";

    public GoodsListPresenter(GoodsListViewer viewer) {
        super(viewer);
    }

    /**
     * Sends the category under "goodsCategoryNo" and the page as its decimal string, e.g. 2
     * becomes "2".
     */
    public void getList(int page, String goodsCategoryNo) {

        Map<String, String> params = new HashMap<>();

        params.put("limit", "10");
        params.put("page", String.valueOf(page));
        params.put("goodsCategoryNo", goodsCategoryNo);

        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().goodsList(params),
                compositeDisposable, new HttpOperation.HttpCallback<List<RecommendGoodsBean.Goods>>() {

                    @Override
                    public void onSuccess(List<RecommendGoodsBean.Goods> data) {
                        // Skips the callback once the viewer has been detached; the same check
                        // guards every callback in this class.
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().listSuccess(data);
                    }

                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().listFailed(code, message);
                    }
                });
    }

    /**
     * Pages the same way as getList, but sends the label number under the key "labelNo" through
     * goodsListLabel.
     */
    public void getListLabel(int page, String goodsLabelNo) {

        Map<String, String> params = new HashMap<>();

        params.put("limit", "10");
        params.put("page", String.valueOf(page));
        params.put("labelNo", goodsLabelNo);

        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().goodsListLabel(params),
                compositeDisposable, new HttpOperation.HttpCallback<List<RecommendGoodsBean.Goods>>() {

                    @Override
                    public void onSuccess(List<RecommendGoodsBean.Goods> data) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().listSuccess(data);
                    }

                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().listFailed(code, message);
                    }
                });
    }

    /**
     * The parameter order is reversed from getList, with category first and page second. The API
     * call takes limit, page and category as positional strings instead of a map.
     */
    public void zeroVipGoodsList(String goodsCategoryNo, int page) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().zeroVipGoodsList("10", String.valueOf(page), goodsCategoryNo),
                compositeDisposable, new HttpOperation.HttpCallback<List<RecommendGoodsBean.Goods>>() {

                    @Override
                    public void onSuccess(List<RecommendGoodsBean.Goods> data) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().listSuccess(data);
                    }

                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().listFailed(code, message);
                    }
                });
    }

}
