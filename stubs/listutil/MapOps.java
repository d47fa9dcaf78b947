// Stand-in for Kotlin's MapsKt.getValue
package listutil;

public final class MapOps {
    public static Object require(Object key, java.util.Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
