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

    // drawRoundRect(brush, topLeft, size, cornerRadius, style) with the default-argument mask: bit 2
    // takes the origin as topLeft, bit 4 the rest of the scope's size; a style other than Fill strokes
    static void t(d_2 scope, v0.B_2 brush, long topLeft, long size, long cornerRadius, g_2 style, int mask) {
        b_2 drawScope = scope instanceof N0.J_2 ? ((N0.J_2) scope).y : (b_2) scope;
        float left = (mask & 2) != 0 ? 0.0f : Float.intBitsToFloat((int) (topLeft >> 32));
        float top = (mask & 2) != 0 ? 0.0f : Float.intBitsToFloat((int) topLeft);
        float width = (mask & 4) != 0 ? Float.intBitsToFloat((int) (drawScope.e() >> 32)) - left : Float.intBitsToFloat((int) (size >> 32));
        float height = (mask & 4) != 0 ? Float.intBitsToFloat((int) drawScope.e()) - top : Float.intBitsToFloat((int) size);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        if (brush instanceof v0.G_2) {
            paint.setColor((int) (((v0.G_2) brush).a >>> 32));
        }
        if (style != null) {
            paint.setStyle(android.graphics.Paint.Style.STROKE);
        }
        ((v0.a_2) drawScope.y.c).a.drawRoundRect(left, top, left + width, top + height,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) cornerRadius), paint);
    }

    // drawPath(path, brush, alpha, style) with the default-argument mask
    static void w(d_2 scope, v0.g_2 path, v0.B_2 brush, float alpha, g_2 style, int mask) {
    }
}
