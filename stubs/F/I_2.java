// Stand-in for Compose's OffsetPxNode (offset lambda M, rtlAware N)
package F;

public class I_2 {
    public R8.c_2 M;
    public boolean N;
}
