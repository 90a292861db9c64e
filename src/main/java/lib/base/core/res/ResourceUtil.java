/*
 * Resolves strings and colors through the Application from AppInitializer, so no Activity is
 * needed. Colors therefore come from the application context, not from an activity theme.
 */
package lib.base.core.res;

import androidx.core.content.ContextCompat;

import app.common.core.AppInitializer;

public class ResourceUtil {

    public static String getString(int resId) {
        return AppInitializer.getApplication().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppInitializer.getApplication(), resId);
    }
}
