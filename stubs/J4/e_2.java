// Stand-in for WorkManager's Constraints
package J4;

import java.util.Set;

public final class e_2 {
    public final A_2 requiredNetworkType;

    public e_2(S4.g_2 requiredNetworkRequest, A_2 requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set<?> contentUriTriggers) {
        // Keeps only the network type, whereas WorkManager keeps every argument.
        this.requiredNetworkType = requiredNetworkType;
    }
}
