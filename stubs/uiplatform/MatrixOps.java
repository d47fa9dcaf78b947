// Stand-in for Compose's Matrix.preTransform (CalculateMatrixToWindow)
package uiplatform;

public final class MatrixOps {
    // values = other × values, on row-major 4×4 matrices
    public static void preTransform(float[] values, float[] other) {
        float[] product = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                float sum = 0.0f;
                for (int k = 0; k < 4; k++) {
                    sum += other[row * 4 + k] * values[k * 4 + column];
                }
                product[row * 4 + column] = sum;
            }
        }
        System.arraycopy(product, 0, values, 0, 16);
    }
}
