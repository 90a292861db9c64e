/*
 * Requests one page of orders for a status filter and passes the list, or the failure, to
 * OrderListViewer.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.order.bean.OrderBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListViewer> {

    private static final String TAG = "OrderListPresenter";

    public OrderListPresenter(OrderListViewer viewer) {
        super(viewer);
    }

    public void getList(int type, int page) {
        Map<String, String> map = new HashMap<>();
        // Page size is fixed at 10, and type is sent as orderStatus: getList(3, 2) sends limit
        // "10", page "2" and orderStatus "3". The page number is used as given, so the caller
        // keeps track of paging.
        map.put("limit", "10");
        map.put("page", String.valueOf(page));
        map.put("orderStatus", String.valueOf(type));

        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().orderList(map), compositeDisposable, new HttpOperation.HttpCallback<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> beanList) {
                if (getViewer() == null) return;
                getViewer().listSuccess(beanList);
            }

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) return;
                getViewer().listFailed(code, msg);
            }
        });
    }

}
