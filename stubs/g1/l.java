// Stand-in for Compose's DrawContext of a CanvasDrawScope (z: its transform)
package g1;

public final class l {
    public final x0.b_2 scope;
    public final r8.a_2 z;

    public l(x0.b_2 scope) {
        this.scope = scope;
        this.z = new r8.a_2(this);
    }

    // getSize
    public long y() {
        return scope.y.d;
    }

    // setSize
    public void L(long size) {
        scope.y.d = size;
    }

    // getCanvas
    public v0.m_2 n() {
        return scope.y.c;
    }
}
