/*
 * Receives MyInfoPresenter results in three failure/success pairs, one per field. Each success
 * method gets the value the presenter sent, not a server response.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import lib.base.core.mvp.BaseViewer;

public interface MyInfoViewer extends BaseViewer {

    String TAG = "MyInfoViewer";

    @Override
    FragmentActivity getActivity();

    void modifyNameFailed(long code, String message);

    void modifyNameSuccess(String value);

    void modifySexFailed(long code, String message);

    void modifySexSuccess(String value);

    void modifyAvatarFailed(long code, String message);

    void modifyAvatarSuccess(String value);


}
