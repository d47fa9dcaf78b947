// Stand-in for merged library helpers (Room's SQLiteConnection utilities)
package androidx.glance.appwidget.protobuf;

public final class a0_2 {

    // Glance's Box composable: its content composes in place
    public static void a(ui.NodeModifier modifier, Object contentAlignment, Object content, composition.Composer composer, int changed, int defaults) {
        ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) content).invoke(null, composer, 0);
    }

    // Kotlin's checkRadix
    public static int i(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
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
