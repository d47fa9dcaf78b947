// Stand-in for Compose's State
package c0;

public interface F_2 {
    Object getValue();
}
