/*
 * Receives InvitePresenter results in three failure/success pairs. listSuccess receives one page
 * per call, so a paging screen decides for itself whether to append or replace. Failure methods
 * take the code before the message.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.mine.bean.InviteBean;
import com.brinevo.shop.ui.mine.bean.RecommendPeopleBean;

import lib.base.core.mvp.BaseViewer;

public interface InviteViewer extends BaseViewer {

    String TAG = "InviteViewer";

    @Override
    FragmentActivity getActivity();

    void addFailed(long code, String message);

    void addSuccess(String response);

    void listFailed(long code, String message);

    void listSuccess(InviteBean response);

    void myRecommendFailed(long code, String message);

    void myRecommendSuccess(RecommendPeopleBean response);

}
