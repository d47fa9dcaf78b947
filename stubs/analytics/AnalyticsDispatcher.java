// Stand-in for Media3's DefaultAnalyticsCollector (listeners: its ListenerSet)
package analytics;

import common.EventRegistry;

public abstract class AnalyticsDispatcher {
    public EventRegistry listeners;

    public abstract Object currentEventTime();

    public abstract void sendEvent(Object eventTime, int eventFlag, Object event);
}
