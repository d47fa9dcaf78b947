/*
 * Builds a single p8.l on first access and reuses it afterwards.
 */
package permission;

public final class PermissionLazyHolder {
    public static final kotlin.Lazy codec = kotlin.LazyKt.lazy(p8.l::new);
}
