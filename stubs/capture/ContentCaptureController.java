// Stand-in for Compose's content-capture manager
package capture;

import android.util.SparseArray;

public interface ContentCaptureController {
    SparseArray<Object> currentSemanticsNodes();
}
