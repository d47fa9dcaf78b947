// Stand-in for MapLibre's ConnectivityReceiver (c: its instance for a context, b: deactivate)
package org.maplibre.android.net;

import android.content.Context;

public final class b_2 {
    private static b_2 instance;
    public int activeCount;

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public void b() {
        activeCount--;
    }
}
