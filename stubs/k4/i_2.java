// Stand-in for Room's TableInfo.Column
package k4;

/**
 * Identity equals here, unlike Room's field-comparing Column.
 */
public final class i_2 {
    public final int a;
    public final int b;
    public final String c;
    public final String d;
    public final String e;
    public final boolean f;

    public i_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.a = primaryKeyPosition;
        this.b = createdFrom;
        this.c = name;
        this.d = type;
        this.e = defaultValue;
        this.f = notNull;
    }
}
