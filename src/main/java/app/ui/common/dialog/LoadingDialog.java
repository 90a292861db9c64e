/*
 * Keeps a single static ProgressDialog. show closes any existing one before opening a new one, and
 * dismiss clears the reference, so repeated dismiss calls do nothing.
 */
package app.ui.common.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog for the whole process; show replaces it, dismiss closes it from any thread.
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Activity activity, String message, boolean cancelable) {
        dismiss();
        // Shown with no title and indeterminate progress; cancelable decides whether back can
        // close it.
        dialog = ProgressDialog.show(activity, null, message, true, cancelable);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
