// Stand-in for Media3's network-type listener of DefaultBandwidthMeter
package bandwidth;

public class NetworkTypeListener {
    public BandwidthEstimator meter;
}
