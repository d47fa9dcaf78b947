// Stand-in for the background_downloader plugin's shared state (BDPlugin companion)
package app.sync2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class b0_2 {
    // tasks being moved to the holding queue
    public static final Collection<downloader.Task> P = Collections.synchronizedSet(new HashSet<>());
    // their notification configs, by task id
    public static final Map<String, Object> R = new ConcurrentHashMap<>();
    // resume data, by task id
    public static final Map<String, E1> K = new ConcurrentHashMap<>();
    // ids of tasks being canceled
    public static final Collection<String> N = Collections.synchronizedSet(new HashSet<>());
    // when a cancel update was last sent, by task id
    public static Map<String, Long> L = new ConcurrentHashMap<>();
    public static final ReentrantReadWriteLock T = downloader.DownloaderPlugin.prefsLock;
}
