// Stand-in for Compose's InfiniteTransition: its child animations, clock start and running flag
package motion;

public final class LoopingTransition {
    public final collections.ObjectVector animations = new collections.ObjectVector();
    public final snapshot.MutableValue runningState = new snapshot.MutableValue(false);
    public final snapshot.MutableValue activeState = new snapshot.MutableValue(false);
    public long startTimeNanos = Long.MIN_VALUE;
}
