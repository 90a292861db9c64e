package com.brinevo.shop.ui.login.presenter;

import androidx.fragment.app.FragmentActivity;

import f.k.a.g.b_2;

/**
 * View side of phone binding, with one success and one failure callback.
 */
public interface BindPhoneViewer extends b_2 {
    String TAG = "BindPhoneViewer";

    void bindSuccess(String message);

    void bindFailed(long code, String message);

    @Override
    FragmentActivity getActivity();
}
