// Stand-in for Kotlin's kotlin.collections.builders.MapBuilder
package F8;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 extends LinkedHashMap<Object, Object> {

    public Map b() {
        return Collections.unmodifiableMap(this);
    }
}
