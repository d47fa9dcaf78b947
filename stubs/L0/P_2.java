// Stand-in for Compose's MeasureScope
package L0;

import java.util.Map;

public class P_2 implements N0.O_2 {

    // layout(width, height, alignmentLines, placementBlock)
    public O_2 H(int width, int height, Map alignmentLines, Object placementBlock) {
        return new O_2(width, height, alignmentLines, (kotlin.jvm.functions.Function1) placementBlock);
    }
}
