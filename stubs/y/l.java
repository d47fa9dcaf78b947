// Stand-in for Compose's AnimationState (value, velocity, finished)
package y;

public final class l {
    public final d_2 converter;
    public float value;
    public q_2 velocity;
    public boolean finished;

    public l(d_2 converter, float value, q_2 velocity, int defaultsMask) {
        this.converter = converter;
        this.value = value;
        this.velocity = velocity;
    }
}
