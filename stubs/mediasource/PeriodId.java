// Stand-in for Media3's MediaSource.MediaPeriodId
package mediasource;

public class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        // Only uid and group; Media3 also compares ad index, window sequence.
        return other instanceof PeriodId && ((PeriodId) other).periodUid.equals(periodUid) && ((PeriodId) other).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return periodUid.hashCode() * 31 + adGroupIndex;
    }
}
