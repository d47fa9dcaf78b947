// Stand-in for androidx.sqlite's SQLiteConnection
package q4;

public interface a_2 {
    // prepare
    c_2 N(String sql);
}
