/*
 * Reads screen sizes in pixels from the system display metrics.
 */
package lib.base.core.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The side of the largest square that fits on the screen.
     */
    public static int getSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Example: 1080 by 2340 gives 1080.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
