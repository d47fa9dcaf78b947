package S1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import background.BackgroundWorkerSettings;

/**
 * BackgroundWorkerFgHostApi: keeps the background worker's switch, settings and notification text
 * in the worker's preferences.
 */
public final class k {
    public static final String PREFS_NAME = "background_worker";
    public static final String ENABLED_KEY = "BackgroundWorker::enabled";

    private final Context context;
    public final int kind;

    public k(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void enable() {
        prefs().edit().putBoolean(ENABLED_KEY, true).apply();
    }

    public void saveNotificationMessage(String title, String body) {
        prefs().edit()
                .putString("BackgroundWorker::notificationTitle", title)
                .putString("BackgroundWorker::notificationBody", body)
                .apply();
    }

    /** The delay is stored in milliseconds, which loadBackgroundWorkerConfig reads back as seconds. */
    public void configure(BackgroundWorkerSettings settings) {
        prefs().edit()
                .putLong("BackgroundWorker::minDelaySeconds", settings.getMinimumDelaySeconds() * 1000)
                .putBoolean("BackgroundWorker::requireCharging", settings.getRequiresCharging())
                .apply();
    }

    public void disable() {
        prefs().edit().putBoolean(ENABLED_KEY, false).apply();
    }

    /** An engine set up for an activity was started by the user; any other by the worker. */
    public boolean wasLaunchedInBackground() {
        return !(context instanceof Activity);
    }
}
