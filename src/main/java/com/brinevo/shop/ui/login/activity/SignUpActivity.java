/*
 * Runs the phone sign-up screen. It checks the phone number, gets an SMS code behind a
 * VerifyCodeDialog check, requires the protocol box to be ticked, and then submits the sign-up.
 * Getting a code goes from the code field's click handler to
 * verifyCodePresenter.getImageVerifyCode, then to getImageCodeSuccess, which opens the dialog. A
 * passed dialog calls sendVerifyCode, and sendVerifyCodeSuccess starts a 60-second countdown. The
 * click handler and the countdown runnable share isCountDown and countDownTime, and the runnable
 * runs on the main handler.
 */
package com.brinevo.shop.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivitySignUpLayoutBinding;
import com.brinevo.shop.ui.login.bean.ImageVerifyCodeBean;
import com.brinevo.shop.ui.login.bean.UserInfoBean;
import com.brinevo.shop.ui.login.dialog.VerifyCodeDialog;
import com.brinevo.shop.ui.login.presenter.SignUpPresenter;
import com.brinevo.shop.ui.login.presenter.SignUpViewer;
import com.brinevo.shop.ui.login.presenter.VerifyCodePresenter;
import com.brinevo.shop.ui.login.presenter.VerifyCodeViewer;
import com.brinevo.shop.ui.splash.activity.WebViewActivity;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import app.prefs.UserProfile;
import app.ui.common.util.DrawableUtil;
import app.ui.common.MainHandler;
import framework.support.core.util.PhoneUtil;

public class SignUpActivity extends BaseActivity<ActivitySignUpLayoutBinding> implements VerifyCodeViewer, SignUpViewer {
    private static final String TAG = SignUpActivity.class.getSimpleName();

    /**
     * Length of the resend lockout in seconds. The countdown shows 60 down to 1 and unlocks on the
     * next tick, about 60 seconds after it starts.
     */
    private final int MAX_TIME = 60;
    private int countDownTime = MAX_TIME;
    /**
     * True from the start of a countdown until it reaches zero. It blocks a second code request
     * and a second countdown.
     */
    private boolean isCountDown = false;
    /**
     * Kept so onDestroy can remove the pending tick. It stays null until the first countdown
     * starts.
     */
    private Runnable verifyCodeCountDownRunnable;

    private SignUpPresenter signUpPresenter;
    private VerifyCodePresenter verifyCodePresenter;

    /**
     * Only builds the Intent; the caller must start it.
     */
    public static Intent start(Context context) {
        return new Intent(context, SignUpActivity.class);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setText("");
        getBinding().ctTitle.getTvBack().setCompoundDrawables(DrawableUtil.getDrawable(this, R.drawable.ic_back), null, null, null);
        getBinding().ctTitle.getTvBack().setOnClickListener(view -> finish());

        getBinding().tvProtocol.setOnClickListener(view -> {
            // Toggle the check state only when the click did not land on one of the protocol links
            if (getBinding().tvProtocol.getSelectionStart() == -1 && getBinding().tvProtocol.getSelectionEnd() == -1) {
                getBinding().tvProtocol.setChecked(!getBinding().tvProtocol.isChecked());
            }
        });

        // The spans use fixed character offsets (end exclusive, 3–6 and 8–11), so they depend on
        // the exact layout of the i_have_read_protocol text in each locale. Changing that string
        // means updating these offsets.
        SpannableString spannableString = new SpannableString(getString(R.string.i_have_read_protocol));
        spannableString.setSpan(new MyClickableSpan(WebViewActivity.TYPE_PROTOCOL), 3, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 3, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new MyClickableSpan(WebViewActivity.TYPE_PRIVATE), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        getBinding().tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvProtocol.setText(spannableString);

        // These give a number keypad and length caps: 11 digits for the phone here and 6 for the
        // code below.
        getBinding().tlPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        getBinding().tlPhone.setMaxLength(11);

        getBinding().tlVerifyCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        getBinding().tlVerifyCode.setMaxLength(6);
        getBinding().tlVerifyCode.setClickListener(() -> {

            // An invalid phone just returns, with no toast from this code. The same check guards
            // sign-up below.
            if (!PhoneUtil.isValidPhone(getBinding().tlPhone.getText().toString())) {
                return;
            }

            // While the countdown runs, a repeat tap only shows a toast, so no second code request
            // is made.
            if (isCountDown) {
                ToastUtil.showToast(this, ResourceUtil.getString(R.string.cant_repeated_click));
                return;
            }

            // The spinner stays up until getImageCodeSuccess or getImageCodeFailed hides it.
            showLoading();
            verifyCodePresenter.getImageVerifyCode();
        });

        // Finishing after the switch removes this screen from the back stack, so login replaces
        // it.
        getBinding().tvGotoLogin.setOnClickListener(view -> {
            startActivityWithAnimation(LoginActivity.start(getActivity()));
            finish();
        });

        getBinding().tvSignUp.setOnClickListener(view -> {

            // Checks run in the order phone, code, protocol and stop at the first failure. The
            // invite code is passed as typed and may be empty.
            if (!PhoneUtil.isValidPhone(getBinding().tlPhone.getText().toString())) {
                return;
            }

            if (TextUtils.isEmpty(getBinding().tlVerifyCode.getText().toString())) {
                ToastUtil.showToast(this, ResourceUtil.getString(R.string.verify_code_can_not_be_empty));
                return;
            }

            if (!getBinding().tvProtocol.isChecked()) {
                ToastUtil.showToast(this, ResourceUtil.getString(R.string.please_read_protocol));
                return;
            }

            showLoading();
            signUpPresenter.signUp(getBinding().tlVerifyCode.getText().toString(), getBinding().tlInviteCode.getText().toString(), getBinding().tlPhone.getText().toString());
        });
    }

    /**
     * Only the verification-code presenter is handed to the base class; signUpPresenter is
     * destroyed in onDestroy instead.
     */
    @Override
    public BasePresenter getPresenter() {
        return verifyCodePresenter;
    }

    /**
     * Both presenters are built at construction, before setView, so the listeners can call them
     * directly.
     */
    public SignUpActivity() {
        this.signUpPresenter = new SignUpPresenter(this);
        this.verifyCodePresenter = new VerifyCodePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (signUpPresenter != null) {
            signUpPresenter.destroy();
        }
        // Stops a pending countdown tick so it cannot touch the binding after the screen is gone.
        MainHandler.getInstance().removeCallbacks(verifyCodeCountDownRunnable);
    }

    @Override
    public void sendVerifyCodeSuccess(String response) {
        hideLoading();
        ToastUtil.showToast(this, ResourceUtil.getString(R.string.send_verify_code_successful));
        // The countdown starts only after the presenter reports the SMS send succeeded, not when
        // the field is tapped.
        startTimeCountDown();
    }

    @Override
    public void verifyCodeSuccess(String response) {

    }

    @Override
    public void sendVerifyCodeFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.showToast(this, errMsg);
    }

