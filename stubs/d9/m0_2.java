// Stand-in for kotlinx-coroutines' Job
package d9;

import java.util.concurrent.CancellationException;

public interface m0_2 {
    // cancel
    void e(CancellationException cause);
}
