// Stand-in for a permission-request listener; it answers the local-notifications plugin's listener too
package permissions;

public interface PermissionListener extends com.dexterous.flutterlocalnotifications.f {
    void reportPermissionInProgress();

    void setEnabled(boolean enabled);

    @Override
    default void t(boolean granted) {
        setEnabled(granted);
    }

    @Override
    default void m() {
        reportPermissionInProgress();
    }
}
