/*
 * Receives address list results from AddressListPresenter. modifySuccess and removeSuccess get the
 * raw response string plus the position given to the request. modifySuccess also gets the checked
 * flag that was sent.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.mine.bean.AddressBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface AddressListViewer extends BaseViewer {

    String TAG = "AddressListViewer";

    @Override
    FragmentActivity getActivity();

    void listFailed(long code, String message);

    void listSuccess(List<AddressBean> response);

    void modifyFailed(long code, String message);

    void modifySuccess(String id, int position, boolean checked);

    void removeFailed(long code, String message);

    void removeSuccess(String id, int position);

}
