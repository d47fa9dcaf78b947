// Stand-in for Kotlin's kotlin.collections.MapsKt (mapOf)
package E8;

import java.util.Map;

public final class B_2 {

    public static Map e0(D8.g_2[] pairs) {
        kotlin.Pair[] converted = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = pairs[i].toPair();
        }
        return kotlin.collections.MapsKt.mapOf(converted);
    }
}
