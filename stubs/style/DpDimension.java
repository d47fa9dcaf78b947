// Stand-in for Glance's Dimension.Dp
package style;

public final class DpDimension {
    public final float dp;

    public DpDimension(float dp) {
        this.dp = dp;
    }
}
