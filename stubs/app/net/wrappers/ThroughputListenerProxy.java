// Stand-in for Cronet's NetworkQualityThroughputListener wrapper
package app.net.wrappers;

public interface ThroughputListenerProxy {
    void onThroughputObservation(int throughputKbps, long whenMs, int source);
}
