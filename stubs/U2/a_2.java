// Stand-in for Media3's Log
package U2;

import android.util.Log;

public final class a_2 {
    public static void o(String tag, String message) {
        Log.w(tag, message);
    }
}
