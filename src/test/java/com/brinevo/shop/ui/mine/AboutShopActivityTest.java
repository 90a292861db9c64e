/*
 * Drives the about screen, reached from the mine tab through settings, against the shared backend
 * from TestSupport. It covers the version check, the update dialog and its download-and-install
 * path, sharing to WeChat, and the two agreement pages. Each test signs in its own phoneOf user so
 * per-user data never overlaps. The tests change backend().seed.version, which every later test
 * also reads, so the @After hook puts it back to version "1", not forced; otherwise a later first
 * check would meet an update dialog instead of the up-to-date toast.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.TestSupport.weChatInstalled;
import static com.brinevo.shop.ui.mine.MineFragmentTest.openMine;
import static com.brinevo.shop.ui.mine.MineFragmentTest.phoneOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.activity.AboutShopActivity;
import com.brinevo.shop.ui.mine.activity.SettingActivity;
import com.brinevo.shop.ui.splash.activity.WebViewActivity;
import com.brinevo.shop.ui.splash.dialog.UpdateDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.constant.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class AboutShopActivityTest {

    /**
     * Taps the title's right view on the mine tab to open settings, then the about row. next()
     * returns each newly started activity, so every click must start exactly the expected screen
     * or the chain breaks.
     */
    private static AboutShopActivity openAbout(String phone) {
        MineFragment mine = openMine(phone);
        mine.getBinding().ctTitle.getTvRight().performClick();
        SettingActivity setting = next(mine.getActivity(), SettingActivity.class);
        setting.getBinding().hmAboutShop.performClick();
        return next(setting, AboutShopActivity.class);
    }

    /**
     * Waits because the version check answers asynchronously. Both conditions are needed because
     * the latest dialog can be an earlier UpdateDialog that was already dismissed, as happens when
     * an update is cancelled and checked again.
     */
    private static Dialog updateDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void sameVersionAgain() {
        backend().seed.version.versionNumber = "1";
        backend().seed.version.forcedUpgrade = false;
    }

    @Test
    public void updateCheckSaysUpToDateOrDownloadsAndInstallsTheNewerApk() throws IOException {
        AboutShopActivity about = openAbout(phoneOf(61));
        about.getBinding().hmCheckUpdate.performClick();
        // With the seeded version "1" nothing newer is found and only the toast appears. No
        // permissions are granted yet, so this path needs none.
        waitUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Storage and install permissions are granted only before the newer version is offered, so
        // that the confirm click can carry on to the download and the install intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        // StoragePaths keeps the storage root of the first start in this process, as on a device
        Path root = Paths.get(StoragePaths.APK_DIR).getParent().getParent();
        ShadowEnvironment.setExternalStorageDirectory(root);
        // Registers block counts for that root with StatFs so a free-space query on it finds room
        // rather than zero.
        ShadowStatFs.registerStats(root.toFile(), 1000, 1000, 1000);
        backend().seed.version.versionNumber = "2";
        about.getBinding().hmCheckUpdate.performClick();
        Dialog update = updateDialog();
        // The dialog subtitle shows the seeded tip text unchanged.
        assertEquals(backend().seed.version.tip, ((TextView) update.findViewById(R.id.tv_sub_title)).getText().toString());
        update.findViewById(R.id.tv_confirm).performClick();
        // Peeking leaves the intent in place while waiting; getNextStartedActivity then takes it
        // off the queue.
        waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is named 1.0.0 although versionNumber is "2", so the name is not built from
        // versionNumber.
        assertTrue(install.getData().getPath().endsWith("/Shopping/apk/storeapp_1.0.0.apk"));
        assertEquals("shop apk 1.0.0", Files.readString(root.resolve("Shopping/apk/storeapp_1.0.0.apk")));
        // The dialog is gone once the install intent has been sent.
        assertFalse(update.isShowing());
    }

    @Test
    public void anOptionalUpdateShowsOnEveryCheckAsAForcedOneDoes() {
        AboutShopActivity about = openAbout(phoneOf(62));
        backend().seed.version.versionNumber = "2";
        // Cancelling an optional update does not silence it: the next check builds a new dialog,
        // compared by identity with != rather than equals.
        about.getBinding().hmCheckUpdate.performClick();
        Dialog first = updateDialog();
        first.findViewById(R.id.tv_cancel).performClick();
        assertFalse(first.isShowing());
        about.getBinding().hmCheckUpdate.performClick();
        Dialog second = updateDialog();
        assertTrue("a check on the same day shows it again", second != first);
        second.findViewById(R.id.tv_cancel).performClick();

        // The forced flag is switched on only after the optional cases; the @After hook clears it
        // again.
        backend().seed.version.forcedUpgrade = true;
        about.getBinding().hmCheckUpdate.performClick();
        assertTrue(updateDialog() != second);
    }

    @Test
    public void sharesTheAppPageThroughWeChatAndOpensTheAgreements() {
        AboutShopActivity about = openAbout(phoneOf(63));
        // Must come before the share click so the message can be sent to the WeChat package.
        weChatInstalled();
        about.getBinding().hmShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shareWechatCircle).performClick();
        // The SDK's send shows up as a started activity aimed at com.tencent.mm, and Req(Bundle)
        // rebuilds the request from its extras.
        Intent sent = shadowOf(about).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        // The circle button maps to the timeline scene, not a chat.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("http://shoph5.storeapp.example/#/download", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(about.getString(R.string.share_app_title), req.message.title);
        assertTrue(req.message.thumbData.length > 0);

        about.getBinding().hmPrivacy.performClick();
        // getIntExtra falls back to 0, so a missing type extra fails here; privacy must carry 1
        // and the protocol 2.
        assertEquals(1, next(about, WebViewActivity.class).getIntent().getIntExtra("type", 0));
        about.getBinding().hmProtocol.performClick();
        assertEquals(2, next(about, WebViewActivity.class).getIntent().getIntExtra("type", 0));
    }
}
