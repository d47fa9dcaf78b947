// Stand-in for kotlinx-coroutines' JobSupport, handing on to a real Job
package d9;

import java.util.concurrent.CancellationException;

public class t0_2 implements m0_2 {
    public final kotlinx.coroutines.Job job;

    public t0_2(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    @Override
    public void e(CancellationException cause) {
        job.cancel(cause);
    }
}
