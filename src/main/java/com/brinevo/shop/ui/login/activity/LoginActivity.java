/*
 * Drives the login screen: it checks the phone number, the code or password field and the
 * agreement box, then passes the request to LoginPresenter, whose callbacks store the token and
 * close the page. Getting an SMS code is a chain of steps. The code field's click fetches an image
 * challenge from VerifyCodePresenter, the dialog's pass result triggers sendVerifyCode, and
 * success starts a countdown on MainHandler that blocks new requests. WeChat login sends an auth
 * request, gets the result back as a WeChatEvent on the main thread and passes its code to
 * LoginPresenter. setView registers with EventBus and onDestroy unregisters and removes any
 * pending countdown tick.
 */
package com.brinevo.shop.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityLoginLayoutBinding;
import com.brinevo.shop.third.bean.event.WeChatEvent;
import com.brinevo.shop.ui.login.bean.ImageVerifyCodeBean;
import com.brinevo.shop.ui.login.bean.UserInfoBean;
import com.brinevo.shop.ui.login.dialog.VerifyCodeDialog;
import com.brinevo.shop.ui.login.presenter.LoginPresenter;
import com.brinevo.shop.ui.login.presenter.LoginViewer;
import com.brinevo.shop.ui.login.presenter.VerifyCodePresenter;
import com.brinevo.shop.ui.login.presenter.VerifyCodeViewer;
import com.brinevo.shop.ui.splash.activity.WebViewActivity;

