// Stand-in for Media3's DefaultBandwidthMeter
package bandwidth;

import android.content.Context;

public abstract class BandwidthEstimator {
    public Context context;
    public boolean resetOnNetworkTypeChange;
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalBytesTransferred;
    public long totalElapsedTimeMs;
    public PercentileWindow slidingPercentile;

    public abstract long getInitialBitrateEstimate(int networkType);

    public abstract void maybeNotifyBandwidthSample(long bytesTransferred, int elapsedMs, long bitrateEstimate);
}
