// Stand-in for Glance's AppWidgetSession: takes events and returns how many it processed
package sessions;

import java.util.ArrayList;
import java.util.List;

public class WidgetSession {
    public final List<Object> events = new ArrayList<>();
    private Object running;
    private Object outcome;

    // The first entry processes the queued events; the continuation re-entering gets the count.
    public synchronized Object run(Object context, Object frameClock, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        if (continuation != running) {
            running = continuation;
            outcome = events.size();
            events.clear();
        }
        return outcome;
    }
}
