/*
 * Wraps either a Context or a fragment and sends activity starts through whichever was given: the
 * fragment when present, otherwise the context. from and of are the only ways to build it. start
 * and the Class overload both end in startActivity(Intent), so that method alone decides the
 * route.
 */
package app.common.core.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Starts activities from a Context (an activity or the Application) or from a fragment.
 */
public class LaunchHelper {

    private final Context context;
    private final Fragment fragment;

    private LaunchHelper(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static LaunchHelper from(Context context) {
        return new LaunchHelper(context, null);
    }

    public static LaunchHelper of(Fragment fragment) {
        // The context is read once here, so a fragment not yet attached leaves it null and the
        // Class overload then builds its Intent from a null context.
        return new LaunchHelper(fragment.getContext(), fragment);
    }

    public void startActivity(Intent intent) {
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    public void startActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(context, activity));
    }

    /**
     * The result comes back to the calling activity's onActivityResult.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public void start(Intent intent) {
        startActivity(intent);
    }
}
