// Stand-in for Guava's ImmutableList.copyOf
package immutable;

import java.util.ArrayList;
import java.util.List;

public final class FrozenList extends BaseList {
    private final List<Object> items;

    private FrozenList(List<Object> items) {
        this.items = items;
    }

    /**
     * Null elements are kept here; Guava's copyOf throws NullPointerException on them.
     */
    public static FrozenList copyOf(BaseList list) {
        return list instanceof FrozenList ? (FrozenList) list : new FrozenList(new ArrayList<>(list));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
