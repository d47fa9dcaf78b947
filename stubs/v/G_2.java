// Stand-in for a value listener notified after a state write
package v;

public interface G_2 {
    void a(Object value);
}
