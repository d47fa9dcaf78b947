// Stand-in for Compose's OffsetPxNode (offset lambda M, rtlAware N)
package F;

public class I_2 {
    public kotlin.jvm.functions.Function1 M;
    public boolean N;
}
