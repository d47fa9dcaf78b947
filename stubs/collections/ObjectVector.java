// Stand-in for Compose's MutableVector
package collections;

public final class ObjectVector {
    public Object[] content = new Object[16];
    public int size;

    /**
     * Returns void; Compose's returns true.
     */
    public void add(Object item) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }
}
