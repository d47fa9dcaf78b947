// Stand-in for the background_downloader plugin's EnqueueItem
package app.sync2;

import android.content.Context;

public final class z0_2 {
    public final Context context;
    public final downloader.Task task;
    public final String notificationConfigJsonString;
    public final E1 resumeData;

    public z0_2(Context context, downloader.Task task, String notificationConfigJsonString, E1 resumeData) {
        this.context = context;
        this.task = task;
        this.notificationConfigJsonString = notificationConfigJsonString;
        this.resumeData = resumeData;
    }
}
