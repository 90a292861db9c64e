/*
 * Callbacks that HomePresenter calls on the home screen: one success and one failure method for
 * each of banners, categories and recommended goods, with each failure passing the error code
 * before its message.
 */
package com.brinevo.shop.ui.home.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.home.bean.BannerBean;
import com.brinevo.shop.ui.home.bean.CategoryBean;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface HomeViewer extends BaseViewer {

    public static final String TAG = "HomeViewer";

    /**
     * Redeclared so that implementers must return a FragmentActivity.
     */
    @Override
    FragmentActivity getActivity();

    void bannerSuccess(List<BannerBean> data);

    void bannerFailed(long errorCode, String errorInfo);

    void categorySuccess(List<CategoryBean> data, boolean needInit);

    void categoryFailed(long errorCode, String errorInfo);

    void recommendGoodsSuccess(List<RecommendGoodsBean> data);

    void recommendGoodsFailed(long errorCode, String errorInfo);
}
