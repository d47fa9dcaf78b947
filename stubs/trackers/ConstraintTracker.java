// Stand-in for WorkManager's ConstraintTracker
package trackers;

public abstract class ConstraintTracker {
    public final Object lock = new Object();
    public final java.util.Set listeners = new java.util.LinkedHashSet();

    public abstract void stopTracking();
}
