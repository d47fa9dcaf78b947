// Stand-in for Compose's SpringSpec (critically damped, medium stiffness); a vectorizes it
package y;

public final class k {
    public final float stiffness;

    public k() {
        this(1500f);
    }

    public k(float stiffness) {
        this.stiffness = stiffness;
    }

    public n0_2 a(d_2 converter) {
        return new n0_2(stiffness);
    }
}
