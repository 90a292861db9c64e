/*
 * Checks password handling from settings: setting a first password, refusal when the backend
 * already holds one, the three-step change with captcha and SMS code, and back navigation between
 * the steps. Each outcome is proved by a real password sign-in on a fresh LoginActivity through
 * passwordSignIn. The settings item opens SetPasswordActivity or ModifyPasswordActivity depending
 * on whether the loaded profile says a password exists. That is why tests that give the backend a
 * password also set MineFragment.userInfo to match, or deliberately leave it stale.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.login.LoginActivityTest.captcha;
import static com.brinevo.shop.ui.login.LoginActivityTest.slide;
import static com.brinevo.shop.ui.login.LoginActivityTest.type;
import static com.brinevo.shop.ui.mine.MineFragmentTest.openMine;
import static com.brinevo.shop.ui.mine.MineFragmentTest.phoneOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ActivityModifyPasswordLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.login.activity.LoginActivity;
import com.brinevo.shop.ui.mine.activity.ModifyPasswordActivity;
import com.brinevo.shop.ui.mine.activity.SetPasswordActivity;
import com.brinevo.shop.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.UserProfile;
import lib.base.core.util.EncryptUtil;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * The title's right action on Mine opens settings, taken with next.
     */
    private static SettingActivity settings(MineFragment mine) {
        mine.getBinding().ctTitle.getTvRight().performClick();
        return next(mine.getActivity(), SettingActivity.class);
    }

    @Test
    public void aFirstPasswordIsSetAndTheNextPasswordSignInUsesIt() {
        String phone = phoneOf(41);
        SettingActivity setting = settings(openMine(phone));
        setting.getBinding().hmModifyPassword.performClick();
        SetPasswordActivity set = next(setting, SetPasswordActivity.class);
        // Finishing with the field empty must show the new-password prompt toast and keep the
        // screen open.
        set.getBinding().tvFinish.performClick();
        assertEquals(set.getString(R.string.please_input_new_password), ShadowToast.getTextOfLatestToast());
        set.getBinding().etNewPassword.setText("First41x");
        set.getBinding().tvFinish.performClick();
        waitUntil(set::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // After a successful set, the same item must open the modify screen, so the local profile
        // now records that a password exists.
        setting.getBinding().hmModifyPassword.performClick();
        next(setting, ModifyPasswordActivity.class);
        assertTrue(passwordSignIn(phone, "First41x"));
    }

    @Test
    public void aPasswordSetElsewhereIsRefused() {
        String phone = phoneOf(42);
        SettingActivity setting = settings(openMine(phone));
        // The backend gets a password after the profile has loaded, so the profile still says none
        // and the set screen opens. The backend then refuses, the screen stays open and the local
        // flag stays false.
        backend().user(phone).pwd = EncryptUtil.encrypt("Other42x");
        setting.getBinding().hmModifyPassword.performClick();
        SetPasswordActivity set = next(setting, SetPasswordActivity.class);
        set.getBinding().etNewPassword.setText("First42x");
        set.getBinding().tvFinish.performClick();
        waitUntil(() -> "已设置过密码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
        assertFalse(MineFragment.userInfo.isHavePwd());
    }

    @Test
    public void thePasswordIsModifiedInThreeStepsWithTheSmsCode() {
        String phone = phoneOf(43);
        MineFragment mine = openMine(phone);
        backend().user(phone).pwd = EncryptUtil.encrypt("Old43xyz");
        // The local flag is made to match the backend, so the settings item leads to the modify
        // screen.
        MineFragment.userInfo.setHavePwd(true);
        SettingActivity setting = settings(mine);
        setting.getBinding().hmModifyPassword.performClick();
        ModifyPasswordActivity modify = next(setting, ModifyPasswordActivity.class);
        ActivityModifyPasswordLayoutBinding view = modify.getBinding();
        assertEquals(phone, view.tvPhone.getText().toString());

        // Step one: tapping verify opens the slide captcha. Passing it sends the SMS and reveals
        // the code row.
        view.tvVerify.performClick();
        slide(captcha(), true);
        waitUntil(() -> view.llVerifyCode.getVisibility() == View.VISIBLE);
        assertEquals(modify.getString(R.string.send_code), ShadowToast.getTextOfLatestToast());
        // Picks a code that is surely wrong: "111111" if the real code is "000000", and "000000"
        // otherwise.
        view.etCode.setText("000000".equals(backend().smsCode(phone)) ? "111111" : "000000");
        view.tvVerify.performClick();
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, view.llVerifyCode.getVisibility());
        view.etCode.setText(backend().smsCode(phone));
        view.tvVerify.performClick();
        waitUntil(() -> view.llResetPassword.getVisibility() == View.VISIBLE);

        // Step three: an empty password must be refused with a toast. A new one is saved, the
        // screen closes, and afterwards only the new password signs in.
        view.tvVerify.performClick();
        assertEquals(modify.getString(R.string.modify_pwd_not_null), ShadowToast.getTextOfLatestToast());
        view.etNewPassword.setText("New43xyz");
        view.tvVerify.performClick();
        waitUntil(modify::isFinishing);
        assertEquals(modify.getString(R.string.modify_pwd_success), ShadowToast.getTextOfLatestToast());
        assertFalse(passwordSignIn(phone, "Old43xyz"));
        assertTrue(passwordSignIn(phone, "New43xyz"));
    }

    @Test
    public void backMovesOneStepDownAndClosesOnlyFromTheFirst() {
        String phone = phoneOf(44);
        MineFragment mine = openMine(phone);
        // Built directly from its start intent instead of through settings, which skips the
        // have-password check.
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, ModifyPasswordActivity.start(mine.getActivity())).setup().get();
        modify.getBinding().tvVerify.performClick();
        slide(captcha(), true);
        waitUntil(() -> modify.getBinding().llVerifyCode.getVisibility() == View.VISIBLE);
        // Back from the code step returns to the phone step without closing. A second back from
        // the first step finishes the screen.
        modify.getBinding().ctTitle.getTvBack().performClick();
        assertEquals(View.VISIBLE, modify.getBinding().llVerifyPhone.getVisibility());
        assertFalse(modify.isFinishing());
        modify.getBinding().ctTitle.getTvBack().performClick();
        assertTrue(modify.isFinishing());
    }

    /** A password sign-in on a fresh login screen; true when it lets the user in. */
    private static boolean passwordSignIn(String phone, String password) {
        app();
        // Clearing earlier toasts makes the wait below react only to this sign-in's error text.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen to password mode, fills in the phone and password, taps the
        // protocol and submits.
        login.findViewById(R.id.tvChangeType).performClick();
        type(login, R.id.tlPhone, phone);
        type(login, R.id.tlPassword, password);
        login.findViewById(R.id.tvProtocol).performClick();
        login.findViewById(R.id.tvLoginIn).performClick();
        // Waits for either outcome: the screen finishing, or the wrong-credentials toast.
        waitUntil(() -> login.isFinishing() || "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing alone is not enough: the token now stored in the profile must map, in the
        // backend, to this user's number.
        return login.isFinishing() && backend().user(phone).userNo.equals(backend().tokens.get(UserProfile.getInstance().getToken()));
    }
}
