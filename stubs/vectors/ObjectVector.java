// Stand-in for Compose's MutableVector
package vectors;

public class ObjectVector {
    public Object[] items = new Object[0];
    public int size;

    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
