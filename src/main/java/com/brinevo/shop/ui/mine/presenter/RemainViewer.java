/*
 * Receives the balance summary and paged detail results from RemainPresenter. Each request has one
 * success callback and one failure callback, and failures pass the code before the message.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.mine.bean.RemainBean;
import com.brinevo.shop.ui.mine.bean.RemainDetailBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

public interface RemainViewer extends BaseViewer {
    String TAG = "RemainViewer";
    @Override
    FragmentActivity getActivity();
    void remainInfoSuccess(RemainBean data);

    void remainInfoFailed(long errCode,String errMsg);

    void remainDetailListSuccess(List<RemainDetailBean> data);

    void remainDetailListFailed(long errCode,String errMsg);


    }
