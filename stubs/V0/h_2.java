// Stand-in for Compose's ScrollAxisRange
package V0;

/**
 * No reverseScrolling flag, which Compose's ScrollAxisRange also carries.
 */
public final class h_2 {
    public final kotlin.jvm.functions.Function0 a;
    public final kotlin.jvm.functions.Function0 b;

    public h_2(kotlin.jvm.functions.Function0 value, kotlin.jvm.functions.Function0 maxValue) {
        this.a = value;
        this.b = maxValue;
    }
}
