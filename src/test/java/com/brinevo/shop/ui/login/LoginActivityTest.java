/*
 * Drives the login screen against the test backend through SMS-code, password and WeChat sign-in,
 * covering the slider captcha, the input checks and the resend lockout. The static helpers are
 * shared with the bind-phone and sign-up tests. type and tapGetCode work the screens' form rows,
 * captcha waits for the slider image, slide drags the slider using the gap position the backend
 * issued, and smsCode chains these to fetch the code the backend stored. WeChat's part is played
 * by rebuilding the SDK's auth request from the started intent and feeding a SendAuth.Resp back
 * through WXEntryActivity.
 */
package com.brinevo.shop.ui.login;

import com.brinevo.shop.TestSupport;
import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.TestSupport.weChatInstalled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.login.activity.BindPhoneActivity;
import com.brinevo.shop.ui.login.activity.LoginActivity;
import com.brinevo.shop.ui.login.dialog.VerifyCodeDialog;
import com.brinevo.shop.ui.order.fragment.OrderFragment;
import com.brinevo.shop.view.verifycode.SwipeCaptchaView;
import com.brinevo.shop.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import app.pay.wechat.WeChatManager;
import app.prefs.UserProfile;
import app.ui.common.ActivityManager;
import lib.base.core.util.EncryptUtil;
import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        freshScreensOnly();
    }

    /** Screens of earlier tests are never destroyed: they must not take this test's events. */
    public static void freshScreensOnly() {
        // Every tracked activity is unregistered from the default EventBus, and WeChatManager's
        // static instance is cleared, so each test starts without one.
        ActivityManager.activities.forEach(EventBus.getDefault()::unregister);
        WeChatManager.instance = null;
    }

    /** Opens a tab of a new main screen; a logged-out user gets the login screen. */
    public static MainActivity mainWithTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.getBinding().nbHomeBar.getChildAt(2)).getChildAt(tab).performClick();
        return main;
    }

    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field).findViewById(R.id.et_edit_input)).setText(text);
    }

    public static void tapGetCode(Activity screen) {
        screen.findViewById(R.id.tlVerifyCode).findViewById(R.id.tv_edit_click).performClick();
    }

    public static String toast() {
        // Returns null until a toast has been shown in the current test, which the checks that
        // expect no message at all rely on.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The slider captcha once its image is shown. */
    public static Dialog captcha() {
        waitUntil(() -> {
            // Each poll advances the main looper by 100 ms so that posted work can run; the dialog
            // counts as ready only once the captcha view holds a bitmap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof VerifyCodeDialog && ((SwipeCaptchaView) d.findViewById(R.id.swipeCaptchaView)).getDrawable() instanceof BitmapDrawable;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Drags the slider to the stand-in's gap position, or 40 px short of it, and lets go. */
    public static void slide(Dialog captcha, boolean match) {
        SwipeCaptchaView view = captcha.findViewById(R.id.swipeCaptchaView);
        SeekBar bar = captcha.findViewById(R.id.dragBar);
        // Uses the captcha with the greatest key in the backend's map; c.x is the gap position as
        // a percentage of the slider's range.
        Model.Captcha c = backend().captchas.get(Collections.max(backend().captchas.keySet()));
        // With c.x at 60 and a max swipe value of 300, target is 180, or 140 for a deliberate
        // miss.
        int target = (int) (c.x / 100f * view.getMaxSwipeValue()) - (match ? 0 : 40);
        // The target is mapped onto the bar's track between its paddings: with 20 px of left
        // padding and a 600 px track, 180 of 300 lands at x = 20 + 180 * 600 / 300 = 380.
        float x = bar.getPaddingLeft() + target * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) view.getMaxSwipeValue();
        long t = SystemClock.uptimeMillis();
        // Down and up are sent at the same x, 50 ms apart, with no move in between, so the bar
        // jumps to x and releases there.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Gets an SMS code on this screen: phone, captcha passed, the screen's sent toast. */
    public static String smsCode(Activity screen, String phone, int sentText) {
        type(screen, R.id.tlPhone, phone);
        tapGetCode(screen);
        slide(captcha(), true);
        waitUntil(() -> screen.getString(sentText).equals(toast()));
        // Returns the code the backend holds for the phone, for the caller to type.
        return backend().smsCode(phone);
    }

    /** Plays the WeChat app: its sign-in answer reaches WXEntryActivity through the SDK's channel. */
    public static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "sample_state";
        // The answer is routed through TestSupport into WXEntryActivity, which must have finished
        // once it has passed the answer on.
        assertTrue(TestSupport.weChatAnswers(resp, WXEntryActivity.class).isFinishing());
    }

    /** Taps the WeChat button with the agreement ticked; returns the request the SDK sent to WeChat. */
    public static SendAuth.Req weChatSignIn(LoginActivity login) {
        // The agreement is ticked first; weChatSignInBranches shows that without it the button
        // only shows a toast and starts nothing.
        login.findViewById(R.id.tvProtocol).performClick();
        login.findViewById(R.id.tvLoginWechat).performClick();
        Intent sent = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The SDK's request is rebuilt from the launch intent's extras so that tests can check
        // fields such as scope.
        return new SendAuth.Req(sent.getExtras());
    }

    /** The WeChat sign-in of an account without a phone, up to the bind-phone screen. */
    public static BindPhoneActivity bindPhoneAfterWeChat(String unionId) {
        app();
        weChatInstalled();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        weChatSignIn(login);
        weChatAnswers(0, backend().wechatCode(unionId));
        // The login screen finishes on success, and the bind-phone screen is taken as the one
        // started from it.
        waitUntil(login::isFinishing);
        return next(login, BindPhoneActivity.class);
    }

    @Test
    public void smsCodeSignInFromTheOrdersTabOpensOrdersAndMine() {
        String phone = "13908080001";
        app();
        // The phone is set up on the backend before sign-in; a number not set up is refused after
        // the captcha, as codeSignInChecksAndResendLockout shows.
        backend().signIn(phone);
        MainActivity main = mainWithTab(1);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.tlPhone, phone);
        tapGetCode(login);
        Dialog captcha = captcha();
        // A 40 px miss fails: the failure toast appears, the captcha stays open and no code is
        // stored for the phone.
        slide(captcha, false);
        assertEquals("验证失败", toast());
        assertTrue(captcha.isShowing());
        assertNull(backend().smsCode(phone));
        slide(captcha, true);
        waitUntil(() -> login.getString(R.string.text_verify_code_send).equals(toast()));
        assertFalse(captcha.isShowing());

        type(login, R.id.tlVerifyCode, backend().smsCode(phone));
        login.findViewById(R.id.tvProtocol).performClick();
        login.findViewById(R.id.tvLoginIn).performClick();
        waitUntil(login::isFinishing);
        String token = UserProfile.getInstance().getToken();
        // The token saved in UserProfile must be one the backend issued for this user's userNo.
        assertEquals(backend().user(phone).userNo, backend().tokens.get(token));
        assertTrue(ShoppingApplication.loggedIn);

        ViewGroup tabs = (ViewGroup) main.getBinding().nbHomeBar.getChildAt(2);
        tabs.getChildAt(1).performClick();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderFragment && f.isVisible()));
        // Cleared first, so the wait below only passes on user info loaded after sign-in.
        MineFragment.userInfo = null;
        tabs.getChildAt(2).performClick();
        waitUntil(() -> MineFragment.userInfo != null);
        assertEquals(phone, MineFragment.userInfo.getPhone());
    }

    @Test
    public void codeSignInChecksAndResendLockout() {
        String phone = "13908080002";
        app();
        backend().signIn(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a 10-digit number, neither the code button nor the sign-in button opens a dialog or
        // shows any toast.
        type(login, R.id.tlPhone, "1390808000");
        tapGetCode(login);
        login.findViewById(R.id.tvLoginIn).performClick();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(toast());

        type(login, R.id.tlPhone, phone);
        // The checks run in order: first the verify code, then the agreement, then the backend,
        // which rejects 000000 with its wrong-or-expired message.
        login.findViewById(R.id.tvLoginIn).performClick();
        assertEquals(login.getString(R.string.error_verify_code_hint), toast());
        type(login, R.id.tlVerifyCode, "000000");
        login.findViewById(R.id.tvLoginIn).performClick();
        assertEquals(login.getString(R.string.error_protocol_hint), toast());
        login.findViewById(R.id.tvProtocol).performClick();
        login.findViewById(R.id.tvLoginIn).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(login.isFinishing() || ShoppingApplication.loggedIn);

        type(login, R.id.tlPhone, "13908080102");
        tapGetCode(login);
        Dialog first = captcha();
        slide(first, true);
        // An unregistered number passes the captcha, but the backend refuses to send. The smsCode
        // call that follows then needs a second captcha dialog, different from the first.
        waitUntil(() -> "该手机号未注册".equals(toast()));
        smsCode(login, phone, R.string.text_verify_code_send);
        assertTrue(first != ShadowDialog.getLatestDialog());
        Dialog sent = ShadowDialog.getLatestDialog();
        tapGetCode(login);
        assertEquals(login.getString(R.string.error_verify_code_countdown), toast());
        // The resend lock still holds after 59 s and is gone after 61 s, so its end lies in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        tapGetCode(login);
        assertEquals(login.getString(R.string.error_verify_code_countdown), toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapGetCode(login);
        // Once the lock is over, the button opens a new captcha and not the dialog of the last
        // send.
        assertTrue(captcha() != sent);

        login.onBackPressed();
        assertFalse(login.isFinishing());
        login.getBinding().ctTitle.getTvBack().performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordSignInFromTheMineTab() {
        String phone = "13908080003";
        app();
        backend().signIn(phone);
        // The backend user's password is stored through EncryptUtil.encrypt; typing the plain
        // Secret12 then signs in.
        backend().user(phone).pwd = EncryptUtil.encrypt("Secret12");
        MainActivity main = mainWithTab(2);
        LoginActivity login = next(main, LoginActivity.class);
        // tvChangeType toggles between code mode and password mode, swapping which field is
        // visible.
        login.findViewById(R.id.tvChangeType).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.tlPassword).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.tlVerifyCode).getVisibility());
        type(login, R.id.tlPhone, phone);
        type(login, R.id.tlPassword, "Secret12");
        login.findViewById(R.id.tvProtocol).performClick();
        login.findViewById(R.id.tvLoginIn).performClick();
        waitUntil(login::isFinishing);
        assertEquals(backend().user(phone).userNo, backend().tokens.get(UserProfile.getInstance().getToken()));
        assertTrue(ShoppingApplication.loggedIn);
    }

    @Test
    public void passwordSignInChecks() {
        String phone = "13908080004";
        app();
        backend().signIn(phone);
        backend().user(phone).pwd = EncryptUtil.encrypt("Secret12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvChangeType).performClick();
        type(login, R.id.tlPhone, phone);
        // In password mode a filled code field does not count, so the empty password is reported.
        type(login, R.id.tlVerifyCode, "123456");
        login.findViewById(R.id.tvLoginIn).performClick();
        assertEquals(login.getString(R.string.error_password_hint), toast());
        // Secret13 differs from the stored password, so once the agreement is ticked the backend
        // refuses it.
        type(login, R.id.tlPassword, "Secret13");
        login.findViewById(R.id.tvLoginIn).performClick();
        assertEquals(login.getString(R.string.error_protocol_hint), toast());
        login.findViewById(R.id.tvProtocol).performClick();
        login.findViewById(R.id.tvLoginIn).performClick();
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing() || ShoppingApplication.loggedIn);

        login.findViewById(R.id.tvChangeType).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.tlVerifyCode).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.tlPassword).getVisibility());
        // Back in code mode the cleared password does not matter; the leftover 123456 code is sent
        // and rejected.
        type(login, R.id.tlPassword, "");
        login.findViewById(R.id.tvLoginIn).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
    }

    @Test
    public void weChatSignInOfANewAccountBindsAPhone() {
        String phone = "13908080005";
        app();
        weChatInstalled();
        MainActivity main = mainWithTab(2);
        LoginActivity login = next(main, LoginActivity.class);
        SendAuth.Req request = weChatSignIn(login);
        assertEquals("snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact", request.scope);
        weChatAnswers(0, backend().wechatCode("wx-j8-5"));
        waitUntil(login::isFinishing);
        // The session already counts as logged in before any phone is bound.
        assertTrue(ShoppingApplication.loggedIn);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);

        type(bind, R.id.tlVerifyCode, smsCode(bind, phone, R.string.verify_code_send_success));
        bind.findViewById(R.id.tvSignUp).performClick();
        waitUntil(bind::isFinishing);
        Model.User user = backend().user(phone);
        // Binding links the WeChat union id to the account for this phone and keeps the same token
        // in UserProfile and ShoppingApplication.
        assertEquals("wx-j8-5", user.wxUnionId);
        assertEquals(user.userNo, backend().tokens.get(UserProfile.getInstance().getToken()));
        assertEquals(UserProfile.getInstance().getToken(), ShoppingApplication.token);
    }

    @Test
    public void weChatSignInBranches() {
        app();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without WeChat installed, the button only shows a toast. With WeChat installed but no
        // agreement, it shows a different toast and starts nothing.
        login.findViewById(R.id.tvLoginWechat).performClick();
        assertEquals(login.getString(R.string.error_wechat_uninstall), toast());
        weChatInstalled();
        login.findViewById(R.id.tvLoginWechat).performClick();
        assertEquals(login.getString(R.string.error_protocol_hint), toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        weChatSignIn(login);
        // A non-zero errCode with no code closes the loading dialog and leaves the screen open.
        weChatAnswers(-2, null);
        assertFalse(login.loadDialog.isShowing());
        assertFalse(login.isFinishing());

        String phone = "13908080006";
        backend().signIn(phone);
        // An account already linked to this union id signs in directly. The agreement ticked by
        // weChatSignIn is still set, so no second tick is needed.
        backend().user(phone).wxUnionId = "wx-j8-6";
        login.findViewById(R.id.tvLoginWechat).performClick();
        // Consumes the WeChat launch so that the final assertNull only sees screens started after
        // sign-in, showing that no bind-phone step follows.
        shadowOf(login).getNextStartedActivity();
        weChatAnswers(0, backend().wechatCode("wx-j8-6"));
        waitUntil(login::isFinishing);
        assertEquals("微信登陆成功", toast());
        assertEquals(backend().user(phone).userNo, backend().tokens.get(ShoppingApplication.token));
        assertEquals("kept for the next start", ShoppingApplication.token, UserProfile.getInstance().getToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
