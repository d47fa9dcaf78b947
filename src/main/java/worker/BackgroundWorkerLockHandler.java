/*
 * Routes a BackgroundWorkerLockApi call by kind: 0 locks and any other kind unlocks, and the
 * message is ignored. A one-element null list, or ResultWrapper.wrapError of a thrown error, is
 * passed to reply.g.
 */
package worker;

import java.util.Collections;

public final class BackgroundWorkerLockHandler implements p8.b_2 {
    private final BackgroundWorkerLockApi api;
    private final int kind;

    public BackgroundWorkerLockHandler(BackgroundWorkerLockApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void h(Object message, o3.s_2 reply) {
        Object result;
        try {
            if (kind == 0) {
                api.lock();
            } else {
                api.unlock();
            }
            result = Collections.singletonList(null);
        } catch (Throwable e) {
            result = app.channel.ResultWrapper.wrapError(e);
        }
        reply.g(result);
    }
}
