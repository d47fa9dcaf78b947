// Stand-in for Media3's DefaultAnalyticsCollector (queueTracker: its MediaPeriodQueueTracker)
package analytics;

import mediasource.LoadEventInfo;
import mediasource.PeriodId;

public abstract class EventCollector {
    public com.google.crypto.tink.internal.p_2 queueTracker;
    public media.PlayerApi player;

    public abstract void onSourceEvent(Integer windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo);
}
