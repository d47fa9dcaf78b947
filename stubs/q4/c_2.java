// Stand-in for androidx.sqlite's SQLiteStatement
package q4;

public interface c_2 extends AutoCloseable {
    // getText
    String A(int index);

    boolean isNull(int index);

    void reset();

    int getColumnCount();

    String getColumnName(int index);

    // bindLong
    void a(int index, long value);

    // bindText
    void r(int index, String value);

    // bindBlob
    void c(int index, byte[] value);

    // step
    boolean L();

    long getLong(int index);

    void close();
}
