// Stand-in for Media3's SlidingPercentile
package bandwidth;

import java.util.ArrayList;

/**
 * Has no sample or percentile methods, unlike Media3.
 */
public class PercentileWindow {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int sortOrder;
    public int nextSampleIndex;
    public int totalWeight;
}
