/*
 * Reads the asset ids from the channel message, asks the ObjectHolder for their cloud ids, and
 * sends the result or the wrapped error back through the reply.
 */
package b3;

import app.channel.ResultWrapper;
import java.util.Collections;
import java.util.List;
import sync.ObjectHolder;

/** getCloudIdForAssetIds: replies [results], or the error as a code / message / details list. */
public final class c_2 implements p8.b_2 {

    public final ObjectHolder api;

    public c_2(ObjectHolder api) {
        this.api = api;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void h(Object message, o3.s_2 reply) {
        // The casts run outside the try, so a malformed message throws here and no reply is sent.
        List<String> assetIds = (List<String>) ((List<?>) message).get(0);
        List<Object> wrapped;
        try {
            wrapped = Collections.singletonList(api.getCloudIdForAssetIds(assetIds));
        } catch (Throwable t) {
            wrapped = ResultWrapper.wrapError(t);
        }
        reply.g(wrapped);
    }
}
