/*
 * Fetches the packages of a goods order and the detail of one package through HttpOperation and
 * passes the results to PackageViewer. Every callback is skipped when getViewer() returns null.
 */
package com.brinevo.shop.ui.order.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.order.bean.PackageBean;

import lib.base.core.mvp.BasePresenter;

import java.util.List;

public class PackagePresenter extends BasePresenter<PackageViewer> {

    private static final String TAG = "PackagePresenter";

    /**
     * Set only by the two-argument constructor; packageDetail uses its own parameter of the same
     * name, which hides this field.
     */
    private String number;

    public PackagePresenter(PackageViewer viewer, String number) {
        super(viewer);
        this.number = number;
    }

    public PackagePresenter(PackageViewer viewer) {
        super(viewer);
    }

    public void packageList(String goodsOrderNo) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().packageList(goodsOrderNo), compositeDisposable, new HttpOperation.HttpCallback<List<PackageBean>>() {
            @Override
            public void onSuccess(List<PackageBean> packageBeans) {
                if (getViewer() == null) return;
                getViewer().packageSuccess(packageBeans);
            }

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) return;
                getViewer().packageFailed(code, msg);
            }
        });
    }

    public void packageDetail(String number) {
        // The detail comes back as a String and is passed to the viewer as it is.
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().packageDetail(number), compositeDisposable, new HttpOperation.HttpCallback<String>() {
            @Override
            public void onSuccess(String string) {
                if (getViewer() == null) return;
                getViewer().packageDetailSuccess(string);
            }

            @Override
            public void onFailed(String msg, long code) {
                if (getViewer() == null) return;
                getViewer().packageDetailFailed(code, msg);
            }
        });
    }

}
