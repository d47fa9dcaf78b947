// Stand-in for androidx.core's ActivityOptions Api34 helper
package util;

public final class ActivityOptionsHelper {
    public static android.app.ActivityOptions allowBackgroundStart(android.app.ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
