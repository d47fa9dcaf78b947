// Stand-in for Compose's CanvasDrawScope
package x0;

public class b_2 implements d_2 {
    public final a_2 y = new a_2();

    // getSize
    public long e() {
        return y.d;
    }
}
