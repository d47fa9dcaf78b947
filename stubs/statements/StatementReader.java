// Stand-in for AndroidX SQLite's SQLiteStatement (step, getLong), read from a platform SQLite cursor
package statements;

import android.database.Cursor;

public final class StatementReader {
    private final Cursor cursor;

    public StatementReader(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean step() {
        return cursor.moveToNext();
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }
}
