/*
 * Receives the log-off outcome from LogOffPresenter. On success, the raw response string arrives
 * as the message argument.
 */
package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import lib.base.core.mvp.BaseViewer;

public interface LogOffViewer extends BaseViewer {

    String TAG = "LogOffViewer";

    @Override
    FragmentActivity getActivity();

    void logOffFailed(long code, String message);

    void logOffSuccess(String message);

}
