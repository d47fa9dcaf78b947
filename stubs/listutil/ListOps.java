// Stand-in for Kotlin's CollectionsKt.plus
package listutil;

public final class ListOps {
    public static java.util.List plus(java.util.Collection a, java.util.Collection b) {
        return kotlin.collections.CollectionsKt.plus(a, (Iterable) b);
    }
}