    @Override
    public void verifyCodeFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.showToast(this, errMsg);
    }

    /**
     * The content is split on commas, and its first two parts, read as integers, are divided by
     * 100 before going to the dialog: "250,40" gives 2.5 and 0.4. A content with fewer than two
     * parts, or with a non-integer part, throws here after the spinner is already hidden.
     */
    @Override
    public void getImageCodeSuccess(ImageVerifyCodeBean data) {
        hideLoading();
        String content = data.getContent();

        String[] points = content.split(",");

        VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(this);
        // Only a passed dialog result sends the SMS request, reusing this image code's id and
        // content. A failed result sends nothing and leaves the spinner off.
        verifyCodeDialog.setResultListener(isSuccess -> {
            if (isSuccess) {
                showLoading();
                verifyCodePresenter.sendVerifyCode("", String.valueOf(data.getId()), getBinding().tlPhone.getText().toString(), data.getContent(), "0");
            }
        });
        verifyCodeDialog.show(data.getUrl(), Integer.parseInt(points[0]) / 100f, Integer.parseInt(points[1]) / 100f);
    }

    @Override
    public void getImageCodeFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.showToast(this, errMsg);
    }

    /**
     * Resets the counter to MAX_TIME, greys the field's click text and posts the first tick at
     * once. Trace with 60: the first tick shows 60 and leaves 59, and so on until a tick shows 1
     * and leaves 0. The next tick, about 60 seconds in, restores the yellow get-code text and
     * clears isCountDown.
     */
    private void startTimeCountDown() {

        if (isCountDown) {
            return;
        }

        isCountDown = true;
        countDownTime = MAX_TIME;
        getBinding().tlVerifyCode.setClickTextColor(ResourceUtil.getColor(R.color.grey_999999));

        MainHandler.getInstance().post(verifyCodeCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                if (countDownTime > 0) {
                    getBinding().tlVerifyCode.setClickText(String.format(ResourceUtil.getString(R.string.send_verify_code_countdown), countDownTime));
                    countDownTime--;
                    // Each later tick posts this runnable again with a one-second delay.
                    MainHandler.getInstance().postDelayed(1000, this);
                } else {
                    MainHandler.getInstance().removeCallbacks(verifyCodeCountDownRunnable);
                    isCountDown = false;
                    getBinding().tlVerifyCode.setClickTextColor(ResourceUtil.getColor(R.color.yellow_FFBE49));
                    getBinding().tlVerifyCode.setClickText(ResourceUtil.getString(R.string.get_verify_code));
                }
            }
        });
    }

    /**
     * Saves the token, user number and phone to UserProfile and the token to the application
     * before closing. userResult must be non-null, or this throws before the screen closes.
     */
    @Override
    public void signUpSuccess(UserInfoBean data) {
        hideLoading();
        UserProfile.getInstance().setToken(data.getToken());
        UserProfile.getInstance().setAccount(data.getUserResult().getUserNo());
        UserProfile.getInstance().setUserPhone(data.getUserResult().getPhone());

        ShoppingApplication.getInstance().setToken(data.getToken());
        finish();
    }

    @Override
    public void signUpFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.showToast(this, errMsg);
    }

    /**
     * Opens WebViewActivity for the page type given at construction.
     */
    public class MyClickableSpan extends ClickableSpan {
        private int type;

        public MyClickableSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            startActivityWithAnimation(WebViewActivity.start(getActivity(), type));
        }

        /**
         * It does not call super, so ClickableSpan's default link colour and underline are not
         * applied. Any underline is left to the separate UnderlineSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

    }

    /**
     * The empty body consumes the system back key, so it does not close the screen. The title back
     * button calls finish instead.
     */
    @Override
    public void onBackPressed() {

    }
}
