// Stand-in for Compose's AnimationVector1D; c makes a new zero vector
package y;

public final class q_2 extends motion.FloatVector {
    public q_2(float value) {
        super(value);
    }

    public q_2 c() {
        return new q_2(0f);
    }
}
