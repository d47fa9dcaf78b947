// Stand-in for Media3's Timeline
package media;

public abstract class MediaTimeline {
    public abstract boolean isEmpty();

    public abstract PeriodInfo getPeriod(Object periodUid, PeriodInfo period);
}
