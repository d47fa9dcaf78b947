// Stand-in for Compose's Matrix.reset and Matrix.translate on a row-major 4×4 float[16]
package graphics;

public final class Matrices {
    public static void reset(float[] values) {
        for (int i = 0; i < 16; i++) {
            values[i] = i % 5 == 0 ? 1.0f : 0.0f;
        }
    }

    public static void translate(float[] values, float x, float y) {
        for (int column = 0; column < 4; column++) {
            values[12 + column] += values[column] * x + values[4 + column] * y;
        }
    }
}
