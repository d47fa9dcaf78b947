// Stand-in for the background_downloader plugin's background channels (by task id; "" for the default one)
package app.sync2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelConfig {
    public static final Map<String, p8.p_2> backgroundChannels = new ConcurrentHashMap<>();
    // set when the Dart side asks not to wait for its answers
    public static volatile boolean skipResultWait;
}
