package com.brinevo.shop.ui.mine.presenter;

import androidx.fragment.app.FragmentActivity;

import framework.kit.app.mvp.BaseView;

/**
 * View for changing the password.
 */
public interface ModifyPasswordViewer extends BaseView {

    String TAG = "ModifyPasswordViewer";

    @Override
    FragmentActivity getActivity();

    /**
     * Takes code before message.
     */
    void modifyPasswordFailed(long code, String message);

    void modifyPasswordSuccess();

}
