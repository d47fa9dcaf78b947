// Stand-in for an immutable key-value state (a map wrapper with value equality)
package a3;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public static final b_2 b = new b_2(new HashMap());
    public final Map a;

    public b_2(Map values) {
        this.a = Collections.unmodifiableMap(new HashMap(values));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
