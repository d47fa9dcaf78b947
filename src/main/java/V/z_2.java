/*
 * Dispatches a channel message by kind and ignores the message. Kind 7 passes reply.g a
 * one-element list holding the target's wasLaunchedInBackground, or wrapError's list if that call
 * throws. Kind 11 returns at once and leaves the reply to the ResultWrapper of kind 4 handed to
 * clearCache.
 */
package V;

import java.util.Collections;

/**
 * Message handlers merged by kind: 7 BackgroundWorkerFgHostApi.wasLaunchedInBackground, 11 RemoteImageApi.clearCache.
 */
public final class z_2 implements p8.b_2 {
    private final int kind;
    private final Object target;

    public z_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void h(Object message, o3.s_2 reply) {
        switch (kind) {
            case 7: {
                Object result;
                try {
                    result = Collections.singletonList(((S1.k) target).wasLaunchedInBackground());
                } catch (Throwable e) {
                    result = app.channel.ResultWrapper.wrapError(e);
                }
                reply.g(result);
                return;
            }
            // Unlike kind 7, an exception here is not caught and reaches the caller.
            case 11:
                ((app.download.ImagePlugin) target).clearCache(new app.channel.ResultWrapper(reply, 4));
                return;
            default:
                throw new IllegalStateException("No handler of kind " + kind);
        }
    }

}
