// Stand-in for the background_downloader plugin's DownloaderPlugin: the lock over its stored task map
package downloader;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DownloaderPlugin {
    public static final ReentrantReadWriteLock prefsLock = new ReentrantReadWriteLock();
}
