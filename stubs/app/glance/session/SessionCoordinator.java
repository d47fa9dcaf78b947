// Stand-in for Glance's GlanceSessionManager: one store, processed under a lock
package app.glance.session;

public class SessionCoordinator {
    public final SessionStore store = new SessionStore();

    public Object process(Object block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return store.withKey(null, block, continuation);
    }
}
