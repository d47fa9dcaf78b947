// Stand-in for Compose's staticCompositionLocalOf (holds the default-value factory)
package runtime;

public final class StaticLocal {
    public final Object defaultFactory;

    public StaticLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
