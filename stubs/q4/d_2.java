// Stand-in for androidx.sqlite's Android driver statement: row statements read through a cursor
// with typed bindings, the others run as an SQLiteStatement
package q4;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class d_2 implements c_2 {
    private final SQLiteDatabase database;
    private final String sql;
    private final boolean rowStatement;
    private final Map<Integer, Object> bindings = new HashMap<>();
    private Cursor cursor;

    public d_2(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
        String prefix = sql.trim();
        prefix = prefix.length() < 3 ? "" : prefix.substring(0, 3).toUpperCase(Locale.ROOT);
        this.rowStatement = prefix.equals("SEL") || prefix.equals("PRA") || prefix.equals("WIT");
    }

    @Override
    public void a(int index, long value) {
        bindings.put(index, value);
    }

    @Override
    public void r(int index, String value) {
        bindings.put(index, value);
    }

    @Override
    public void c(int index, byte[] value) {
        bindings.put(index, value);
    }

    private void bind(SQLiteProgram program) {
        for (Map.Entry<Integer, Object> entry : bindings.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Long) {
                program.bindLong(entry.getKey(), (Long) value);
            } else if (value instanceof String) {
                program.bindString(entry.getKey(), (String) value);
            } else {
                program.bindBlob(entry.getKey(), (byte[]) value);
            }
        }
    }

    private Cursor cursor() {
        if (cursor == null) {
            cursor = database.rawQueryWithFactory((db, driver, editTable, query) -> {
                bind(query);
                return new SQLiteCursor(driver, editTable, query);
            }, sql, new String[0], null);
        }
        return cursor;
    }

    @Override
    public boolean L() {
        if (rowStatement) {
            return cursor().moveToNext();
        }
        // This stub compiles a new SQLiteStatement at every step and closes it afterwards, where
        // the Android driver compiles one when the statement is built.
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            bind(statement);
            statement.execute();
        } finally {
            statement.close();
        }
        return false;
    }

    @Override
    public String A(int index) {
        return cursor().getString(index);
    }

    @Override
    public long getLong(int index) {
        return cursor().getLong(index);
    }

    @Override
    public boolean isNull(int index) {
        return cursor().isNull(index);
    }

    @Override
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    @Override
    public int getColumnCount() {
        return rowStatement ? cursor().getColumnCount() : 0;
    }

    @Override
    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    @Override
    public void close() {
        // Closing only drops the cursor, so bindings stay and later calls work again, unlike the
        // driver, which rejects a closed statement.
        reset();
    }
}
