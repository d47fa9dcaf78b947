package app.core;

/**
 * Draws a rounded rect with the brush in one of three ways: filled and unclipped when useFullSize,
 * with the inset bounds cut out when the corner radius's x is below threshold, otherwise with the
 * corner radius shrunk by threshold through A1.f.Q, at topLeft and size, in the given style.
 */
public final class ScrollIndicatorDraw implements kotlin.jvm.functions.Function1<Object, Object> {
    public final boolean useFullSize;
    public final v0.B_2 brush;
    public final long cornerRadius;
    public final float threshold;
    public final float inset;
    public final long topLeft;
    public final long size;
    public final x0.g_2 style;

    public ScrollIndicatorDraw(boolean useFullSize, v0.G_2 brush, long cornerRadius, float threshold, float inset, long topLeft, long size, x0.g_2 style) {
        this.useFullSize = useFullSize;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.threshold = threshold;
        this.inset = inset;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object invoke(Object receiver) {
        N0.J_2 drawScope = (N0.J_2) receiver;
        drawScope.b();
        x0.b_2 scope = drawScope.y;
        v0.B_2 brush = this.brush;
        long cornerRadius = this.cornerRadius;
        if (this.useFullSize) {
            x0.d_2.t(drawScope, brush, 0L, 0L, cornerRadius, null, 246);
        } else {
            // The corner radius's x is packed into the upper 32 bits
            float radiusX = Float.intBitsToFloat((int) (cornerRadius >> 32));
            float threshold = this.threshold;
            if (radiusX < threshold) {
                float width = Float.intBitsToFloat((int) (scope.e() >> 32));
                float inset = this.inset;
                float right = width - inset;
                // The lower 32 bits hold the height. The inset comes off all four sides, e.g.
                // 100x80 with inset 4 clips to 4..96 by 4..76.
                float bottom = Float.intBitsToFloat((int) (scope.e() & 4294967295L)) - inset;
                g1.l drawContext = scope.z;
                long previousSize = drawContext.y();
                // Whatever d() sets up is undone by q() and L(previousSize) in the finally, even
                // if drawing throws.
                drawContext.n().d();
                try {
                    // Clip op 0 (Difference) cuts the inset bounds out while drawing
                    ((g1.l) ((r8.a_2) drawContext.z).z).n().n(inset, inset, right, bottom, 0);
                    x0.d_2.t(drawScope, brush, 0L, 0L, cornerRadius, null, 246);
                } finally {
                    drawContext.n().q();
                    drawContext.L(previousSize);
                }
            } else {
                x0.d_2.t(drawScope, brush, this.topLeft, this.size, A1.f.Q(cornerRadius, threshold), this.style, 208);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
