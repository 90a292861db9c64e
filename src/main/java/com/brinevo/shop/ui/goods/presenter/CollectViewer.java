/*
 * Callbacks through which CollectPresenter reports add, remove and list results. Failures arrive
 * as code then message, and cancelCollectSuccess echoes the caller's position, which is 0 from the
 * two-argument overload.
 */
package com.brinevo.shop.ui.goods.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.mine.bean.CollectionBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface CollectViewer extends BaseViewer {
    String TAG = "CollectViewer";

    void cancelCollectSuccess(String data, int position);

    void cancelCollectFailed(long code, String message);

    void collectSuccess(String data);

    void collectFailed(long code, String message);

    void listSuccess(List<CollectionBean> data);

    void listFailed(long code, String message);

    @Override
    FragmentActivity getActivity();
}
