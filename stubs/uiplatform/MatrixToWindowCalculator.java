// Stand-in for Compose's MatrixToWindowCalculator (AndroidComposeView)
package uiplatform;

import android.view.View;

public interface MatrixToWindowCalculator {
    void calculateMatrixToWindow(View view, float[] values);
}
