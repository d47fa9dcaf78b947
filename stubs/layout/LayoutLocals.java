// Stand-in for Compose's layout modifier-local key
package layout;

public final class LayoutLocals {
    public static final runtime.StaticLocal KEY = new runtime.StaticLocal((kotlin.jvm.functions.Function0<Object>) () -> null);
}
