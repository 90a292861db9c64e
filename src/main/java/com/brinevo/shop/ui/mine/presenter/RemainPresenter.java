/*
 * Loads a balance summary and single pages of balance detail records through the HttpOperation
 * singleton, and passes each outcome to a RemainViewer. Both requests are registered with the
 * presenter's compositeDisposable. Every callback skips the viewer when getViewer() returns null.
 * The two methods share no state beyond the viewer and that container, so neither has to run
 * before the other.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.mine.bean.RemainBean;
import com.brinevo.shop.ui.mine.bean.RemainDetailBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemainPresenter extends BasePresenter<RemainViewer> {

    private static final String TAG = "RemainPresenter";
    public RemainPresenter(RemainViewer viewer) {
        super(viewer);
    }

    public void remainInfo() {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().remainInfo(),
                compositeDisposable,
                new HttpOperation.HttpCallback<RemainBean>() {
                    @Override
                    public void onFailed(String errMsg, long errCode) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().remainInfoFailed(errCode,errMsg);
                    }

                    @Override
                    public void onSuccess(RemainBean data) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().remainInfoSuccess(data);
                    }
                });
    }

    /**
     * Builds the query for one page of detail records between startTime and endTime. The start and
     * end times are sent as given, with no parsing or ordering check here.
     */
    public void remainDetailList(String startTime,String endTime,int page) {
        Map<String,String> params = new HashMap<>();
        params.put("endTime",endTime);
        // The page size is fixed at ten, so callers choose only which page to request.
        params.put("limit","10");
        // The page number is sent as its decimal string; page 2 becomes "2".
        params.put("page",String.valueOf(page));
        params.put("startTime",startTime);

        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().remainDetailList(params),
                compositeDisposable,
                new HttpOperation.HttpCallback<List<RemainDetailBean>>() {
                    @Override
                    public void onFailed(String errMsg, long errCode) {
                        if (getViewer() == null) {
                            return;
                        }
                        // The argument order is swapped relative to onFailed's own parameters.
                        getViewer().remainDetailListFailed(errCode,errMsg);
                    }

                    @Override
                    public void onSuccess(List<RemainDetailBean> data) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().remainDetailListSuccess(data);
                    }
                });
    }



    }
