// Stand-in for Compose's Composer as Glance runs it: the content's emitted texts and images in order
package composition;

import java.util.ArrayList;
import java.util.List;

public class Composer {
    public final List<Object> nodes = new ArrayList<>();

    // A composition local read gives its default value: nothing here provides another.
    public Object consume(Object local) {
        return ((java.util.function.Supplier<?>) local).get();
    }

    public void startGroup(int key) {
    }

    public void endGroup(boolean changed) {
    }
}
