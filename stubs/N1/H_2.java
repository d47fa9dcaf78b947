// Stand-in for androidx.core's ViewCompat.Api21Impl
package N1;

import android.view.View;

public final class H_2 {

    // setOnApplyWindowInsetsListener
    public static void c(View view, View.OnApplyWindowInsetsListener listener) {
        // Sets the platform listener directly, without AndroidX's wrapping of its own listener
        // type.
        view.setOnApplyWindowInsetsListener(listener);
    }
}
