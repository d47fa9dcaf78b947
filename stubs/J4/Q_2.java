// Stand-in for merged library helpers (Room's statement closeFinally and columnIndexOf)
package J4;

public class Q_2 extends androidx.work.WorkManager {

    protected Q_2(android.content.Context context) {
        super(context);
    }

    // enqueueUniqueWork
    public void V(String uniqueWorkName, o_2 policy, C_2 request) {
        enqueue(uniqueWorkName, request.spec, request.tags);
    }

    // Glance's getAppWidgetState
    public static Object Y(android.content.Context context, x2.c_2 glanceId) {
        return androidx.glance.appwidget.state.GlanceAppWidgetStateKt.getAppWidgetState(context, glanceId);
    }

    // closeFinally: a failure in close() is added to cause as suppressed
    public static void o(q4.c_2 statement, Throwable cause) {
        if (cause == null) {
            statement.close();
            return;
        }
        try {
            statement.close();
        } catch (Throwable th) {
            u6.d_2.f(cause, th);
        }
    }

    // columnIndexOf: the column named name, else the backquoted name, else -1
    public static int p(q4.c_2 statement, String name) {
        int index = indexOf(statement, name);
        return index >= 0 ? index : indexOf(statement, "`" + name + "`");
    }

    private static int indexOf(q4.c_2 statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
