/*
 * Callbacks for PackagePresenter: a list of packages, and one package's detail as a string. Each
 * has its own failure callback, which takes the code and then the message.
 */
package com.brinevo.shop.ui.order.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.order.bean.PackageBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface PackageViewer extends BaseViewer {

    String TAG = PackageViewer.class.getSimpleName();

    void packageSuccess(List<PackageBean> list);

    void packageFailed(long code, String msg);

    void packageDetailSuccess(String json);

    void packageDetailFailed(long code, String msg);

    FragmentActivity getActivity();

}
