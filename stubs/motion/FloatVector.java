// Stand-in for Compose's AnimationVector1D
package motion;

public class FloatVector {
    public float value;

    public FloatVector(float value) {
        this.value = value;
    }
}
