/*
 * Sends a single request with no arguments through HttpOperation and forwards the result to a
 * LogOffViewer. Either callback returns early when getViewer() is null.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;

import lib.base.core.mvp.BasePresenter;

public class LogOffPresenter extends BasePresenter<LogOffViewer> {

    private static final String TAG = "LogOffPresenter";

    public LogOffPresenter(LogOffViewer baseView) {
        super(baseView);
    }

    /**
     * Does no local work after the request; it only relays the raw string response to
     * logOffSuccess, where the viewer names it message.
     */
    public void logOff() {
        HttpOperation.getInstance().<String>request(HttpOperation.getInstance().getApi().logOff(),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().logOffFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().logOffSuccess(response);
                    }
                });
    }

}
