/*
 * Callbacks for PointDetailPresenter.pointDetail: the whole PointDetailBean on success, or the
 * error code and then the message on failure.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.order.bean.PointDetailBean;

import lib.base.core.mvp.BaseViewer;

public interface PointDetailViewer extends BaseViewer {

    String TAG = "PointDetailViewer";

    @Override
    FragmentActivity getActivity();

    void detailSuccess(PointDetailBean data);

    void detailFailed(long errorCode, String errorMsg);
}
