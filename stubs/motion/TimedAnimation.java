// Stand-in for Compose's TargetBasedAnimation (value at a play time, end value, finished)
package motion;

public abstract class TimedAnimation {
    public final Object endValue;

    protected TimedAnimation(Object endValue) {
        this.endValue = endValue;
    }

    public abstract Object valueAt(long playTimeNanos);

    public abstract boolean isFinishedAt(long playTimeNanos);
}
