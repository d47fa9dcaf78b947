// Stand-in for Compose's AnimationScope: the running value, velocity and a way to cancel
package motion;

public final class AnimationStep {
    public final snapshot.MutableValue valueState;
    public final snapshot.MutableValue runningState = new snapshot.MutableValue(true);
    public final VectorConverter converter;
    public final kotlin.jvm.functions.Function0 onCancel;
    public Object velocityVector;

    public AnimationStep(Object value, Object velocityVector, VectorConverter converter, kotlin.jvm.functions.Function0 onCancel) {
        this.valueState = new snapshot.MutableValue(value);
        this.velocityVector = velocityVector;
        this.converter = converter;
        this.onCancel = onCancel;
    }
}
