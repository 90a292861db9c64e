/*
 * Covers the sign-up screen, reached from login or opened directly: a full sign-up with an invite
 * code, then the checks on phone, code, agreement and invite code. It reuses the login test's
 * helpers for typing, sliding the captcha and fetching the SMS code from the backend. Success is
 * judged by the backend user's parent number, the saved token and the application's logged-in
 * flag.
 */
package com.brinevo.shop.ui.login;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.login.LoginActivityTest.captcha;
import static com.brinevo.shop.ui.login.LoginActivityTest.mainWithTab;
import static com.brinevo.shop.ui.login.LoginActivityTest.slide;
import static com.brinevo.shop.ui.login.LoginActivityTest.smsCode;
import static com.brinevo.shop.ui.login.LoginActivityTest.tapGetCode;
import static com.brinevo.shop.ui.login.LoginActivityTest.toast;
import static com.brinevo.shop.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.ui.login.activity.LoginActivity;
import com.brinevo.shop.ui.login.activity.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.UserProfile;
import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void signUpFromLoginWithAnInviteCode() {
        String phone = "13908080010";
        app();
        LoginActivity login = next(mainWithTab(1), LoginActivity.class);
        login.findViewById(R.id.tvGotoSign).performClick();
        // Going to sign-up finishes the login screen rather than keeping it underneath.
        assertTrue(login.isFinishing());
        SignUpActivity signUp = next(login, SignUpActivity.class);
        type(signUp, R.id.tlVerifyCode, smsCode(signUp, phone, R.string.send_verify_code_successful));
        type(signUp, R.id.tlInviteCode, "SHOP01");
        signUp.findViewById(R.id.tvProtocol).performClick();
        signUp.findViewById(R.id.tvSignUp).performClick();
        waitUntil(signUp::isFinishing);
        Model.User user = backend().user(phone);
        // The invite code SHOP01 belongs to user U1001 on the backend, so the new user's parent
        // number is U1001.
        assertEquals("U1001", user.parentNo);
        assertEquals(user.userNo, backend().tokens.get(UserProfile.getInstance().getToken()));
        assertTrue(ShoppingApplication.loggedIn);
    }

    @Test
    public void signUpChecksInviteCodeAndResendLockout() {
        app();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // With a 9-digit number, neither button opens a captcha dialog or shows a toast.
        type(signUp, R.id.tlPhone, "139080800");
        tapGetCode(signUp);
        signUp.findViewById(R.id.tvSignUp).performClick();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(toast());

        // 13800000001 already exists on the backend, so after the captcha the code request is
        // refused.
        type(signUp, R.id.tlPhone, "13800000001");
        tapGetCode(signUp);
        slide(captcha(), true);
        waitUntil(() -> "该手机号已注册".equals(toast()));

        String phone = "13908080011";
        type(signUp, R.id.tlPhone, phone);
        signUp.findViewById(R.id.tvSignUp).performClick();
        assertEquals(signUp.getString(R.string.verify_code_can_not_be_empty), toast());
        type(signUp, R.id.tlVerifyCode, smsCode(signUp, phone, R.string.send_verify_code_successful));
        tapGetCode(signUp);
        // A second get-code tap right after sending is refused with its own repeat-click toast.
        assertEquals(signUp.getString(R.string.cant_repeated_click), toast());
        signUp.findViewById(R.id.tvSignUp).performClick();
        assertEquals(signUp.getString(R.string.please_read_protocol), toast());

        signUp.findViewById(R.id.tvProtocol).performClick();
        // An unknown invite code fails the whole sign-up on the backend; a back press afterwards
        // does not close the screen or log in.
        type(signUp, R.id.tlInviteCode, "NOPE99");
        signUp.findViewById(R.id.tvSignUp).performClick();
        waitUntil(() -> "邀请码不存在".equals(toast()));
        signUp.onBackPressed();
        assertFalse(signUp.isFinishing() || ShoppingApplication.loggedIn);
        // With the invite field emptied, the sign-up goes through and the user has no parent.
        type(signUp, R.id.tlInviteCode, "");
        signUp.findViewById(R.id.tvSignUp).performClick();
        waitUntil(signUp::isFinishing);
        assertNull(backend().user(phone).parentNo);
        assertTrue(ShoppingApplication.loggedIn);
    }
}
