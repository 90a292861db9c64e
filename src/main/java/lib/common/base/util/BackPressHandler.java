/*
 * Intercepts the back key so that leaving needs two presses close together. The time of the last
 * hint is kept between calls.
 */
package lib.common.base.util;

import android.app.Activity;
import android.view.KeyEvent;

import lib.base.core.toast.ToastUtil;

/**
 * Back must be pressed twice within two seconds to leave: the first press only shows a hint.
 */
public class BackPressHandler {

    private final Activity activity;
    /**
     * Starts at 0, so the first back press is always more than two seconds later and shows the
     * hint.
     */
    private long lastPressTime;

    public BackPressHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true when the press was taken as the first of two, false when the activity may close.
     */
    public boolean handleBackPress(int keyCode) {
        // Other keys are not handled and return false.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the hint and returns true. A press at 11500 ms is
        // 1500 ms later and returns false. A false return does not reset the time, so a third
        // quick press also returns false.
        if (now - lastPressTime > 2000) {
            lastPressTime = now;
            ToastUtil.show(activity, "再按一次退出");
            return true;
        }
        return false;
    }
}
