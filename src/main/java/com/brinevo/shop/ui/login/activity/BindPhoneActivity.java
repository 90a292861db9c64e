/*
 * Screen that binds a phone number to the current session. To get a code, the phone is checked, an
 * image verification code is fetched, and its dialog must succeed before the SMS code is sent; a
 * successful send then starts a 60-second countdown that blocks repeat requests. The sign-up
 * button sends the code and phone to the bind presenter, and on success the returned token is
 * stored and the screen closes. Both presenters are created in the constructor and report back
 * through the viewer callbacks below, each of which hides the loading shown before its request.
 */
package com.brinevo.shop.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityBindPhoneLayoutBinding;
import com.brinevo.shop.ui.login.bean.ImageVerifyCodeBean;
import com.brinevo.shop.ui.login.dialog.VerifyCodeDialog;
import com.brinevo.shop.ui.login.presenter.BindPhonePresenter;
import com.brinevo.shop.ui.login.presenter.BindPhoneViewer;
import com.brinevo.shop.ui.login.presenter.VerifyCodePresenter;
import com.brinevo.shop.ui.login.presenter.VerifyCodeViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import app.prefs.UserProfile;
import app.ui.common.util.DrawableUtil;
import app.ui.common.MainHandler;
import framework.support.core.util.PhoneUtil;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneLayoutBinding> implements VerifyCodeViewer, BindPhoneViewer {

    private static final String TAG = BindPhoneActivity.class.getSimpleName();

    /**
     * Countdown length in seconds; startTimeCountDown resets countDownTime to it each time a
     * countdown begins.
     */
    private final int MAX_TIME = 60;
    private int countDownTime = MAX_TIME;//验证码倒计时60s
    private boolean isCountDown = false;
    private Runnable verifyCodeCountDownRunnable;

    private BindPhonePresenter bindPhonePresenter;
    private VerifyCodePresenter verifyCodePresenter;

    public static Intent start(Context context) {
        return new Intent(context, BindPhoneActivity.class);
    }

    public BindPhoneActivity() {
        this.bindPhonePresenter = new BindPhonePresenter(this);
        this.verifyCodePresenter = new VerifyCodePresenter(this);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setText("");
        getBinding().ctTitle.getTvBack().setCompoundDrawables(DrawableUtil.getDrawable(this, R.drawable.ic_back), null, null, null);
        // Leaving through the title arrow clears the application token. The system back key does
        // nothing because onBackPressed is empty.
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> {
            ShoppingApplication.getInstance().setToken("");
            finish();
        });

        getBinding().tlPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        getBinding().tlPhone.setMaxLength(11);

        getBinding().tlVerifyCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        getBinding().tlVerifyCode.setMaxLength(6);
        // A code can be requested only for a valid phone and only when no countdown is running;
        // this step fetches just the image code, and the SMS is sent later from the dialog's
        // result listener.
        getBinding().tlVerifyCode.setClickListener(() -> {
            if (!PhoneUtil.checkPhone(getBinding().tlPhone.getText().toString())) {
                return;
            }
            if (isCountDown) {
                ToastUtil.show(BindPhoneActivity.this, ResourceUtil.getString(R.string.verify_code_sending));
                return;
            }
            showLoading();
            verifyCodePresenter.getImageVerifyCode();
        });

        getBinding().tvSignUp.setOnClickListener(v -> {
            if (!PhoneUtil.checkPhone(getBinding().tlPhone.getText().toString())) {
                return;
            }
            if (TextUtils.isEmpty(getBinding().tlVerifyCode.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.verify_code_is_empty));
                return;
            }
            showLoading();
            // The verify code is passed first and the phone number second.
            bindPhonePresenter.bind(getBinding().tlVerifyCode.getText().toString(), getBinding().tlPhone.getText().toString(), "1");
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackPressed() {

    }

    private void startTimeCountDown() {
        // This guard stops a second successful send from starting a parallel chain of ticks.
        if (isCountDown) {
            return;
        }
        isCountDown = true;
        countDownTime = MAX_TIME;

        getBinding().tlVerifyCode.setClickTextColor(ResourceUtil.getColor(R.color.order_tab_text_color_n));

        // The runnable reposts itself every second. The first run shows 60 right away and
        // decrements, so 1 is shown at about 59 s, and the run at about 60 s finds 0, restores the
        // red get-code label and clears isCountDown.
        MainHandler.getInstance().post(verifyCodeCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                if (countDownTime > 0) {
                    getBinding().tlVerifyCode.setClickText(String.format(ResourceUtil.getString(R.string.verify_code_count_down), countDownTime));
                    countDownTime--;
                    MainHandler.getInstance().postDelayed(1000L, this);
                } else {
                    MainHandler.getInstance().removeCallbacks(verifyCodeCountDownRunnable);
                    isCountDown = false;
                    getBinding().tlVerifyCode.setClickTextColor(ResourceUtil.getColor(R.color.text_red_color));
                    getBinding().tlVerifyCode.setClickText(ResourceUtil.getString(R.string.verify_get_code));
                }
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return this.verifyCodePresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the verification-code presenter is returned by getPresenter, so the bind presenter
        // is destroyed here directly.
        if (bindPhonePresenter != null) {
            bindPhonePresenter.destroy();
        }
        // Drops any pending countdown tick so it cannot update the views after the activity is
        // destroyed.
        MainHandler.getInstance().removeCallbacks(verifyCodeCountDownRunnable);
    }

    @Override
    public void getImageCodeSuccess(ImageVerifyCodeBean response) {
        hideLoading();
        // The content must hold at least two comma-separated integers, or the parse or index below
        // throws. Each is divided by 100 for the dialog, so "150,80" gives 1.5 and 0.8. The same
        // content string and the id are sent back with the SMS request.
        String[] sizeArray = response.getContent().split(",");
        VerifyCodeDialog dialog = new VerifyCodeDialog(this);
        dialog.setResultListener(ok -> {
            if (!ok) return;
            showLoading();
            verifyCodePresenter.sendVerifyCode("1", String.valueOf(response.getId()), getBinding().tlPhone.getText().toString(), response.getContent(), "2");
        });
        dialog.show(response.getUrl(), Integer.parseInt(sizeArray[0]) / 100f, Integer.parseInt(sizeArray[1]) / 100f);
    }

    @Override
    public void getImageCodeFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(BindPhoneActivity.this, msg);
    }

    @Override
    public void sendVerifyCodeSuccess(String uuid) {
        hideLoading();
        ToastUtil.show(BindPhoneActivity.this, ResourceUtil.getString(R.string.verify_code_send_success));
        startTimeCountDown();
    }

    @Override
    public void sendVerifyCodeFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(BindPhoneActivity.this, msg);
    }

    @Override
    public void bindSuccess(String token) {
        hideLoading();
        // The token is written both to the stored profile and to the application instance before
        // the screen closes.
        UserProfile.getInstance().setToken(token);
        ShoppingApplication.getInstance().setToken(token);
        finish();
    }

    @Override
    public void bindFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(BindPhoneActivity.this, msg);
    }

    @Override
    public void verifyCodeSuccess(String message) {

    }

    @Override
    public void verifyCodeFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(BindPhoneActivity.this, msg);
    }
}
