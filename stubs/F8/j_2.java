// Stand-in for Kotlin's kotlin.collections.builders.SetBuilder
package F8;

public final class j_2 extends java.util.LinkedHashSet<Object> {
}
