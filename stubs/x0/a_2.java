// Stand-in for Compose's CanvasDrawScope.DrawParams
package x0;

public final class a_2 {
    public l1.c_2 a;
    public l1.m_2 b;
    public v0.m_2 c;
    public long d;
}
