// Stand-in for Compose's MutableVector
package e0;

public class e_2 {
    public Object[] a;
    public int size;

    /**
     * Size starts at 0 here; Compose's MutableVector takes its size as an argument.
     */
    public e_2(Object[] content) {
        this.a = content;
    }

    // add
    public void c(Object element) {
        if (size == a.length) {
            a = java.util.Arrays.copyOf(a, Math.max(1, size * 2));
        }
        a[size++] = element;
    }

    // remove: drops the first equal element
    public boolean k(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(a[i], element)) {
                System.arraycopy(a, i + 1, a, i, size - i - 1);
                a[--size] = null;
                return true;
            }
        }
        return false;
    }
}
