// Stand-in for the background_downloader plugin's requeue channel (tasks handed back to the
// holding queue; null marks the end of a batch)
package app.sync2;

import java.util.concurrent.LinkedBlockingQueue;

public final class P2_2 {
    public static final P2_2 b = new P2_2();

    public final LinkedBlockingQueue<Object> items = new LinkedBlockingQueue<>();
    public static final Object END = new Object();

    // trySend
    public void j(Object value) {
        items.add(value == null ? END : value);
    }
}
