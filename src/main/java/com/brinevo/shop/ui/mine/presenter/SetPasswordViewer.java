/*
 * Callbacks through which SetPasswordPresenter reports whether the password was set; the error
 * code comes before the message.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import lib.base.core.mvp.BaseViewer;

public interface SetPasswordViewer extends BaseViewer {

    String TAG = "SetPasswordViewer";

    @Override
    FragmentActivity getActivity();

    void setSuccess(String data);

    void setFailed(long errCode,String errMsg);
}
