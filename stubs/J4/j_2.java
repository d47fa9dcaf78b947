// Stand-in for WorkManager's Data
package J4;

import java.util.HashMap;
import java.util.Map;

public final class j_2 {
    public static final j_2 b = new j_2(new HashMap<>());

    public final Map<String, Object> a;

    public j_2(Map<String, ?> values) {
        this.a = new HashMap<>(values);
    }

    public String getString(String key) {
        Object value = a.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key, int defaultValue) {
        Object value = a.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
