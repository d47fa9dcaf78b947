/*
 * When attached to an activity, picks the supported display mode with the highest refresh rate at
 * the current physical resolution and sets it as the window's preferred mode. Engine attach and
 * detach and activity detach do nothing.
 */
package display;

import android.app.Activity;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

/**
 * Asks for the display's highest refresh rate at its current resolution for the activity's window.
 */
public final class DisplayPlugin implements f8.a_2, f8.f_2 {

    @Override
    public void onAttachedToEngine(f8.d_2 binding) {
    }

    @Override
    public void onDetachedFromEngine(f8.d_2 binding) {
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        Window window = activity.getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        Display.Mode current = display.getMode();
        Display.Mode best = current;
        // Resolution must match and the rate must be strictly higher, so ties keep the earlier
        // mode. For example, 1080x2400 at 60 Hz, with 90 and 120 Hz at that size and 144 Hz at
        // 720x1600, picks 120 Hz.
        for (Display.Mode mode : display.getSupportedModes()) {
            if (mode.getPhysicalWidth() == current.getPhysicalWidth()
                    && mode.getPhysicalHeight() == current.getPhysicalHeight()
                    && mode.getRefreshRate() > best.getRefreshRate()) {
                best = mode;
            }
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.preferredDisplayModeId = best.getModeId();
        window.setAttributes(params);
    }

    @Override
    public void onDetachedFromActivity() {
    }
}
