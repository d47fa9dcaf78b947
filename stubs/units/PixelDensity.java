// Stand-in for Compose's Density
package units;

public interface PixelDensity {
    float density();

    float fontScale();
}
