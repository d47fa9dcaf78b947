// Stand-in for Compose's AndroidCanvas (wraps an android.graphics.Canvas)
package v0;

public final class a_2 implements m_2 {
    public final android.graphics.Canvas a;

    public a_2(android.graphics.Canvas canvas) {
        this.a = canvas;
    }

    // save
    public void d() {
        a.save();
    }

    // restore
    public void q() {
        a.restore();
    }

    public void n(float left, float top, float right, float bottom, int clipOp) {
        if (clipOp == 0) {
            a.clipOutRect(left, top, right, bottom);
        } else {
            a.clipRect(left, top, right, bottom);
        }
    }
}
