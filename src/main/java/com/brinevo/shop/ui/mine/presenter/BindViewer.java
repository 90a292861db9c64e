/*
 * Receives BindPresenter results in three failure/success pairs: account binding, card binding and
 * card list. Each failure method takes the code first and the message second.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.mine.bean.BankCardBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface BindViewer extends BaseViewer {

    String TAG = "BindViewer";

    @Override
    FragmentActivity getActivity();

    void aliFailed(long code, String message);

    void aliSuccess(String response);

    void bankFailed(long code, String message);

    void bankSuccess(String response);

    void bankListFailed(long code, String message);

    void bankListSuccess(List<BankCardBean> response);

}
