// Stand-in for Guava's ImmutableList.Builder
package immutable;

import java.util.ArrayList;

public final class ListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    /**
     * Accepts null, unlike Guava's Builder, which throws NullPointerException.
     */
    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public BaseList build() {
        return FrozenList.copyOf(new BaseList() {
            @Override
            public Object get(int index) {
                return items.get(index);
            }

            @Override
            public int size() {
                return items.size();
            }
        });
    }
}
