/*
 * Loads one page, ten records at a time, of release records for a single orderPointsNo. It passes
 * the PointReleaseBean or the failure to PointReleaseViewer, and skips callbacks once the viewer
 * is detached.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.order.bean.PointReleaseBean;

import lib.base.core.mvp.BasePresenter;

public class PointReleasePresenter extends BasePresenter<PointReleaseViewer> {

    private static final String TAG = "PointReleasePresenter";

    public PointReleasePresenter(PointReleaseViewer viewer) {
        super(viewer);
    }


    /**
     * The argument order differs from the request: this method takes orderPointsNo first, but the
     * API receives page size, page string, then orderPointsNo. Example: pointReleaseDetail("A", 3)
     * requests ("10", "3", "A").
     */
    public void pointReleaseDetail(String orderPointsNo,int page) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().pointReleaseDetail("10", String.valueOf(page),orderPointsNo), compositeDisposable, new HttpOperation.HttpCallback<PointReleaseBean>() {

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().pointReleaseFailed(code, msg);
            }

            @Override
            public void onSuccess(PointReleaseBean data) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().pointReleaseSuccess(data);
            }
        });
    }
}
