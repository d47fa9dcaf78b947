// Stand-in for Compose's Recomposer (lock c, close cause e, state flow u_2)
package c0;

public class y0_2 {
    public final Object c = new Object();
    public Throwable e;
    public final g9.Z_2 u_2 = new g9.Z_2(null);
}
