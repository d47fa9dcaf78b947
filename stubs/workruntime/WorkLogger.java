// Stand-in for WorkManager's Logger
package workruntime;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        // Logs every call, while WorkManager's Logger skips debug messages when its configured
        // minimum level is above debug.
        android.util.Log.d(tag, message);
    }

    public void warning(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
