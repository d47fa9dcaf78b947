// Stand-in for Compose's SemanticsConfiguration
package V0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class j_2 {
    public final Map<v_2, Object> props = new LinkedHashMap<>();
}
