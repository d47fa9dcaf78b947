// Stand-in for Media3's Log.e
package logging;

public final class Logger {
    public static void log(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }

    // WorkManager's Logger.get()
    public static Logger get() {
        return new Logger();
    }

    public void debug(String tag, String message) {
        // Always logs; WorkManager filters by level.
        android.util.Log.d(tag, message);
    }
}
