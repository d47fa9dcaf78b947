// Stand-in for Compose's DrawScope; no canvas exists here, so nothing is drawn
package x0;

public interface d_2 {

    // drawRect(color, size) at the origin with the default-argument mask; without bit 64 the
    // blend mode is Clear
    static void R(float alpha, int mask, long color, long size, b_2 scope) {
        android.graphics.Paint paint = paint(alpha, mask, color);
        ((v0.a_2) scope.y.c).a.drawRect(0.0f, 0.0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size), paint);
    }

    // drawCircle(color, radius, center) with the default-argument mask
    static void Z(float radius, int mask, long color, long center, b_2 scope) {
        android.graphics.Paint paint = paint(1.0f, mask, color);
        ((v0.a_2) scope.y.c).a.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) center), radius, paint);
    }

    private static android.graphics.Paint paint(float alpha, int mask, long color) {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        int argb = (int) (color >>> 32);
        paint.setColor(argb);
        if ((mask & 8) == 0 && alpha != 1.0f) {
            paint.setAlpha(Math.round(android.graphics.Color.alpha(argb) * alpha));
        }
        if ((mask & 64) == 0) {
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    // drawPath(path, brush, alpha, style) with the default-argument mask
    static void w(d_2 scope, v0.g_2 path, v0.B_2 brush, float alpha, g_2 style, int mask) {
    }
}
