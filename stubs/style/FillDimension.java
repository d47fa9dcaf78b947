// Stand-in for Glance's Dimension.Fill
package style;

public final class FillDimension {
    public static final FillDimension INSTANCE = new FillDimension();
}
