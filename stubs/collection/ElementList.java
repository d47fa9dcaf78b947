// Stand-in for androidx.collection's MutableObjectList
package collection;

public class ElementList {
    public Object[] content = new Object[0];
    public int size;

    /**
     * Returns nothing here; androidx's add returns true.
     */
    public void add(Object element) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, size * 2 + 1);
        }
        content[size++] = element;
    }

    public int count() {
        return size;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
