// Stand-in for Compose's MeasureResult
package L0;

import java.util.Map;

public final class O_2 {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final R8.c_2 placement;

    public O_2(int width, int height, Map alignmentLines, R8.c_2 placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }

    // placeChildren
    public void a(W_2 scope) {
        placement.a(scope);
    }
}
