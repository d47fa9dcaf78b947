// Stand-in for Compose's TargetBasedAnimation on one float
package y;

import motion.FloatVector;

public final class a0_2 {
    private final n0_2 spec;
    private final FloatVector initial;
    private final FloatVector target;
    private final FloatVector velocity;
    private final long durationNanos;

    public a0_2(k spec, d_2 converter, float initialValue, float targetValue, q_2 initialVelocity) {
        this.spec = spec.a(converter);
        this.initial = new FloatVector(initialValue);
        this.target = new FloatVector(targetValue);
        this.velocity = initialVelocity;
        this.durationNanos = this.spec.durationNanos(initial, target, velocity);
    }

    public float valueAt(long playTimeNanos) {
        return isFinishedAt(playTimeNanos) ? target.value : ((FloatVector) spec.valueAt(playTimeNanos, initial, target, velocity)).value;
    }

    public float velocityAt(long playTimeNanos) {
        return isFinishedAt(playTimeNanos) ? 0f : ((FloatVector) spec.velocityAt(playTimeNanos, initial, target, velocity)).value;
    }

    public boolean isFinishedAt(long playTimeNanos) {
        return playTimeNanos >= durationNanos;
    }
}
