// Stand-in for Room's TableInfo
package k4;

import java.util.Map;
import java.util.Set;

/**
 * Identity equals, unlike Room's TableInfo.
 */
public final class l {
    public final String a;
    public final Map b;
    public final Set c;
    public final Set d;

    public l(String name, Map columns, Set foreignKeys, Set indices) {
        this.a = name;
        this.b = columns;
        this.c = foreignKeys;
        this.d = indices;
    }
}
