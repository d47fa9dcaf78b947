// Stand-in for Compose's InsetsListener
package F;

import android.view.View;
import android.view.WindowInsets;

public class z_2 implements View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Nothing is recorded here, while Compose's listener updates its insets holder.
        return insets;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
