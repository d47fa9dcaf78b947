// Stand-in for Compose's RecomposeScopeImpl (d is the block that recomposes the scope)
package c0;

public final class r0_2 {
    public kotlin.jvm.functions.Function2<Object, Object, Object> d;
}
