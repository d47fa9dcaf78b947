// Stand-in for androidx.sqlite's Android driver connection over an SQLiteDatabase
package q4;

import android.database.sqlite.SQLiteDatabase;

public final class b_2 implements a_2 {
    public final SQLiteDatabase a;

    public b_2(SQLiteDatabase database) {
        this.a = database;
    }

    @Override
    public c_2 N(String sql) {
        return new d_2(a, sql);
    }
}
