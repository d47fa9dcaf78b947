// Stand-in for Compose's SemanticsConfiguration
package semantics;

import java.util.HashMap;
import java.util.Map;

public final class SemanticsConfiguration {
    public final Map<Object, Object> props = new HashMap<>();
}
