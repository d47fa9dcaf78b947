// Stand-in for the background_downloader plugin's NotificationService (no notifications here)
package app.sync2;

import android.content.Context;

public final class m0_2 {
    public static final m0_2 a = new m0_2();

    // updateNotification for a finished task
    public void u(Context context, x2_2 update) {
    }
}
