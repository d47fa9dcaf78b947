// Stand-in for Compose's BiasAlignment (horizontal and vertical bias, -1 to 1)
package o0;

public final class f implements d_2 {
    public final float a;
    public final float b;

    public f(float horizontalBias, float verticalBias) {
        this.a = horizontalBias;
        this.b = verticalBias;
    }
}
