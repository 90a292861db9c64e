/*
 * Boots the app under Robolectric against a local ShopBackend and prints what a user would see
 * first. main and the test share only the JVM and the shop.backend property: main starts the
 * backend, runs this class through JUnitCore so Robolectric supplies the Android environment, then
 * stops the backend and exits. The test finds the launcher activity through the package manager
 * and dumps its view tree. It then taps the first-run dialog's agree button if that dialog is up,
 * pumps the main looper until another activity is requested, and dumps that activity too.
 */
package com.brinevo.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.backend.ShopBackend;

/**
 * The start: runs the backend stand-in, points the app at it (system property shop.backend), boots the manifest's
 * Application under Robolectric, starts the manifest's launcher activity and prints its view tree; on a first run it
 * agrees to the privacy dialog and prints the activity that comes next. Run by `mvn -q test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) throws Exception {
        // Port 0 leaves the choice of a free port to the backend, so the address is only known
        // from url() after start.
        ShopBackend backend = ShopBackend.start(0);
        // Set before JUnitCore runs, because the application is created inside the test run and
        // must find the address already in place.
        System.setProperty("shop.backend", backend.url());
        System.out.println("Backend stand-in: " + backend.url());
        // Running the class through JUnitCore rather than calling start directly is what gets
        // RobolectricTestRunner to build the Android environment and the Application.
        boolean ok = JUnitCore.runClasses(AppStart.class).wasSuccessful();
        backend.stop();
        // Exit status 1 on any test failure lets the calling build command see that the start did
        // not succeed.
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Resolves the activity whose intent filter marks it as the launcher in the merged
        // manifest; when no such activity exists this is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // the tree printed next is the laid-out first screen.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(activity);
        // Only the most recently shown dialog is checked, so an earlier dialog hidden behind it is
        // neither printed nor answered.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
            // The id is looked up by name at run time; if the layout has no tv_dialog_btn1 the
            // lookup gives 0, findViewById returns null and the cast on the next line throws.
            View agree = dialog.findViewById(app.getResources().getIdentifier("tv_dialog_btn1", "id", app.getPackageName()));
            System.out.println("-> " + ((TextView) agree).getText());
            agree.performClick();
        }
        // At most 50 rounds of 100 ms, about five seconds; the real sleep gives background threads
        // time to post their results, and idleFor moves the paused looper's clock so delayed posts
        // such as a splash timer also fire.
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Unlike the peek in the loop, getNextStartedActivity also removes the intent it returns.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                    next).setup().get());
        }
    }

    static void print(Activity activity) {
        System.out.println(activity.getClass().getName() + ":");
        // Starting from android.R.id.content leaves out the window decor and title bar, so only
        // the activity's own layout is printed.
        print(activity.findViewById(android.R.id.content), "  ");
    }

    static void print(View view, String indent) {
        // Views without an id print no id at all; the rest show a numeric id first, which is then
        // replaced by its resource name when one exists.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getId();
        try {
            // getResourceEntryName throws a RuntimeException for ids that are not in the
            // resources, leaving the numeric form in place.
            id = id.isEmpty() ? id : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // an id made at run time
        }
        // Any TextView subclass, including buttons and edit fields, also shows its current text in
        // quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Both INVISIBLE and GONE views are marked hidden; only VISIBLE views get no mark.
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // Depth-first walk, two spaces deeper per level: the content view prints with two spaces,
        // its children with four, and a view two levels below content with six.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
