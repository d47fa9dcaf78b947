// Stand-in for WorkManager's Logger
package J4;

import android.util.Log;

public final class z_2 {
    private static final z_2 instance = new z_2();

    public static z_2 e() {
        return instance;
    }

    // warning
    public void h(String tag, String message) {
        Log.w(tag, message);
    }
}
