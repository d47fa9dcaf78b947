// Stand-in for Compose's OffsetNode (x M, y N, rtlAware Q)
package F;

public class J_2 {
    public float M;
    public float N;
    public boolean Q;
}
