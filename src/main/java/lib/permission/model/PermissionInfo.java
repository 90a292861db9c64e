/*
 * Holds one permission name, set by the constructor and never reassigned.
 */
package lib.permission.model;

/**
 * The permission that one callback reports on.
 */
public class PermissionInfo {

    public final String name;

    public PermissionInfo(String name) {
        this.name = name;
    }
}