import app.prefs.UserProfile;
import app.pay.wechat.WeChatManager;
import app.ui.common.util.DrawableUtil;
import app.ui.common.MainHandler;
import framework.support.core.util.PhoneUtil;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.EncryptUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginLayoutBinding> implements VerifyCodeViewer, LoginViewer {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * These values match the login type strings "2" and "1" passed to LoginPresenter.login, and
     * loginType starts at LOGIN_TYPE_CODE.
     */
    private final int LOGIN_TYPE_CODE = 2;
    private final int LOGIN_TYPE_PASSWORD = 1;
    /**
     * Number of one-second ticks in the countdown: the runnable shows 60 down to 1, then resets on
     * the next tick.
     */
    private final int MAX_TIME = 60;
    private int countDownTime = MAX_TIME;  // 验证码倒计时时长
    /**
     * Set by startTimeCountDown and cleared when the count reaches zero; while it is true the code
     * field's click listener refuses a new request.
     */
    private boolean isCountDown = false; // 验证码开始计时,需要等待计时结束才可以再次获取

    /**
     * Kept so that onDestroy and the final tick can remove the pending post; it stays null until a
     * code has been sent once.
     */
    private Runnable verifyCodeCountDownRunnable; // 验证码倒计时任务
    private LoginPresenter loginPresenter;
    private VerifyCodePresenter verifyCodePresenter;

    private int loginType = LOGIN_TYPE_CODE; // 登录方式

    /**
     * start页面
     *
     * @param context 页面上下文
     * @return 页面跳转intent
     */
    public static Intent start(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Both presenters are built in the constructor, before setView, so the click listeners and
     * getPresenter see non-null fields.
     */
    public LoginActivity() {
        loginPresenter = new LoginPresenter(this);
        verifyCodePresenter = new VerifyCodePresenter(this);
    }

    /**
     * With an empty body the system back key is ignored, and the title bar back button, which
     * calls finish, is the way out.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void setView(Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; WeChat results reach event()
        // only while the page is registered.
        EventBus.getDefault().register(this);

        getBinding().ctTitle.getTvBack().setText("");
        getBinding().ctTitle.getTvBack().setCompoundDrawables(DrawableUtil.getDrawable(this, R.drawable.icon_back_auth), null, null, null);
        getBinding().ctTitle.getTvBack().setOnClickListener(view -> {
            finish();
        });

        getBinding().tvProtocol.setOnClickListener(view -> {
            // LinkMovementMethod selects a link span when it is tapped, so a selection of -1 and
            // -1 means the tap fell outside the links and should flip the checkbox instead of
            // opening a page.
            if (getBinding().tvProtocol.getSelectionStart() == -1 && getBinding().tvProtocol.getSelectionEnd() == -1) {
                getBinding().tvProtocol.setChecked(!getBinding().tvProtocol.isChecked());
            }
        });
        SpannableString spannableText = new SpannableString(getString(R.string.text_protocol));
        // Offsets 3 to 7 and 8 to 12 must line up with the link words in text_protocol, so
        // changing that string's wording or translation means updating these ranges. Each range
        // also gets an UnderlineSpan because MyClickableSpan turns off its own underline.
        spannableText.setSpan(new MyClickableSpan(WebViewActivity.TYPE_PROTOCOL), 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableText.setSpan(new UnderlineSpan(), 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableText.setSpan(new MyClickableSpan(WebViewActivity.TYPE_PRIVATE), 8, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableText.setSpan(new UnderlineSpan(), 8, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would receive no taps.
        getBinding().tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvProtocol.setText(spannableText);
        getBinding().tlPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The phone field is limited to 11 digits and the code field to 6, but PhoneUtil.isValid
        // still decides whether a number is accepted.
        getBinding().tlPhone.setMaxLength(11);
        getBinding().tlVerifyCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        getBinding().tlVerifyCode.setMaxLength(6);
        getBinding().tlPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        getBinding().tlVerifyCode.setClickListener(() -> {
            // An invalid phone number returns silently, with no toast.
            if (!PhoneUtil.isValid(getBinding().tlPhone.getText().toString())) {
                return;
            }
            if (isCountDown) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.error_verify_code_countdown));
                return;
            }
            // Loading stays visible until getImageCodeSuccess or getImageCodeFailed hides it.
            showLoading();
            verifyCodePresenter.getImageVerifyCode();
        });
        getBinding().tvChangeType.setOnClickListener(view -> {
            changeLoginType();
        });
        getBinding().tvGotoSign.setOnClickListener(view -> {
            startActivityWithAnimation(SignUpActivity.start(LoginActivity.this));
            finish();
        });
        getBinding().tvLoginIn.setOnClickListener(view -> {
            if (!PhoneUtil.isValid(getBinding().tlPhone.getText().toString())) {
                return;
            }

            // Checks run in this order: phone, then the field for the current login type, then the
            // agreement box; the first failure shows its toast and stops.
            if (loginType == LOGIN_TYPE_CODE && TextUtils.isEmpty(getBinding().tlVerifyCode.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.error_verify_code_hint));
                return;
            } else if (loginType == LOGIN_TYPE_PASSWORD && TextUtils.isEmpty(getBinding().tlPassword.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.error_password_hint));
                return;
            }
            else if (!getBinding().tvProtocol.isChecked()) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.error_protocol_hint));
                return;
            }
            showLoading();
            if (loginType == LOGIN_TYPE_CODE) {
                // Code login sends the code and an empty password. Password login sends an empty
                // code and the password after EncryptUtil.encrypt.
                loginPresenter.login(getBinding().tlVerifyCode.getText().toString(), "2", getBinding().tlPhone.getText().toString(), "");
            }
            if (loginType == LOGIN_TYPE_PASSWORD) {
                loginPresenter.login("", "1", getBinding().tlPhone.getText().toString(), EncryptUtil.encrypt(getBinding().tlPassword.getText().toString()));
            }
        });
        getBinding().tvLoginWechat.setOnClickListener(view -> {
            // WeChat login skips the phone checks but still needs the agreement box. The loading
            // shown here is hidden by event() when the WeChat result comes back.
            if (!WeChatManager.getInstance().isWXAppInstalled()) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.error_wechat_uninstall));
                return;
            }
            if (!getBinding().tvProtocol.isChecked()) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.error_protocol_hint));
                return;
            }
            showLoading();
            WeChatManager.getInstance().sendAuthRequest();
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Opens WebViewActivity with the type given at construction, TYPE_PROTOCOL or TYPE_PRIVATE,
     * for the two spans built in setView.
     */
    public class MyClickableSpan extends ClickableSpan {
        private int type;

        public MyClickableSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            startActivityWithAnimation(WebViewActivity.start(LoginActivity.this.getActivity(), type));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Underlining is left to the separate UnderlineSpan, so the link's default underline
            // is switched off here.
            ds.setUnderlineText(false);
        }
    }

    /**
     * 切换登录方式
     */
    private void changeLoginType() {
        // Toggles between the two modes: the fields swap visibility with slide animations, and the
        // tvChangeType text changes. Neither field is cleared, so switching back shows what was
        // typed before.
        Animation enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_left);
        Animation exitAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_right);
        if (loginType == LOGIN_TYPE_PASSWORD) {
            loginType = LOGIN_TYPE_CODE;
            getBinding().tvChangeType.setText(ResourceUtil.getString(R.string.text_login_type));
            getBinding().tlVerifyCode.setVisibility(View.VISIBLE);
            getBinding().tlVerifyCode.startAnimation(enterAnimation);
            getBinding().tlPassword.startAnimation(exitAnimation);
            getBinding().tlPassword.setVisibility(View.INVISIBLE);
        } else if (loginType == LOGIN_TYPE_CODE) {
            loginType = LOGIN_TYPE_PASSWORD;
            getBinding().tvChangeType.setText(ResourceUtil.getString(R.string.text_login_type1));
            getBinding().tlVerifyCode.setVisibility(View.INVISIBLE);
            getBinding().tlVerifyCode.startAnimation(exitAnimation);
            getBinding().tlPassword.setVisibility(View.VISIBLE);
            getBinding().tlPassword.startAnimation(enterAnimation);
        }
    }

    /**
     * 开始发送验证码倒计时
     */
    private void startTimeCountDown() {
        // The early return stops a second success callback from starting a parallel countdown that
        // would decrement the shared counter twice a second.
        if (isCountDown)
            return;
        isCountDown = true;
        countDownTime = MAX_TIME;
        getBinding().tlVerifyCode.setClickTextColor(ResourceUtil.getColor(R.color.hint_bg));
        // The first tick runs at once. With MAX_TIME 60 the text shows 60, then 59 a second later,
        // down to 1. The tick after that finds 0, restores the normal text and colour and clears
        // isCountDown, about 60 seconds after the code was sent.
        MainHandler.getInstance().post(verifyCodeCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                if (countDownTime > 0) {
                    getBinding().tlVerifyCode.setClickText(String.format(ResourceUtil.getString(R.string.text_send_code_time_countdown), countDownTime));
                    countDownTime--;
                    // Each tick re-posts itself, so it stops only when the count reaches zero or
                    // when onDestroy removes the callback.
                    MainHandler.getInstance().postDelayed(1000L, this);
                } else {
                    MainHandler.getInstance().removeCallbacks(verifyCodeCountDownRunnable);
                    isCountDown = false;
                    getBinding().tlVerifyCode.setClickTextColor(ResourceUtil.getColor(R.color.theme_bg));
                    getBinding().tlVerifyCode.setClickText(ResourceUtil.getString(R.string.text_send_code));
                }
            }
        });
    }

    /**
     * 获取图文验证码失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void getImageCodeFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    /**
     * 获取图文验证码成功
     *
     * @param imageVerifyCodeBean 图文验证码实例
     */
    @Override
    public void getImageCodeSuccess(ImageVerifyCodeBean imageVerifyCodeBean) {
        hideLoading();
        // Content must hold at least two comma-separated integers, and each is divided by 100, so
        // "35,60" gives 0.35f and 0.6f for the dialog. The raw content string is also passed
        // unchanged to sendVerifyCode.
        String[] points = imageVerifyCodeBean.getContent().split(",");
        VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(this);
        verifyCodeDialog.setResultListener((pass -> {
            // A failed check leaves nothing pending, so the user can tap the code field again.
            if (pass) {
                showLoading();
                verifyCodePresenter.sendVerifyCode("", String.valueOf(imageVerifyCodeBean.getId()), getBinding().tlPhone.getText().toString(), imageVerifyCodeBean.getContent(), "1");
            }
        }));
        verifyCodeDialog.show(imageVerifyCodeBean.getUrl(), Integer.parseInt(points[0]) / 100.0f, Integer.parseInt(points[1]) / 100.0f);
    }

    /**
     * 发送验证码失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void sendVerifyCodeFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    /**
     * 验证码发送成功
     *
     * @param msg 返回信息
     */
    @Override
    public void sendVerifyCodeSuccess(String msg) {
        hideLoading();
        // The countdown starts only after the server confirms the send, so a failed send leaves
        // the button usable at once.
        ToastUtil.show(this, ResourceUtil.getString(R.string.text_verify_code_send));
        startTimeCountDown();
    }

    /**
     * 验证码验证失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void verifyCodeFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    /**
     * 验证码验证成功
     *
     * @param msg 返回信息
     */
    @Override
    public void verifyCodeSuccess(String msg) {

    }

    /**
     * 登陆失败(手机号、验证码、登录登录方式等)
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void loginFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    /**
     * 登陆成功
     *
     * @param userInfoBean 用户信息实例
     */
    @Override
    public void loginSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        // The token is stored in both UserProfile and ShoppingApplication before the page closes.
        UserProfile.getInstance().setToken(userInfoBean.getToken());
        UserProfile.getInstance().setAccount(userInfoBean.getUserResult().getUserNo());
        UserProfile.getInstance().setUserPhone(userInfoBean.getUserResult().getPhone());
        ShoppingApplication.getInstance().setToken(userInfoBean.getToken());
        finish();
    }

    /**
     * 第三方微信登陆失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void wechatLoginFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    /**
     * 第三方微信登陆成功
     *
     * @param userInfoBean 用户信息实例
     */
    @Override
    public void wechatLoginSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        // ShoppingApplication always receives the token, but UserProfile stores it only when
        // isHavePhone is true. An account without a phone is sent to BindPhoneActivity instead,
        // and the login page closes in both cases.
        UserProfile.getInstance().setAccount(userInfoBean.getUserResult().getUserNo());
        UserProfile.getInstance().setUserPhone(userInfoBean.getUserResult().getPhone());
        ShoppingApplication.getInstance().setToken(userInfoBean.getToken());

        if (!userInfoBean.isHavePhone()) {
            startActivityWithAnimation(BindPhoneActivity.start(LoginActivity.this));
        } else {
            UserProfile.getInstance().setToken(userInfoBean.getToken());
        }
        finish();
    }

    @Override
    public BasePresenter getPresenter() {
        // Only loginPresenter is returned to BaseActivity, while verifyCodePresenter is destroyed
        // separately in onDestroy.
        return loginPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WeChatEvent event) {
        // Loading is hidden for every WeChat event, so any other result just clears the spinner.
        // Only type 2 with result code 0 goes on to wechatLogin, which shows loading again.
        hideLoading();
        if (event.getType() == 2 && event.getResultCode() == 0) {
            ToastUtil.show(this, "微信登陆成功");
            showLoading();
            loginPresenter.wechatLogin(event.getCode());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (verifyCodePresenter != null) {
            verifyCodePresenter.destroy();
        }
        EventBus.getDefault().unregister(this);
        // Removes a pending tick so the runnable cannot touch the binding after the page is
        // destroyed.
        MainHandler.getInstance().removeCallbacks(verifyCodeCountDownRunnable);
    }
}
