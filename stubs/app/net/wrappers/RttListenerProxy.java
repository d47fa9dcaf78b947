// Stand-in for Cronet's NetworkQualityRttListener wrapper
package app.net.wrappers;

public interface RttListenerProxy {
    void onRttObservation(int rttMs, long whenMs, int source);
}
