package app.net.wrappers;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Replies to calls made on the Dart side, picked by kind. Kind 3: a call with no result; the
 * callback gets null on success, else the error Dart sent or, when nobody answered, a channel
 * error.
 */
public final class ReplyHandler implements o3.s_2 {
    private final int kind;
    private final Function1 callback;
    private final String channelName;

    public ReplyHandler(int kind, Function1 callback, String channelName) {
        this.kind = kind;
        this.callback = callback;
        this.channelName = channelName;
    }

    @Override
    public void g(Object reply) {
        switch (kind) {
            case 3:
                if (!(reply instanceof List)) {
                    callback.invoke(new IllegalStateException("channel-error: Unable to establish connection on channel: '" + channelName + "'."));
                } else if (((List) reply).size() > 1) {
                    List error = (List) reply;
                    callback.invoke(new IllegalStateException(error.get(0) + ": " + error.get(1)));
                } else {
                    callback.invoke(null);
                }
                return;
            default:
                throw new IllegalStateException("Unknown reply kind " + kind);
        }
    }
}
