package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import framework.kit.app.mvp.BaseView;

/**
 * View for log-off.
 */
public interface LogOffViewer extends BaseView {

    String TAG = "LogOffViewer";

    @Override
    FragmentActivity getActivity();

    /**
     * Takes code before message.
     */
    void logOffFailed(long code, String message);

    void logOffSuccess(String message);

}
