// Stand-in for a library's error reporter
package errors;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Throwable throwable) {
        Log.e("ErrorReporter", "Task failed", throwable);
    }
}
