// Stand-in for merged library helpers (Room's SQLiteConnection utilities)
package androidx.glance.appwidget.protobuf;

public final class a0_2 {

    // Kotlin's checkRadix
    public static int i(int radix) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    // getTotalChangedRows
    public static int t(q4.a_2 connection) {
        q4.c_2 statement = connection.N("SELECT changes()");
        try {
            statement.L();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
