// Stand-in for Media3's ListenerSet
package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventRegistry {
    public final List<Acceptor> listeners = new CopyOnWriteArrayList<>();

    public static void dispatch(EventRegistry registry, player.PlayerEvent event) {
        // Listeners are called at once, unlike ListenerSet's looper-queued delivery.
        for (Acceptor listener : registry.listeners) {
            listener.accept(event);
        }
    }

    public void release() {
        listeners.clear();
    }
}
