// Stand-in for the service-discovery plugin's action base: events go to Dart through its event sink
package Z7;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class a_2 {
    public p8.g_2 sink;

    // onSuccess(eventId, service, message) with a default-argument mask; the sink is used on the main thread
    public static void f(a_2 action, String eventId, c_2 service, String message, int mask) {
        Map<String, Object> event = new HashMap<>();
        event.put("id", eventId);
        if (service != null) {
            event.put("service", service.toMap());
        }
        if (message != null) {
            event.put("message", message);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (action.sink != null) {
                action.sink.b(event);
            }
        });
    }
}
