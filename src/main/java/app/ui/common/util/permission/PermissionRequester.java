/*
 * request splits the permissions asked for into those already granted, which are reported
 * synchronously, and the missing ones. The missing ones go into a Bundle for a RequestFragment
 * that is added without any UI. The fragment asks the system in onCreate, maps each result to one
 * listener call and then removes itself. The listener reaches the fragment through the static
 * pending field, not through the fragment, so only one request is tracked at a time and release
 * drops it.
 */
package app.ui.common.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import lib.permission.model.PermissionInfo;

/**
 * Reports granted permissions at once and asks for the rest through a headless fragment, which
 * receives the answer itself, so the activity forwards nothing.
 */
public class PermissionRequester {

    /**
     * The listener of the request in flight; kept here because the system may recreate the
     * fragment.
     */
    private static PermissionListener pending;
    private final FragmentActivity activity;

    private PermissionRequester(Activity activity) {
        // Throws ClassCastException unless the activity is a FragmentActivity, whose support
        // fragment manager is used below.
        this.activity = (FragmentActivity) activity;
    }

    public static PermissionRequester with(Activity activity) {
        return new PermissionRequester(activity);
    }

    public static void release() {
        pending = null;
    }

    public void request(PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                listener.permissionGranted(new PermissionInfo(permission));
            } else {
                missing.add(permission);
            }
        }
        // If every permission was already granted, no fragment is added and the listener has
        // already heard everything.
        if (missing.isEmpty()) {
            return;
        }
        // Set only when a system prompt is needed; a later request replaces the listener held
        // here.
        pending = listener;
        Bundle args = new Bundle();
        args.putStringArray("permissions", missing.toArray(new String[0]));
        RequestFragment fragment = new RequestFragment();
        fragment.setArguments(args);
        // Allowing state loss lets the request go ahead even after the activity has saved its
        // state; every request uses the same tag.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated fragment has saved state, so it does not prompt a second time and waits
            // for the result already pending.
            if (savedInstanceState == null) {
                requestPermissions(requireArguments().getStringArray("permissions"), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionListener listener = pending;
            // Cleared before the callbacks run, so a new request started from inside a callback
            // keeps its own listener.
            pending = null;
            // The loop stops at once if release has cleared the listener, but the fragment is
            // still removed below.
            for (int i = 0; i < permissions.length && listener != null; i++) {
                PermissionInfo info = new PermissionInfo(permissions[i]);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    listener.permissionGranted(info);
                } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                    listener.permissionShouldShowRequestPermissionRationale(info);
                } else {
                    listener.permissionRejected(info);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
