// Stand-in for AndroidX collection's MutableObjectList
package androidx.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MutableObjectList<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public boolean add(E element) {
        return items.add(element);
    }

    public E get(int index) {
        return items.get(index);
    }

    public int getSize() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public E removeAt(int index) {
        return items.remove(index);
    }

    public List<E> asList() {
        return Collections.unmodifiableList(items);
    }
}
