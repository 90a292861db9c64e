/*
 * Binds an account identified by aliNo, binds a bank card from five form fields, and fetches the
 * list of bank cards, reporting each outcome to a BindViewer. Each method is an independent
 * request on the shared HttpOperation singleton and is passed the presenter's compositeDisposable.
 * Results go to a separate pair of viewer callbacks after a null check on getViewer().
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.mine.bean.BankCardBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindPresenter extends BasePresenter<BindViewer> {

    private static final String TAG = "BindPresenter";

    public BindPresenter(BindViewer baseView) {
        super(baseView);
    }


    /**
     * Sends the account number as a single argument rather than in a map, and forwards the raw
     * string response to aliSuccess.
     */
    public void bindAli(String aliNo) {
        HttpOperation.getInstance().<String>request(HttpOperation.getInstance().getApi().bindAli(aliNo),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().aliFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().aliSuccess(response);
                    }
                });
    }

    /**
     * Packs the five card fields into a map. Unlike the address forms, each key here matches its
     * parameter name one to one.
     */
    public void bindBank(String bankCardId, String bankName, String bankNo, String phone, String subName) {
        Map<String, String> map = new HashMap<>();
        map.put("bankCardId", bankCardId);
        map.put("bankName", bankName);
        map.put("bankNo", bankNo);
        map.put("phone", phone);
        map.put("subName", subName);
        // Success gives the raw string response to bankSuccess. The card list is not reloaded
        // here; a caller that wants the new card listed must call bankList afterwards.
        HttpOperation.getInstance().<String>request(HttpOperation.getInstance().getApi().bindBank(map),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().bankFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().bankSuccess(response);
                    }
                });
    }

    /**
     * Takes no arguments and no paging, and passes the decoded List<BankCardBean> to
     * bankListSuccess unchanged.
     */
    public void bankList() {
        HttpOperation.getInstance().<List<BankCardBean>>request(HttpOperation.getInstance().getApi().bankList(),
                compositeDisposable,
                new HttpOperation.HttpCallback<List<BankCardBean>>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().bankListFailed(code, message);
                    }

                    @Override
                    public void onSuccess(List<BankCardBean> response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().bankListSuccess(response);
                    }
                });
    }
}
