// Stand-in for Compose's Modifier.semantics (the element holds the properties block)
package V0;

public final class k implements o0.q_2 {
    public final o0.q_2 y;
    public final boolean z;
    public final kotlin.jvm.functions.Function1 A;

    private k(o0.q_2 modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) {
        this.y = modifier;
        this.z = mergeDescendants;
        this.A = properties;
    }

    /**
     * Wraps the given modifier, where Compose appends its semantics element with then.
     */
    public static o0.q_2 a(o0.q_2 modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) {
        return new k(modifier, mergeDescendants, properties);
    }
}
