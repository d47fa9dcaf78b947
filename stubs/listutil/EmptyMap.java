// Stand-in for Kotlin's EmptyMap
package listutil;

public final class EmptyMap {
    public static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
