/*
 * Paints the status bar a given colour, first letting the window draw the system bar backgrounds.
 */
package app.common.core.statusbar;

import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setStatusBarColor(Window window, int color) {
        // Without this flag the window does not paint the status bar background, so the colour set
        // next would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
