// Stand-in for Kotlin's kotlin.collections.CollectionsKt.joinTo (separator "\n")
package E8;

public final class m_2 {

    public static Appendable L0(Iterable items, Appendable buffer, kotlin.jvm.functions.Function1 transform, int defaults) {
        // The defaults mask is ignored and items are always joined with newlines.
        return kotlin.collections.CollectionsKt.joinTo(items, buffer, "\n", "", "", -1, "...", transform);
    }
}
