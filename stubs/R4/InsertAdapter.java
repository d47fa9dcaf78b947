// Stand-in for Room's EntityInsertAdapter
package R4;

public interface InsertAdapter {
    // insert
    void c(q4.a_2 connection, Object entity);
}
