// Stand-in for kotlinx-coroutines' CancellableContinuation (cancel and resume)
package app.coroutines;

import java.util.concurrent.CancellationException;

public interface PendingRequest {
    void cancel(CancellationException cause);

    void resumeWith(Object result);
}
