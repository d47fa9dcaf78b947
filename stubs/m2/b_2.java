// Stand-in for DataStore's Preferences
package m2;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final Map<Object, Object> values = new HashMap<>();

    // get
    public Object c(Object key) {
        return values.get(key);
    }
}
