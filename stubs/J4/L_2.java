// Stand-in for WorkManager's PeriodicWorkRequest
package J4;

import java.util.Set;

public final class L_2 {
    public final R4.q_2 spec;
    public final Set<String> tags;

    L_2(R4.q_2 spec, Set<String> tags) {
        this.spec = spec;
        this.tags = tags;
    }
}
