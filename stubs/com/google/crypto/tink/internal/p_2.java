// Stand-in for merged library internals (Play services ClientSettings where PlatformUtils names it)
package com.google.crypto.tink.internal;

public class p_2 {
    // Media3 MediaPeriodQueueTracker: a period, b queue, d current, e playing, f reading
    public Object a;
    public Object b;
    public Object d;
    public Object e;
    public Object f;

    public static mediasource.PeriodId h(media.PlayerApi player, immutable.FrozenList queue, mediasource.PeriodId playingPeriod, media.TimelinePeriod period) {
        return queue.isEmpty() ? null : (mediasource.PeriodId) queue.get(0);
    }

    public void o(Object timeline) {
    }
}
