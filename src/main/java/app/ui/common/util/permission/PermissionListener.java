/*
 * Implemented by callers of PermissionRequester.request. Each requested permission gets at most
 * one of the three calls, either at once or after the system prompt.
 */
package app.ui.common.util.permission;

import lib.permission.model.PermissionInfo;

/**
 * Called once per requested permission: granted, denied for good, or denied while the system
 * would still show a rationale.
 */
public interface PermissionListener {

    void permissionGranted(PermissionInfo info);

    void permissionRejected(PermissionInfo info);

    void permissionShouldShowRequestPermissionRationale(PermissionInfo info);
}
