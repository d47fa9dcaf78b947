/*
 * Runs one BackgroundWorkerFgHostApi method on api per instance, picked by kind. A success replies
 * through reply.g with a one-element null list, and any throwable is passed to
 * ResultWrapper.wrapError instead.
 */
package worker;

import background.BackgroundWorkerSettings;
import java.util.Collections;
import java.util.List;

/**
 * BackgroundWorkerFgHostApi methods: 0 enable, 1 saveNotificationMessage, 2 configure, 3 disable.
 */
public final class BackgroundWorkerFgHandler implements p8.b_2 {
    private final S1.k api;
    private final int kind;

    public BackgroundWorkerFgHandler(S1.k api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void h(Object message, o3.s_2 reply) {
        Object result;
        try {
            switch (kind) {
                case 0:
                    api.enable();
                    break;
                case 1: {
                    // Kind 1 needs two Strings at positions 0 and 1. A shorter list or other types
                    // throw and become the error reply.
                    List<?> args = (List<?>) message;
                    api.saveNotificationMessage((String) args.get(0), (String) args.get(1));
                    break;
                }
                case 2:
                    api.configure((BackgroundWorkerSettings) ((List<?>) message).get(0));
                    break;
                // Any kind besides 0, 1 and 2 disables.
                default:
                    api.disable();
                    break;
            }
            result = Collections.singletonList(null);
        } catch (Throwable e) {
            result = app.channel.ResultWrapper.wrapError(e);
        }
        reply.g(result);
    }
}
