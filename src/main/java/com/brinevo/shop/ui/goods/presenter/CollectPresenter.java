/*
 * Sends add, remove and list requests for the user's collection through HttpOperation's API and
 * routes each result to the matching CollectViewer callback. Every request registers with the
 * inherited compositeDisposable. Each callback first checks getViewer(), so results that arrive
 * after the viewer is gone are dropped silently. The two cancelCollect overloads send the same
 * request and differ only in the position they report back.
 */
package com.brinevo.shop.ui.goods.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.mine.bean.CollectionBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectPresenter extends BasePresenter<CollectViewer> {
    private static final String TAG = "CollectPresenter";

    public CollectPresenter(CollectViewer viewer) {
        super(viewer);
    }

    /**
     * This overload reports position 0 to cancelCollectSuccess, so callers that need to locate a
     * list row use the three-argument overload instead.
     */
    public void cancelCollect(String goodsNo, String fromPayment) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().cancelCollect(goodsNo, fromPayment),
                compositeDisposable, new HttpOperation.HttpCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        // A result that arrives after the viewer has been detached ends here
                        // without any callback.
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().cancelCollectSuccess(data, 0);
                    }

                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }

                        // HttpCallback delivers (message, code) but the viewer takes (code,
                        // message); every failure path in this class swaps the order this way.
                        getViewer().cancelCollectFailed(code, message);
                    }
                });
    }

    /**
     * Adds the item to the collection; on success the raw response string goes to collectSuccess.
     */
    public void collect(String goodsNo, String fromPayment) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().collect(goodsNo, fromPayment),
                compositeDisposable, new HttpOperation.HttpCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().collectSuccess(data);
                    }

                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().collectFailed(code, message);
                    }
                });
    }

    /**
     * Pages are fixed at 10 items, and page is sent unchanged as its decimal string, e.g. 3
     * becomes "3".
     */
    public void collectionList(int page) {
        Map<String, String> params = new HashMap<>();

        params.put("page", String.valueOf(page));
        params.put("limit", "10");

        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().collectionList(params),
                compositeDisposable, new HttpOperation.HttpCallback<List<CollectionBean>>() {

                    @Override
                    public void onSuccess(List<CollectionBean> data) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().listSuccess(data);
                    }

                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().listFailed(code, message);
                    }
                });
    }

    /**
     * Same request as the two-argument cancelCollect, but the callback captures position and
     * echoes it to cancelCollectSuccess so the viewer knows which entry was removed.
     */
    public void cancelCollect(String goodsNo, String fromPayment, int position) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().cancelCollect(goodsNo, fromPayment),
                compositeDisposable, new HttpOperation.HttpCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().cancelCollectSuccess(data, position);
                    }

                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }

                        getViewer().cancelCollectFailed(code, message);
                    }
                });
    }
}
