/*
 * Dispatches a channel message by the kind fixed at construction and ignores the message itself.
 * Kind 7 passes reply.g a one-element list whose element is [network types, IP address] taken from
 * the target. If anything throws meanwhile, including a failed cast of the target, wrapError's
 * list is passed instead.
 */
package A8;

import app.network.NetworkInfo2;
import java.util.Arrays;
import java.util.Collections;

/**
 * Message handlers merged by kind: 7 ConnectivityApi.getCapabilities, answered with the active
 * network's types and its IPv4 address.
 */
public final class b_2 implements p8.b_2 {
    private final int kind;
    private final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void h(Object message, o3.s_2 reply) {
        switch (kind) {
            case 7: {
                Object result;
                try {
                    NetworkInfo2 networkInfo = (NetworkInfo2) target;
                    result = Collections.singletonList(Arrays.asList(networkInfo.getNetworkTypes(), networkInfo.getIpAddress()));
                } catch (Throwable e) {
                    result = app.channel.ResultWrapper.wrapError(e);
                }
                reply.g(result);
                return;
            }
            default:
                // Kinds other than 7 throw here for every message, without calling reply.
                throw new IllegalStateException("No handler of kind " + kind);
        }
    }
}
