// Stand-in for the background_downloader plugin's TaskNotificationConfig
package app.sync2;

public final class U1_2 {
    // the notification for a finished task
    public Object c;
}
