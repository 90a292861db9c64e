/*
 * Callbacks QRCodePresenter uses to deliver a parsed QR code, or a failure with its code and
 * message.
 */
package com.brinevo.shop.ui.home.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.home.bean.QRCodeBean;

import lib.base.core.mvp.BaseViewer;

public interface QRCodeViewer extends BaseViewer {

    @Override
    FragmentActivity getActivity();

    void parseQrCodeSuccess(QRCodeBean data);

    void parseQrCodeFailed(long code, String message);

}
