/*
 * Tests the update flow started from the splash screen: downloading the new APK, handing it to the
 * installer, a failed download, asking for leave to install packages, and how often the dialog
 * comes back. confirmUpdate prepares the device, points the backend's version at a download,
 * starts the screen and confirms its UpdateDialog; askForInstallPermission builds on it. shown
 * only returns dialogs whose context leads back to the current screen. The @After method restores
 * the version seed and destroys every screen started.
 */
package com.brinevo.shop.ui.splash;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.splash.activity.SplashActivity;
import com.brinevo.shop.ui.splash.dialog.UpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.constant.StoragePaths;
import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class SplashUpdateTest {

    /**
     * The MIME type that the installer intent must carry for an APK.
     */
    private static final String APK = "application/vnd.android.package-archive";
    /**
     * Counts releases across tests in this process, so each test gets its own version name and APK
     * file name.
     */
    private static int release;
    private final Model.Version version = backend().seed.version;
    private final String url = version.url;
    private final String name = version.versionName;
    private final List<ActivityController<SplashActivity>> started = new ArrayList<>();
    /**
     * Set by confirmUpdate; ofSplash and the tests built on confirmUpdate read it.
     */
    private ActivityController<SplashActivity> splash;

    @After
    public void sameVersionAgain() {
        version.versionNumber = "1";
        version.forcedUpgrade = false;
        version.url = url;
        version.versionName = name;
        started.forEach(ActivityController::destroy);
    }

    /** Starts the launcher; it is closed after the test so that Aria stops calling it. */
    private ActivityController<SplashActivity> start() {
        started.add(Robolectric.buildActivity(SplashActivity.class).setup());
        return started.get(started.size() - 1);
    }

    /** The newest dialog that the splash screen showed. */
    private Dialog shown() {
        // Dialogs of other contexts are dropped, so only the current screen's dialogs count; the
        // last one kept is taken as the newest.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs().stream().filter(this::ofSplash).collect(Collectors.toList());
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    private boolean ofSplash(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog's context may wrap the activity, so base contexts are unwrapped until the
        // activity, or a context that is not a wrapper, is reached.
        while (context != splash.get() && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == splash.get();
    }

    /** Confirms the update dialog of a new release (its own APK, or none there) on a device that grants storage and has room; returns the dialog. */
    private Dialog confirmUpdate(boolean mayInstall, boolean apkThere) {
        ShoppingApplication app = app();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Whether the package manager lets the app request installs decides if the installer opens
        // directly or the settings dialog shows.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(mayInstall);
        // StoragePaths keeps the storage root of the first start in this process, as on a device.
        Path root = Paths.get(StoragePaths.APK_DIR).getParent().getParent();
        // External storage is pointed at that root and given 1000 of 1000 blocks free, so the
        // device has storage and room for the download.
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowStatFs.registerStats(root.toFile(), 1000, 1000, 1000);
        version.versionNumber = "2";
        // The pre-increment gives 2.0.1 to the first call in the process, 2.0.2 to the next, and
        // so on.
        version.versionName = "2.0." + ++release;
        // The backend serves shop-<name>.apk; "missing" names no file, so that download fails.
        version.url = backend().url() + "/download/" + (apkThere ? "shop-" + version.versionName + ".apk" : "missing");
        splash = start();
        waitUntil(() -> shown() instanceof UpdateDialog);
        Dialog update = shown();
        update.findViewById(R.id.tv_confirm).performClick();
        return update;
    }

    /** Downloads as above where the system has not let the app install packages; returns the dialog that asks for it. */
    private Dialog askForInstallPermission() {
        Dialog update = confirmUpdate(false, true);
        // The update dialog hides once the download is done, and the dialog shown after it is the
        // one asking for the permission.
        waitUntil(() -> !update.isShowing());
        return shown();
    }

    @Test
    public void confirmingDownloadsTheApkWithAriaAndHandsItToTheInstaller() throws IOException {
        Dialog update = confirmUpdate(true, true);
        waitUntil(() -> !update.isShowing());
        assertEquals("the download listener switched the dialog to progress", View.VISIBLE, update.findViewById(R.id.ll_download).getVisibility());
        // The app saves the file under its own yulink_<name> name, and the file holds the text the
        // backend serves for that version.
        File apk = new File(StoragePaths.APK_DIR, "yulink_" + version.versionName + ".apk");
        assertEquals("shop apk " + version.versionName, new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        Intent install = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is shared through the app's FileProvider authority, with a read grant so the
        // installer can open the content URI.
        assertEquals(FileProvider.getUriForFile(splash.get(), "com.brinevo.shop.provider", apk), install.getData());
        assertEquals(APK, install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aFailedDownloadSaysSoAndInstallsNothing() {
        Dialog update = confirmUpdate(true, false);
        waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the dialog stays up and no installer is started.
        assertTrue(update.isShowing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void withoutInstallPermissionTheSettingsButtonLeadsThereAndTheInstallFollowsOnReturn() {
        TextView settings = askForInstallPermission().findViewById(R.id.confirmBtn);
        assertEquals("去设置", settings.getText().toString());
        settings.performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(splash.get()).getNextStartedActivity().getAction());

        // Granting the permission and then pausing and resuming, as on return from settings, makes
        // the install go ahead with the APK type.
        shadowOf(splash.get().getPackageManager()).setCanRequestPackageInstalls(true);
        splash.pause().resume();
        assertEquals(APK, shadowOf(splash.get()).getNextStartedActivity().getType());
    }

    @Test
    public void refusingToOpenSettingsGoesHomeAfterTheCountdown() {
        askForInstallPermission().findViewById(R.id.cancelBtn).performClick();
        // Declining settings for an update that is not forced lets the countdown resume, and three
        // seconds are enough for home to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingToOpenSettingsForAForcedUpdateClosesTheApp() {
        backend().seed.version.forcedUpgrade = true;
        askForInstallPermission().findViewById(R.id.cancelBtn).performClick();
        // For a forced update the same refusal finishes the screen at once, with nothing started.
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void aNonForcedUpdateShowsOnceADayAForcedOneOnEveryStart() {
        app();
        backend().seed.version.versionNumber = "2";
        start();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog first = ShadowDialog.getLatestDialog();

        // A second start on the same day gets no new dialog and goes straight on; idling in 10 ms
        // steps lets its countdown run.
        SplashActivity again = start().get();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return shadowOf(again).peekNextStartedActivity() != null;
        });
        assertSame("no second dialog today", first, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        backend().seed.version.forcedUpgrade = true;
        start();
        // Once the update is forced, a third start shows a new UpdateDialog even though one was
        // shown today.
        waitUntil(() -> ShadowDialog.getLatestDialog() != first);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }
}
