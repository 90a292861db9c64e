/*
 * Callbacks for PointReleasePresenter: the PointReleaseBean on success, or the error code and then
 * the message on failure.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.order.bean.PointReleaseBean;

import lib.base.core.mvp.BaseViewer;

public interface PointReleaseViewer extends BaseViewer {

    String TAG = "PointReleaseViewer";

    @Override
    FragmentActivity getActivity();

    void pointReleaseSuccess(PointReleaseBean data);

    void pointReleaseFailed(long errorCode, String errorMsg);
}
