// Stand-in for Compose's Canvas
package v0;

public interface m_2 {
    // save
    void d();

    // restore
    void q();

    // clipRect(left, top, right, bottom, clipOp): op 0 Difference, 1 Intersect
    void n(float left, float top, float right, float bottom, int clipOp);
}
