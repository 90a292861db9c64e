/*
 * Loads one page of release list entries by sending limit and page as a string map. It hands the
 * parsed list of PointDetailBean.UserPointListDTO items, the same item type PointDetailBean holds,
 * to ReleaseListViewer. Callbacks are dropped when no viewer is attached.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.order.bean.PointDetailBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseListPresenter extends BasePresenter<ReleaseListViewer> {

    private static final String TAG = "ReleaseListPresenter";

    public ReleaseListPresenter(ReleaseListViewer viewer) {
        super(viewer);
    }

    public void getList(int page) {
        // A fresh map is built on each call, so nothing carries over between pages. Both values
        // are strings; for example, page 1 sends limit "10" and page "1".
        Map<String, String> map = new HashMap<>();
        map.put("limit", "10");
        map.put("page", String.valueOf(page));
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().releaseList(map), compositeDisposable, new HttpOperation.HttpCallback<List<PointDetailBean.UserPointListDTO>>() {
            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().releaseListFailed(code, msg);
            }

            @Override
            public void onSuccess(List<PointDetailBean.UserPointListDTO> data) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().releaseListSuccess(data);
            }
        });
    }
}
