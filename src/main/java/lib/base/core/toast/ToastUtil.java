/*
 * Shows short toasts, using the Application when no Context is given. showToast, showError and
 * showErrorToast all just call show.
 */
package lib.base.core.toast;

import android.content.Context;
import android.widget.Toast;

import app.common.core.AppInitializer;

public class ToastUtil {

    public static void show(Context context, String text) {
        // A fragment's getContext() is null once it is detached; the Application shows it then.
        Toast.makeText(context != null ? context : AppInitializer.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showError(Context context, String text) {
        show(context, text);
    }

    public static void showErrorToast(Context context, String text) {
        show(context, text);
    }
}
