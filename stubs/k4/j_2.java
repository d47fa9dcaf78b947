// Stand-in for Room's TableInfo.ForeignKey
package k4;

import java.util.List;

/**
 * Identity equals here, unlike Room's ForeignKey.
 */
public final class j_2 {
    public final String a;
    public final String b;
    public final String c;
    public final List d;
    public final List e;

    public j_2(String referenceTable, String onDelete, String onUpdate, List columnNames, List referenceColumnNames) {
        this.a = referenceTable;
        this.b = onDelete;
        this.c = onUpdate;
        this.d = columnNames;
        this.e = referenceColumnNames;
    }
}
