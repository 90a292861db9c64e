package com.brinevo.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

    private static ShopBackend backend;

    /** The backend stand-in, started once on a free port; the app is pointed at it. */
    public static synchronized ShopBackend backend() {
        if (backend == null) {
            try {
                backend = ShopBackend.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("shop.backend", backend.url());
        }
        return backend;
    }

    /**
     * The app after privacy consent, as on any start after the first: stores reopened, SDK and HTTP set up. Screens of
     * earlier tests are never destroyed, so they stop taking events.
     */
    public static ShoppingApplication app() {
        backend();
        ActivityManager.activities.forEach(EventBus.getDefault()::unregister);
        WeChatManager.instance = null;
        try {
            // library statics of earlier tests: FileProvider's folder roots, PictureSelector's last tap on another clock
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field tap = DoubleUtils.class.getDeclaredField("lastClickTime");
            tap.setAccessible(true);
            tap.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppSettings.instance = null;
        UserProfile.instance = null;
        ShoppingApplication.token = "";
        ShoppingApplication.loggedIn = false;
        ShoppingApplication app = (ShoppingApplication) RuntimeEnvironment.getApplication();
        AppSettings.getInstance().setPrivacyAccepted(true);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        app.initSdks();
        // Bugly's crash handler would end the test JVM on a crash; the test runner's reports it instead.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        return app;
    }

    /** The app signed in as the user with this phone (made on the backend if new), the token stored as at login. */
    public static ShoppingApplication signedIn(String phone) {
        ShoppingApplication app = app();
        String token = backend().signIn(phone);
        UserProfile.getInstance().setToken(token);
        UserProfile.getInstance().setUserPhone(phone);
        app.setToken(token);
        return app;
    }

    /** Runs the main looper until the condition holds, giving the HTTP answers time to arrive. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Plays the WeChat app: its answer reaches the entry activity through the SDK's channel; returns that activity. */
    public static <T extends Activity> T weChatAnswers(BaseResp resp, Class<T> entry) {
        ShoppingApplication app = ShoppingApplication.getInstance();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        return Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Starts the activity that this one asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private TestSupport() {
    }
}
