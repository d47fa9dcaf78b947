// Stand-in for Kotlin's kotlin.collections.EmptyMap
package E8;

import java.util.Map;

public final class v_2 {
    public static final Map y = kotlin.collections.MapsKt.emptyMap();
}
