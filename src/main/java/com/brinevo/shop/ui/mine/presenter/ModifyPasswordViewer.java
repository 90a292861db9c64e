/*
 * Receives the password change result. Success carries no data; failure carries the server code
 * and message.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import lib.base.core.mvp.BaseViewer;

public interface ModifyPasswordViewer extends BaseViewer {

    String TAG = "ModifyPasswordViewer";

    @Override
    FragmentActivity getActivity();

    void modifyPasswordFailed(long code, String message);

    void modifyPasswordSuccess();

}
