// Stand-in for Compose's MutableState setter
package c0;

public interface x_2 {
    void z(Object value);
}
