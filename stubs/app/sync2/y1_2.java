// Stand-in for the background_downloader plugin's holding-queue state
package app.sync2;

import java.util.concurrent.LinkedBlockingQueue;

public final class y1_2 {
    // ids of tasks that finished
    public static final Channel a = new Channel();
    // when a task last finished
    public static long b;

    public static final class Channel {
        public final LinkedBlockingQueue<String> items = new LinkedBlockingQueue<>();

        // trySend
        public void j(String taskId) {
            items.add(taskId);
        }
    }
}
