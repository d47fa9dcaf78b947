// Stand-in for Compose's InfiniteTransition.TransitionAnimationState
package motion;

public final class ChildAnimation {
    public final LoopingTransition owner;
    public final TimedAnimation animation;
    public final snapshot.MutableValue valueState;
    public boolean needsReset;
    public boolean finished;
    public long startOffset;

    public ChildAnimation(LoopingTransition owner, TimedAnimation animation, Object initialValue) {
        this.owner = owner;
        this.animation = animation;
        this.valueState = new snapshot.MutableValue(initialValue);
    }
}
