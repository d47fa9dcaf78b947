// Stand-in for WorkManager's NetworkRequest builder helper
package network;

import android.net.NetworkRequest;

public final class NetworkRequests {
    public static NetworkRequestHolder build(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capability : capabilities) {
            builder.addCapability(capability);
        }
        for (int transport : transports) {
            builder.addTransportType(transport);
        }
        return new NetworkRequestHolder(builder.build());
    }
}
