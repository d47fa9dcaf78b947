// Stand-in for Glance's session manager scope: sessions by key, blocks run under its lock
package app.glance.session;

import java.util.HashMap;
import java.util.Map;

public class SessionStore {
    public final Map<String, Object> sessions = new HashMap<>();
    private Object running;
    private Object outcome;

    public synchronized Object withContext(Object context, Object block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return runBlock(block, continuation);
    }

    public synchronized Object withKey(Object key, Object block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return runBlock(block, continuation);
    }

    // The first entry runs the block against this store; the continuation re-entering gets its value.
    private Object runBlock(Object block, Object continuation) {
        if (continuation != running) {
            running = continuation;
            outcome = ((kotlin.jvm.functions.Function2) block).invoke(this, continuation);
        }
        return outcome;
    }
}
