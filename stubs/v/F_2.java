// Stand-in for AndroidX collection's MutableScatterMap (remove only)
package v;

import java.util.HashMap;

public final class F_2<K, V> {
    private final HashMap<K, V> map = new HashMap<>();

    public V g(K key) {
        return map.remove(key);
    }
}
