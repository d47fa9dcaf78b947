// Stand-in for Compose's SolidColor brush
package v0;

public final class G_2 extends B_2 {
    public final long a;

    public G_2(long color) {
        this.a = color;
    }
}
