// Stand-in for Compose's LayoutNodeDrawScope
package N0;

public class J_2 implements x0.d_2 {
    public final x0.b_2 y = new x0.b_2();

    // drawContent: there is no content below this draw node here
    public void b() {
    }
}
