/*
 * Receives create and update results from AddAddressPresenter. Both success methods get the
 * server's raw string response, under the name id.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import lib.base.core.mvp.BaseViewer;

public interface AddAddressViewer extends BaseViewer {

    String TAG = "AddAddressViewer";

    @Override
    FragmentActivity getActivity();

    void addFailed(long code, String message);

    void addSuccess(String id);

    void modifyFailed(long code, String message);

    void modifySuccess(String id);
}
