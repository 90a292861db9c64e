/*
 * Drives the withdrawal screen's server calls: listing and unbinding bank cards, fetching and
 * unbinding an Ali account, and submitting a withdrawal. Each method builds one request on the
 * HttpOperation singleton and registers it with the presenter's compositeDisposable. It then
 * forwards success or failure to the matching WithDrawViewer method, unless getViewer() returns
 * null. The methods share no state besides the viewer and that container, so they can be called in
 * any order. Nothing here stops several requests from being in flight at once, and results come
 * back in whatever order the server answers.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.mine.bean.AliAccountBean;
import com.brinevo.shop.ui.mine.bean.BankCardBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawPresenter extends BasePresenter<WithDrawViewer> {

    private static final String TAG = "WithDrawPresenter";
    public WithDrawPresenter(WithDrawViewer viewer) {
        super(viewer);
    }
    /**
     * Fetches the user's bound bank cards and hands the list to the viewer as received.
     */
    public void bankCardList() {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().userBankCardList(),
                compositeDisposable,
                new HttpOperation.HttpCallback<List<BankCardBean>>() {
                    @Override
                    public void onFailed(String errMsg, long errCode) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().userBankCardListFailed(errCode,errMsg);
                    }

                    @Override
                    public void onSuccess(List<BankCardBean> data) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().userBankCardListSuccess(data);
                    }
                });
    }

    /**
     * The card id is passed to unbindBankCard unchanged, and the viewer learns only the server's
     * String reply, not which id was unbound.
     */
    public void unbindBank(String bankCardId) {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().unbindBankCard(bankCardId),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String errMsg, long errCode) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().unbindBankCardFailed(errCode,errMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().unbindBankCardSuccess(data);
                    }
                });
    }

    /**
     * The id is passed to unbindAli unchanged, with no check of its value.
     */
    public void unbindAli(String id) {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().unbindAli(id),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String errMsg, long errCode) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().unbindAliFailed(errCode,errMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().unbindAliSuccess(data);
                    }
                });
    }

    /**
     * The operation is never sent to the server. It rides along with the response so the viewer
     * can tell which request a result belongs to.
     */
    public void getAliPayAccount(int operation) {
        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().userAliPayAccount(),
                compositeDisposable,
                new HttpOperation.HttpCallback<AliAccountBean>() {
                    @Override
                    public void onFailed(String errMsg, long errCode) {
                        if (getViewer() == null) {
                            return;
                        }
                        // The failure path drops the operation, so the viewer cannot tell from the
                        // arguments which call failed.
                        getViewer().userAliAccountFailed(errCode,errMsg);
                    }

                    @Override
                    public void onSuccess(AliAccountBean data) {
                        if (getViewer() == null) {
                            return;
                        }
                        // The operation is captured from the enclosing call. Each request's
                        // callback therefore reports the value it was started with, even when two
                        // calls with different values overlap.
                        getViewer().userAliAccountSuccess(data,operation);
                    }
                });
    }

    /**
     * Submits a withdrawal as three string fields. The money is sent as text with no parsing or
     * range check here, so "100.50" reaches the API exactly as written.
     */
    public void withdrawApply(String applyType,String bankCardNumber,String money) {
        Map<String,String> params = new HashMap<>();
        params.put("applyType",applyType);
        params.put("bankCardNumber",bankCardNumber);
        params.put("money",money);

        HttpOperation.getInstance().request(
                HttpOperation.getInstance().getApi().withdrawApply(params),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String errMsg, long errCode) {
                        if (getViewer() == null) {
                            return;
                        }
                        // As in the other callbacks, the code and message are swapped into the
                        // viewer's (errCode, errMsg) order.
                        getViewer().withdrawApplyFailed(errCode,errMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (getViewer() == null) {
                            return;
                        }
                        // Success carries only the server's String data. The apply type, card
                        // number and amount are not echoed back, so the viewer must keep them
                        // itself if it needs them.
                        getViewer().withdrawApplySuccess(data);
                    }
                });
    }
}
