/*
 * Settings menu: links to the about and profile screens, shows the phone number, routes the
 * password row by whether the user has one, and handles logout and account removal. Both leaving
 * actions share one lazily created ConfirmDialog. Logout calls ActivityManager.logout as soon as
 * it is confirmed, while account removal first goes through LogOffPresenter and logs out only in
 * logOffSuccess. Rows that need the user read MineFragment.userInfo and do nothing while it is
 * null.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivitySettingLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.presenter.LogOffPresenter;
import com.brinevo.shop.ui.mine.presenter.LogOffViewer;

import app.ui.common.ActivityManager;
import app.ui.common.ConfirmDialog;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;

public class SettingActivity extends BaseActivity<ActivitySettingLayoutBinding> implements LogOffViewer {

    private static final String TAG = SettingActivity.class.getSimpleName();

    /**
     * Created on the first logout or account-removal tap and reused for both after that.
     */
    private ConfirmDialog commonDialogUtils;
    public LogOffPresenter logOffPresenter = new LogOffPresenter(this);

    public static Intent start(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    public void setView(Bundle savedInstanceState) {

        getBinding().ctTitle.getTvBack().setOnClickListener(v -> {
            this.finish();
        });

        getBinding().hmAboutShop.setOnClickListener(v -> {
            startActivityWithAnimation(AboutShopActivity.start(this));
        });

        // MyInfoActivity opens only once userInfo is loaded; otherwise the tap is logged and
        // ignored.
        getBinding().hmMyInfo.setOnClickListener(v -> {
            if (MineFragment.userInfo == null) {
                Log.d(TAG, "settingActivity: userInfo is null");
                return;
            }
            startActivityWithAnimation(MyInfoActivity.start(this));
        });
        // The phone number is read once, when the view is built, and stays empty if userInfo is
        // not set yet.
        if (MineFragment.userInfo != null) {
            getBinding().hmPhone.getTvHint().setText(MineFragment.userInfo.getPhone());
        }

        getBinding().hmModifyPassword.setOnClickListener(v -> {
            if (MineFragment.userInfo == null) {
                return;
            }
            // The havePwd flag picks the screen: change an existing password, or set a first one;
            // SetPasswordActivity sets the flag on success.
            if (MineFragment.userInfo.isHavePwd()) {
                startActivityWithAnimation(ModifyPasswordActivity.start(this));
            } else {
                startActivityWithAnimation(SetPasswordActivity.start(this));
            }
        });

        getBinding().tvLogout.setOnClickListener(v -> {
            if(commonDialogUtils==null){
                commonDialogUtils = new ConfirmDialog();
            }
            commonDialogUtils.showDialog(this, ResourceUtil.getString(R.string.setting_confirm_logout), "",
                    ResourceUtil.getString(R.string.confirm),
                    confirmButton -> ActivityManager.getInstance().logout());
        });

        getBinding().hmLogOff.setOnClickListener(v -> {
            if(commonDialogUtils==null){
                commonDialogUtils = new ConfirmDialog();
            }
            // The confirm button starts the request under a loading indicator; logOffSuccess or
            // logOffFailed handles the outcome.
            commonDialogUtils.showDialog(this, "提示", "注销账户，您将无法使用当前示例平台账户，相关数据（余额、积分等）也将被删除无法找回", "确定",
                    confirmButton -> {
                        showLoading();
                        logOffPresenter.logOff();
                    });
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return logOffPresenter;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void logOffSuccess(String message) {
        hideLoading();
        // Account removal ends in the same logout used by the logout button.
        ActivityManager.getInstance().logout();
    }

    @Override
    public void logOffFailed(long code, String message) {
        hideLoading();
        // On failure the user stays signed in and only the message is shown.
        ToastUtil.showToast(this, message);
    }
}
