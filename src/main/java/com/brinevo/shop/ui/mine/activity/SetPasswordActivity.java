/*
 * Lets a user without a password set one: the new password is checked for emptiness, passed
 * through EncryptUtil.encrypt and sent by SetPasswordPresenter under a loading indicator. On
 * success it marks the shared MineFragment.userInfo as having a password and closes; on failure it
 * shows the message and stays open.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivitySetPasswordLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.presenter.SetPasswordPresenter;
import com.brinevo.shop.ui.mine.presenter.SetPasswordViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.EncryptUtil;

public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordLayoutBinding> implements SetPasswordViewer {

    private static final String TAG = SetPasswordActivity.class.getSimpleName();

    private SetPasswordPresenter setPasswordPresenter = new SetPasswordPresenter(this);

    public static Intent start(Context context) {
        return new Intent(context, SetPasswordActivity.class);
    }

    @Override
    public BasePresenter getPresenter() {
        return setPasswordPresenter;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> {
            finish();
        });

        getBinding().tvFinish.setOnClickListener(v -> {
            if (TextUtils.isEmpty(getBinding().etNewPassword.getText().toString())) {
                ToastUtil.showToast(this, ResourceUtil.getString(R.string.please_input_new_password));
                return;
            }
            showLoading();
            // Only the encrypted value leaves this screen; the plain text is read straight from
            // the field.
            setPasswordPresenter.setPassword(EncryptUtil.encrypt(getBinding().etNewPassword.getText().toString()));
        });
    }

    @Override
    public void setSuccess(String message) {
        hideLoading();
        // Dereferences MineFragment.userInfo without a check; SettingActivity opens this screen
        // only after its own null check. Setting havePwd makes that screen's password row open
        // ModifyPasswordActivity from then on.
        MineFragment.userInfo.setHavePwd(true);
        ToastUtil.showToast(this, message);
        this.finish();
    }

    @Override
    public void setFailed(long code, String message) {
        hideLoading();
        ToastUtil.showToast(this, message);
    }
}
