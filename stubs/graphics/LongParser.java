// Stand-in for Compose's Color(long argb): packs the ARGB value into the high 32 bits
package graphics;

public final class LongParser {
    public static long color(long argb) {
        return argb << 32;
    }

    // Compose's Matrix.setFrom(android.graphics.Matrix): the 3×3 matrix as a row-major 4×4 float[16]
    public static void setFrom(android.graphics.Matrix matrix, float[] values) {
        float[] v = new float[9];
        matrix.getValues(v);
        float[] result = {v[0], v[3], 0.0f, v[6], v[1], v[4], 0.0f, v[7], 0.0f, 0.0f, 1.0f, 0.0f, v[2], v[5], 0.0f, v[8]};
        System.arraycopy(result, 0, values, 0, 16);
    }

    // Color(long argb), as color
    public static long parse(long argb) {
        return color(argb);
    }
}
