// Stand-in for Cronet's Log wrapper
package logging;

public final class LogHelper {
    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
