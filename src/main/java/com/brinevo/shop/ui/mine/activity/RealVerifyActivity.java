/*
 * Collects a name and an identity number, checks that neither is empty, and passes them to
 * RealVerifyPresenter with a loading indicator up. The presenter answers through verifySuccess or
 * verifyFailed, and each takes the indicator down. Success returns RESULT_OK and closes, which
 * RemainActivity reads for its request code 1.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityRealVerifyLayoutBinding;
import com.brinevo.shop.ui.mine.presenter.RealVerifyPresenter;
import com.brinevo.shop.ui.mine.presenter.RealVerifyViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;

public class RealVerifyActivity extends BaseActivity<ActivityRealVerifyLayoutBinding> implements RealVerifyViewer {

    private static final String TAG = RealVerifyActivity.class.getSimpleName();

    public RealVerifyPresenter presenter = new RealVerifyPresenter(this);

    public static Intent start(Context context) {
        return new Intent(context, RealVerifyActivity.class);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> {
            this.finish();
        });

        // Caps the identity number field at 18 characters; afterwards only emptiness is checked.
        getBinding().etIdentifyNumber.setMaxLength(18);

        getBinding().tvConfirm.setOnClickListener(v -> {

            // The name is checked first, so with both fields empty only the name prompt shows;
            // TextUtils.isEmpty lets a field holding only spaces through.
            if (TextUtils.isEmpty(getBinding().etName.getText().toString())) {
                ToastUtil.showToast(this, ResourceUtil.getString(R.string.please_input_true_name));
                return;
            }

            if (TextUtils.isEmpty(getBinding().etIdentifyNumber.getText().toString())) {
                ToastUtil.showToast(this, ResourceUtil.getString(R.string.please_input_identify_number));
                return;
            }

            showLoading();
            // Arguments go identity number first, then name.
            presenter.verify(getBinding().etIdentifyNumber.getText().toString(), getBinding().etName.getText().toString());

        });
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void verifyFailed(long code, String message) {
        hideLoading();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void verifySuccess(String message) {
        hideLoading();
        // The server message is not shown; a fixed success string is.
        ToastUtil.showToast(this, ResourceUtil.getString(R.string.verify_success));
        setResult(RESULT_OK);
        this.finish();
    }
}
