/*
 * Loads one page of a month's point detail records, ten per page, and passes the PointDetailBean
 * or the failure code and message to PointDetailViewer. Callbacks are ignored when no viewer is
 * attached.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.order.bean.PointDetailBean;

import lib.base.core.mvp.BasePresenter;

public class PointDetailPresenter extends BasePresenter<PointDetailViewer> {

    private static final String TAG = "PointDetailPresenter";

    public PointDetailPresenter(PointDetailViewer viewer) {
        super(viewer);
    }


    /**
     * The page size is fixed at "10" and page is sent as its decimal string, while month is passed
     * exactly as given. Example: pointDetail(2, m) requests ("10", "2", m).
     */
    public void pointDetail(int page, String month) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().pointDetail("10", String.valueOf(page),month), compositeDisposable, new HttpOperation.HttpCallback<PointDetailBean>() {

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().detailFailed(code, msg);
            }

            @Override
            public void onSuccess(PointDetailBean data) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().detailSuccess(data);
            }
        });
    }
}
