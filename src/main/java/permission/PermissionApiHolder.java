/*
 * A single shared instance, created when the class is first loaded.
 */
package permission;

public final class PermissionApiHolder {
    public static final PermissionApiHolder instance = new PermissionApiHolder();
}
