/*
 * Offers an unbind hook taking an activity; its body releases nothing.
 */
package app.common.core.mvp;

import android.app.Activity;

public class PresenterManager {

    public static void unbind(Activity activity) {
        // Nothing in the app binds presenters to activities, so there is nothing to release.
    }
}
