// Stand-in for Media3's DefaultAnalyticsCollector
package metrics;

public abstract class Analytics {
    public final Queue queue = new Queue();

    public abstract Object eventTime(mediasource.PeriodId periodId);

    public abstract void send(Object eventTime, int eventFlag, EventBuilder event);

    // Stand-in for its media period queue tracker
    public static class Queue {
        public Object current;
    }
}
