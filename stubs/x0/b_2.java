// Stand-in for Compose's CanvasDrawScope
package x0;

public class b_2 implements d_2 {
    public final a_2 y = new a_2();
    public final g1.l z = new g1.l(this);

    // getSize
    public long e() {
        return y.d;
    }
}
