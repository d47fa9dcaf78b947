// Stand-in for a library's global listener list and its lock
package events;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public static final Object lock = new Object();
    public static final List<kotlin.jvm.functions.Function1<Object, Object>> listeners = new ArrayList<>();
}
