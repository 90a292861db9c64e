/*
 * Fetches the home page's banners, categories and recommended goods, one request per method, each
 * through the shared HttpOperation client with the presenter's compositeDisposable, and hands each
 * result or error to the HomeViewer. The three requests do not depend on each other, so they can
 * be called in any order or together. Each callback returns early when getViewer() is null.
 */
package com.brinevo.shop.ui.home.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.home.bean.BannerBean;
import com.brinevo.shop.ui.home.bean.CategoryBean;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.base.core.mvp.BasePresenter;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeViewer> {

    private static final String TAG = "HomePresenter";

    public HomePresenter(HomeViewer viewer) {
        super(viewer);
    }

    public void getBanner() {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().homeBanner(), compositeDisposable, new HttpOperation.HttpCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                // A null viewer leaves nothing to update, so the result is dropped instead of
                // being sent on.
                if (getViewer() == null) {
                    return;
                }
                getViewer().bannerSuccess(bannerBeans);
            }

            @Override
            public void onFailed(String errorInfo, long errorCode) {
                if (getViewer() == null) {
                    return;
                }
                // HttpCallback supplies (errorInfo, errorCode) while HomeViewer takes (errorCode,
                // errorInfo), so every failure callback here swaps the two to match.
                getViewer().bannerFailed(errorCode, errorInfo);
            }
        });
    }

    /**
     * The request does not use needInit; the callback captures it and passes it back unchanged
     * through categorySuccess, so the viewer gets the same flag the caller supplied.
     */
    public void getCategory(boolean needInit) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().homeCategory(), compositeDisposable, new HttpOperation.HttpCallback<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categoryBeans) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().categorySuccess(categoryBeans, needInit);
            }

            @Override
            public void onFailed(String errorInfo, long errorCode) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().categoryFailed(errorCode, errorInfo);
            }
        });
    }

    public void getRecommend() {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().homeRecommend(), compositeDisposable, new HttpOperation.HttpCallback<List<RecommendGoodsBean>>() {
            @Override
            public void onSuccess(List<RecommendGoodsBean> recommendGoodsBeans) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().recommendGoodsSuccess(recommendGoodsBeans);
            }

            @Override
            public void onFailed(String errorInfo, long errorCode) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().recommendGoodsFailed(errorCode, errorInfo);
            }
        });
    }
}
