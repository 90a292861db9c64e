/*
 * Gives every test class the same starting point. There is one ShopBackend per JVM, shared through
 * a static field and the shop.backend property, and the application is reset to look like a later
 * start with consent already given. Tests call app() or signedIn() first and then build screens.
 * They use waitUntil to pump the main looper while HTTP answers arrive on other threads, and
 * next() or weChatAnswers() to follow the intents a screen starts. weChatInstalled and
 * weChatAnswers together let WeChat flows run with no WeChat app on the device.
 */
package com.brinevo.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import app.pay.wechat.WeChatManager;
import app.prefs.AppSettings;
import app.prefs.UserProfile;
import app.ui.common.ActivityManager;
import stubs.backend.ShopBackend;

/** Shared by the tests: one backend stand-in for the run, the app's state as on a later start, waiting for answers. */
public final class TestSupport {

    /**
     * Set lazily by backend() and never stopped here, so every test class in the JVM sees the same
     * backend and the same data changes.
     */
    private static ShopBackend backend;

    /** The WeChat app's signing certificate, as the SDK checks it. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** The backend stand-in, started once on a free port; the app is pointed at it. */
    public static synchronized ShopBackend backend() {
        // Because the method is synchronized, concurrent first calls still start only one backend.
        if (backend == null) {
            try {
                // Port 0 asks for any free port; the chosen address is only available through
                // url().
                backend = ShopBackend.start(0);
            } catch (IOException e) {
                // Wrapped so callers need no throws clause; the field stays null, so a later call
                // tries to start the backend again.
                throw new IllegalStateException(e);
            }
            // Set only on the first start; the address never changes for the rest of the run.
            System.setProperty("shop.backend", backend.url());
        }
        return backend;
    }

    /**
     * The app after privacy consent, as on any start after the first: stores reopened, SDK and HTTP set up. Screens of
     * earlier tests are never destroyed, so they stop taking events.
     */
    public static ShoppingApplication app() {
        // Called first so shop.backend is set before anything below can read it.
        backend();
        ActivityManager.activities.forEach(EventBus.getDefault()::unregister);
        // Dropping the singleton makes the next use build a new WeChatManager instead of reusing
        // the one an earlier test left behind.
        WeChatManager.instance = null;
        try {
            // library statics of earlier tests: FileProvider's folder roots, PictureSelector's last tap on another clock
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field tap = DoubleUtils.class.getDeclaredField("lastClickTime");
            tap.setAccessible(true);
            // Long.MIN_VALUE / 2 puts the last tap far in the past without overflow: now minus it
            // is about 4.6e18 even with now near zero, which is still a positive long, so any
            // interval check on the next tap sees a huge gap.
            tap.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Nulling the singletons and statics gives the state of a fresh process; settings and
        // profile are built again on first use.
        AppSettings.instance = null;
        UserProfile.instance = null;
        ShoppingApplication.token = "";
        ShoppingApplication.loggedIn = false;
        ShoppingApplication app = (ShoppingApplication) RuntimeEnvironment.getApplication();
        // Stored before initSdks, because ShoppingApplicationTest shows the application only sets
        // up the token after consent is stored.
        AppSettings.getInstance().setPrivacyAccepted(true);
        // Captured before initSdks replaces the default handler, so it can be restored right
        // after.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        app.initSdks();
        // Bugly's crash handler would end the test JVM on a crash; the test runner's reports it instead.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        return app;
    }

    /** The app signed in as the user with this phone (made on the backend if new), the token stored as at login. */
    public static ShoppingApplication signedIn(String phone) {
        // app() runs first so the stores are empty before this user's token and phone are written.
        ShoppingApplication app = app();
        // The backend creates the user for a new phone and returns a token for that user.
        String token = backend().signIn(phone);
        UserProfile.getInstance().setToken(token);
        UserProfile.getInstance().setUserPhone(phone);
        app.setToken(token);
        return app;
    }

    /** Runs the main looper until the condition holds, giving the HTTP answers time to arrive. */
    public static void waitUntil(BooleanSupplier condition) {
        // At most 1000 rounds with a 10 ms sleep each, so roughly ten seconds plus looper time
        // before the test fails.
        for (int i = 0; i < 1000; i++) {
            // idle() runs only the tasks already due and does not move the looper clock, so work
            // posted with a delay needs the caller's own idleFor.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep gives the background threads that carry HTTP answers time to post
                // their results to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait with an unchecked exception rather than retrying.
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** WeChat installed on the device, signed as the SDK checks. */
    public static void weChatInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // The package name and this signature are what the SDK compares when it checks whether
        // WeChat is installed and genuine.
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        // Installed through the shadow of the application's package manager, so the SDK sees the
        // package when it queries that manager.
        shadowOf(ShoppingApplication.getInstance().getPackageManager()).installPackage(info);
    }

    /** Plays the WeChat app: its answer reaches the entry activity through the SDK's channel; returns that activity. */
    public static <T extends Activity> T weChatAnswers(BaseResp resp, Class<T> entry) {
        ShoppingApplication app = ShoppingApplication.getInstance();
        Bundle bundle = new Bundle();
        // toBundle writes the response fields in the SDK's own keys; the token key added next sits
        // beside them in the same bundle.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The args name this app's package and the entry class as the target, so send starts that
        // activity carrying the bundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        // Under Robolectric, send only records the started intent on the application, so the
        // intent is taken from the application's shadow and the activity is built from it by hand.
        return Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Starts the activity that this one asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails both when nothing was started and when a different class was; the message shows
        // the actual intent, or null.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + ", started " + intent);
        }
        // Built from the very intent that was started, so its extras reach the new activity just
        // as they would on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private TestSupport() {
    }
}
