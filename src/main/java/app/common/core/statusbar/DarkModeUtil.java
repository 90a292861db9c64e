/*
 * Switches the status bar to dark icons and text by adding the light-status-bar flag to the
 * window's existing system UI flags.
 */
package app.common.core.statusbar;

import android.app.Activity;
import android.view.View;

/**
 * Dark status bar icons and text.
 */
public class DarkModeUtil {

    public static void setDarkMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // ORing into the current value keeps every other system UI flag the decor view already
        // has.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
