// Stand-in for androidx.core's ViewCompat; no insets animation is dispatched here
package N1;

import android.view.View;

import java.util.WeakHashMap;

public final class P_2 {
    public static final WeakHashMap a = new WeakHashMap();

    // setWindowInsetsAnimationCallback
    public static void o(View view, Object callback) {
    }
}
