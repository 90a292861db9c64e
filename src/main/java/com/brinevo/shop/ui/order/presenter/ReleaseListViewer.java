/*
 * Callbacks for ReleaseListPresenter: the list of UserPointListDTO items on success, or the error
 * code and then the message on failure.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.order.bean.PointDetailBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface ReleaseListViewer extends BaseViewer {

    String TAG = "ReleaseListViewer";

    @Override
    FragmentActivity getActivity();

    void releaseListFailed(long errorCode, String errorMsg);

    void releaseListSuccess(List<PointDetailBean.UserPointListDTO> data);
}
