/*
 * Robolectric tests of the settings screen opened from the Mine tab: logging out, deleting the
 * account, a deletion the backend refuses, and opening the screen before the profile is known.
 * Each test uses its own phoneOf number. Each one drives the UI through view bindings and through
 * dialog buttons found by id. It then checks state that outlives one activity:
 * ShoppingApplication.loggedIn, the UserProfile token, and the tokens and users held by backend().
 * next picks up the activity a click started, and waitUntil polls for changes that do not show at
 * once.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.mine.MineFragmentTest.openMine;
import static com.brinevo.shop.ui.mine.MineFragmentTest.phoneOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.login.activity.LoginActivity;
import com.brinevo.shop.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Clicks the right-hand text of the Mine fragment's title bar and returns the SettingActivity
     * that next finds started from the fragment's activity.
     */
    private static SettingActivity settings(MineFragment mine) {
        mine.getBinding().ctTitle.getTvRight().performClick();
        return next(mine.getActivity(), SettingActivity.class);
    }

    @Test
    public void logOutIsLocalAndTheMineTabAsksForASignInAgain() {
        String phone = phoneOf(51);
        MineFragment mine = openMine(phone);
        MainActivity main = (MainActivity) mine.getActivity();
        // The token is read now because log-out empties it, and the old value is needed later to
        // look it up in backend().
        String token = UserProfile.getInstance().getToken();
        SettingActivity setting = settings(mine);
        assertEquals(phone, setting.getBinding().hmPhone.getTvHint().getText().toString());
        setting.getBinding().tvLogout.performClick();
        // Cancelling the dialog must leave the session exactly as it was.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        assertTrue(ShoppingApplication.loggedIn);

        setting.getBinding().tvLogout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        // Confirming must start LoginActivity and finish the settings screen.
        next(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertEquals("", UserProfile.getInstance().getToken());
        assertFalse(ShoppingApplication.loggedIn);
        // The old token is still in backend()'s map, so log-out only clears local state and tells
        // the server nothing.
        assertTrue("no request is sent", backend().tokens.containsKey(token));
        // Once the Mine fragment is hidden, tapping the bottom bar's third item must start
        // LoginActivity rather than show the fragment again.
        waitUntil(mine::isHidden);
        ((ViewGroup) main.getBinding().nbHomeBar.getChildAt(2)).getChildAt(2).performClick();
        next(main, LoginActivity.class);
        assertTrue(mine.isHidden());
    }

    @Test
    public void openedBeforeTheProfileHasLoadedItShowsNoPhoneAndWaitsForIt() {
        signedIn(phoneOf(54));
        // MineFragment.userInfo is static, so nulling it makes the screen start with no profile
        // even though a user is signed in.
        MineFragment.userInfo = null;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("", setting.getBinding().hmPhone.getTvHint().getText().toString());
        setting.getBinding().hmModifyPassword.performClick();
        // With no profile, the change-password row starts nothing.
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void deletingTheAccountRemovesItThenLogsOut() {
        String phone = phoneOf(52);
        SettingActivity setting = settings(openMine(phone));
        setting.getBinding().hmLogOff.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        // The activity is polled until it finishes, and only then is backend() checked for the
        // removed user.
        waitUntil(setting::isFinishing);
        assertNull(backend().user(phone));
        next(setting, LoginActivity.class);
        assertFalse(ShoppingApplication.loggedIn);
    }

    @Test
    public void aRefusedDeletionKeepsTheUserSignedIn() {
        String phone = phoneOf(53);
        SettingActivity setting = settings(openMine(phone));
        // Dropping the token on the server side makes the deletion request fail while the app
        // still holds the token.
        backend().tokens.remove(UserProfile.getInstance().getToken());
        setting.getBinding().hmLogOff.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        // The test waits for the toast with exactly this text before checking that nothing was
        // cleared and the screen stays open.
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(setting.isFinishing());
        assertTrue(ShoppingApplication.loggedIn);
        assertFalse(UserProfile.getInstance().getToken().isEmpty());
    }
}
