// Stand-in for Kotlin's EmptyList
package listutil;

public final class EmptyCollection {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
