/*
 * Sends a scanned code string to the server's parseQrcode endpoint and passes the parsed
 * QRCodeBean, or the error, to the QRCodeViewer. Both callbacks do nothing when no viewer is
 * attached.
 */
package com.brinevo.shop.ui.home.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.home.bean.QRCodeBean;

import lib.base.core.mvp.BasePresenter;

public class QRCodePresenter extends BasePresenter<QRCodeViewer> {
    private final String TAG = QRCodePresenter.class.getSimpleName();

    public QRCodePresenter(QRCodeViewer viewer) {
        super(viewer);
    }

    public void parseQRCode(String code) {
        HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().parseQrcode(code), compositeDisposable, new HttpOperation.HttpCallback<QRCodeBean>() {
            @Override
            public void onSuccess(QRCodeBean data) {
                if (getViewer() == null) {
                    return;
                }
                getViewer().parseQrCodeSuccess(data);
            }

            @Override
            public void onFailed(String errorInfo, long errorCode) {
                if (getViewer() == null) {
                    return;
                }
                // The error arguments are reordered from (errorInfo, errorCode) to the viewer's
                // (code, message) order.
                getViewer().parseQrCodeFailed(errorCode, errorInfo);
            }
        });
    }
}
