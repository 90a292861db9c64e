/*
 * Covers the launcher: the privacy consent on first start, leaving before the countdown ends, and
 * the update dialog for a newer or forced release. start keeps each controller so that the @After
 * method can destroy it. That method also puts the backend's shared version seed back to version
 * 1, not forced, after tests raise it. Progress is driven by idling the main looper for set
 * durations and by checking the next started activity.
 */
package com.brinevo.shop.ui.splash;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.home.fragment.HomeFragment;
import com.brinevo.shop.ui.splash.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.prefs.AppSettings;
import app.prefs.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final List<ActivityController<SplashActivity>> started = new ArrayList<>();

    @After
    public void sameVersionAgain() {
        backend().seed.version.versionNumber = "1";
        backend().seed.version.forcedUpgrade = false;
        started.forEach(ActivityController::destroy);
    }

    private SplashActivity start() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    @Test
    public void firstStartAsksForConsentThenOpensHome() {
        backend();
        // Dropping the cached settings and profile singletons makes getInstance build them anew,
        // so the screen acts as on a first start and shows the consent dialog.
        AppSettings.instance = null;
        UserProfile.instance = null;
        SplashActivity splash = start();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // The first button accepts, and acceptance is stored at once, before home opens.
        consent.findViewById(R.id.tv_dialog_btn1).performClick();
        assertTrue(AppSettings.getInstance().isPrivacyAccepted());
        // Idling in 500 ms steps moves the countdown on until the screen starts its next activity.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // The home activity's first fragment is the home tab, which is visible once the activity
        // opens.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isVisible());
    }

    @Test
    public void disagreeingClosesTheApp() {
        backend();
        AppSettings.instance = null;
        UserProfile.instance = null;
        SplashActivity splash = start();
        // The second button declines: the screen finishes, acceptance stays false and no activity
        // starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_btn2).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AppSettings.getInstance().isPrivacyAccepted());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheCountdownEndsOpensNothing() {
        app();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // The screen is destroyed before the countdown ends, so five seconds of idling must start
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWithItsTip() {
        app();
        // Version "2" on the backend is newer than the app's, so the update dialog shows the
        // backend's tip as its subtitle.
        backend().seed.version.versionNumber = "2";
        SplashActivity splash = start();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(backend().seed.version.tip, ((TextView) update.findViewById(R.id.tv_sub_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the countdown stops while the dialog shows", shadowOf(splash).getNextStartedActivity());

        // After cancel the countdown goes on, and three seconds are enough for home to open.
        update.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, MainActivity.class);
    }

    @Test
    public void cancellingAForcedUpdateClosesTheApp() {
        app();
        backend().seed.version.versionNumber = "2";
        backend().seed.version.forcedUpgrade = true;
        SplashActivity splash = start();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A forced upgrade cannot be skipped: cancel finishes the screen and opens nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
