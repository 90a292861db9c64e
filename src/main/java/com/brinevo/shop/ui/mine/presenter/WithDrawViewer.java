package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ui.mine.bean.AliAccountBean;
import com.brinevo.shop.ui.mine.bean.BankCardBean;

import lib.base.core.mvp.BaseViewer;

import java.util.List;

/**
 * Callbacks for WithDrawPresenter. Each is called only while the presenter still has a viewer.
 */
public interface WithDrawViewer extends BaseViewer {
    String TAG = "WithDrawViewer";
    @Override
    FragmentActivity getActivity();

    void userBankCardListSuccess(List<BankCardBean> data);

    void userBankCardListFailed(long errCode,String errMsg);

    void unbindBankCardSuccess(String data);

    void unbindBankCardFailed(long errCode,String errMsg);

    void unbindAliSuccess(String data);

    void unbindAliFailed(long errCode,String errMsg);

    /**
     * The operation echoes the argument of getAliPayAccount. It is not part of the server data.
     */
    void userAliAccountSuccess(AliAccountBean data,int operation);

    /**
     * Unlike the success callback, this one carries no operation.
     */
    void userAliAccountFailed(long errCode,String errMsg);

    void withdrawApplySuccess(String data);

    void withdrawApplyFailed(long errCode,String errMsg);


}
