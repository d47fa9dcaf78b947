// Stand-in for Media3's playlist timeline made of child timelines
package player;

import media.MediaTimeline;
import media.PeriodInfo;

public abstract class ArrayTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public ArrayTimeline(MediaTimeline[] timelines) {
        this.timelines = timelines;
    }
}
