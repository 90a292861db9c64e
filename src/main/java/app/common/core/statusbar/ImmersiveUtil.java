/*
 * Passes an activity's window and the given colour on to StatusBarUtil, which does the colouring.
 */
package app.common.core.statusbar;

import android.app.Activity;

/**
 * Colours the status bar (0 is transparent); content stays below it.
 */
public class ImmersiveUtil {

    public static void apply(Activity activity, int color) {
        StatusBarUtil.setStatusBarColor(activity.getWindow(), color);
    }
}
