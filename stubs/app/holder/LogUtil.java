// Stand-in for Media3's Log
package app.holder;

import android.util.Log;

public final class LogUtil {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
