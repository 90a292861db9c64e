/*
 * Exercises the phone-binding screen reached after a WeChat sign-in of an account with no phone:
 * its input checks, a rejected code, the resend lock and the two ways back. setUp unregisters
 * screens left by earlier tests from the event bus, so only this test's screens react.
 */
package com.brinevo.shop.ui.login;

import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.login.LoginActivityTest.bindPhoneAfterWeChat;
import static com.brinevo.shop.ui.login.LoginActivityTest.smsCode;
import static com.brinevo.shop.ui.login.LoginActivityTest.tapGetCode;
import static com.brinevo.shop.ui.login.LoginActivityTest.toast;
import static com.brinevo.shop.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.ui.login.activity.BindPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Before
    public void setUp() {
        LoginActivityTest.freshScreensOnly();
    }

    @Test
    public void bindPhoneChecksFailuresAndTheWayOut() {
        BindPhoneActivity bind = bindPhoneAfterWeChat("wx-j8-7");
        // The dialog count and last toast are snapshotted to show that a 10-digit number makes
        // neither button open a captcha or show a message.
        int dialogs = ShadowDialog.getShownDialogs().size();
        String shown = toast();
        type(bind, R.id.tlPhone, "2390808000");
        tapGetCode(bind);
        bind.findViewById(R.id.tvSignUp).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(shown, toast());

        String phone = "13908080007";
        type(bind, R.id.tlPhone, phone);
        bind.findViewById(R.id.tvSignUp).performClick();
        assertEquals(bind.getString(R.string.verify_code_is_empty), toast());
        type(bind, R.id.tlVerifyCode, "000000");
        bind.findViewById(R.id.tvSignUp).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(bind.isFinishing());
        // Once a code has been sent, a second tap only shows the sending toast instead of opening
        // a new captcha.
        smsCode(bind, phone, R.string.verify_code_send_success);
        tapGetCode(bind);
        assertEquals(bind.getString(R.string.verify_code_sending), toast());

        // The system back key leaves the screen open, and the WeChat sign-in still counts as
        // logged in. Only the title's back arrow closes the screen, and it also clears the
        // session, resetting the token to an empty string.
        bind.onBackPressed();
        assertFalse(bind.isFinishing());
        assertTrue(ShoppingApplication.loggedIn);
        bind.getBinding().ctTitle.getTvBack().performClick();
        assertTrue(bind.isFinishing());
        assertFalse(ShoppingApplication.loggedIn);
        assertEquals("", ShoppingApplication.token);
    }
}
