// Stand-in for Compose's MeasureResult
package L0;

import java.util.Map;

/**
 * A concrete class with public fields, where Compose's MeasureResult is an interface.
 */
public final class O_2 {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final kotlin.jvm.functions.Function1 placement;

    public O_2(int width, int height, Map alignmentLines, kotlin.jvm.functions.Function1 placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }

    // placeChildren
    public void a(W_2 scope) {
        placement.invoke(scope);
    }
}
