// Stand-in for Room's TableInfo.Index
package k4;

import java.util.List;

/**
 * Identity equals, unlike Room's Index.
 */
public final class k {
    public final String a;
    public final boolean b;
    public final List c;
    public final List d;

    public k(String name, boolean unique, List columns, List orders) {
        this.a = name;
        this.b = unique;
        this.c = columns;
        this.d = orders;
    }
}
