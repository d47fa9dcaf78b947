package app.core;

/**
 * Draws the painter in one of three ways: at minSize unclipped when useFullSize, with the inset
 * bounds cut out when width is below threshold, otherwise scaled by A1.f.Q with offset, extent and
 * colorFilter.
 */
public final class ScrollIndicatorDraw implements R8.c_2 {
    public final boolean useFullSize;
    public final v0.B_2 painter;
    public final long minSize;
    public final float threshold;
    public final float inset;
    public final long offset;
    public final long extent;
    public final x0.g_2 colorFilter;

    public ScrollIndicatorDraw(boolean useFullSize, v0.G_2 painter, long minSize, float threshold, float inset, long offset, long extent, x0.g_2 colorFilter) {
        this.useFullSize = useFullSize;
        this.painter = painter;
        this.minSize = minSize;
        this.threshold = threshold;
        this.inset = inset;
        this.offset = offset;
        this.extent = extent;
        this.colorFilter = colorFilter;
    }

    @Override
    public final Object a(Object maybe) {
        N0.J_2 drawScope = (N0.J_2) maybe;
        drawScope.b();
        x0.b_2 scope = drawScope.y;
        boolean isThrottled = this.useFullSize;
        v0.B_2 painter2 = this.painter;
        long j = this.minSize;
        if (isThrottled) {
            x0.d_2.t(drawScope, painter2, 0L, 0L, j, null, 246);
        } else {
            // Width is packed into the upper 32 bits of the size
            float sizeWidth = Float.intBitsToFloat((int) (j >> 32));
            float threshold2 = this.threshold;
            if (sizeWidth < threshold2) {
                float width = Float.intBitsToFloat((int) (scope.e() >> 32));
                float inset2 = this.inset;
                float right = width - inset2;
                // The lower 32 bits hold the height. The inset comes off all four sides, e.g.
                // 100x80 with inset 4 clips to 4..96 by 4..76.
                float bottom = Float.intBitsToFloat((int) (scope.e() & 4294967295L)) - inset2;
                g1.l context = scope.z;
                long pos_addr = context.y();
                // Whatever d() sets up is undone by q() and L(pos_addr) in the finally, even if
                // drawing throws.
                context.n().d();
                try {
                    // Clip op 0 (Difference) cuts the inset bounds out while drawing
                    ((g1.l) ((r8.a_2) context.z).z).n().n(inset2, inset2, right, bottom, 0);
                    x0.d_2.t(drawScope, painter2, 0L, 0L, j, null, 246);
                } finally {
                    context.n().q();
                    context.L(pos_addr);
                }
            } else {
                long j2 = A1.f.Q(j, threshold2);
                x0.d_2.t(drawScope, painter2, this.offset, this.extent, j2, this.colorFilter, 208);
            }
        }
        return D8.x_2.a;
    }
}
