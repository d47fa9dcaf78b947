// Stand-in for WorkManager's NetworkRequestCompat
package network;

public final class NetworkRequestHolder {
    public final Object request;

    public NetworkRequestHolder(Object request) {
        this.request = request;
    }
}
