// Stand-in for a library's fluent list builder (d: add)
package v2;

import java.util.ArrayList;

public final class n_2 {
    public final ArrayList<Object> a = new ArrayList<>();

    public n_2 d(Object element) {
        a.add(element);
        return this;
    }
}
