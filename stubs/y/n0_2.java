// Stand-in for Compose's VectorizedSpringSpec on one float (critically damped, relative to the target)
package y;

import motion.FloatVector;

/**
 * Finds the duration by 1 ms steps until offset and speed drop below 0.01, capped at 60 s, unlike
 * Compose, which estimates it analytically.
 */
public final class n0_2 {
    private final double omega;

    public n0_2(float stiffness) {
        this.omega = Math.sqrt(stiffness);
    }

    public Object valueAt(long playTimeNanos, FloatVector initial, FloatVector target, FloatVector velocity) {
        double t = playTimeNanos / 1e9;
        double x0 = initial.value - target.value;
        return new FloatVector((float) (target.value + (x0 + (velocity.value + omega * x0) * t) * Math.exp(-omega * t)));
    }

    public Object velocityAt(long playTimeNanos, FloatVector initial, FloatVector target, FloatVector velocity) {
        double t = playTimeNanos / 1e9;
        double x0 = initial.value - target.value;
        double b = velocity.value + omega * x0;
        return new FloatVector((float) ((velocity.value - omega * b * t) * Math.exp(-omega * t)));
    }

    public long durationNanos(FloatVector initial, FloatVector target, FloatVector velocity) {
        long step = 1_000_000L;
        long time = 0L;
        while (time < 60_000_000_000L) {
            float value = ((FloatVector) valueAt(time, initial, target, velocity)).value - target.value;
            float speed = ((FloatVector) velocityAt(time, initial, target, velocity)).value;
            if (Math.abs(value) < 0.01f && Math.abs(speed) < 0.01f) {
                break;
            }
            time += step;
        }
        return time;
    }
}
