/*
 * Answers two package questions through PackageManager and turns a missing package into a fallback
 * value instead of an exception.
 */
package app.ui.common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public class AppUtil {

    public static long getVersionCode(Context context) {
        try {
            // PackageInfoCompat combines versionCodeMajor with versionCode on platforms that have
            // it, so the result needs a long.
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app cannot find its own package.
            return 0;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
