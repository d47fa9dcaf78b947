// Stand-in for Media3's NetworkTypeObserver
package app.holder;

import java.util.concurrent.Executor;

/**
 * Only stores the type, while Media3's observer also notifies its listeners.
 */
public class NetworkStateTracker {
    public final Executor executor;
    public int networkType;

    public NetworkStateTracker(Executor executor) {
        this.executor = executor;
    }

    public void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public int getNetworkType() {
        return networkType;
    }
}
