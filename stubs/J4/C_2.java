// Stand-in for WorkManager's OneTimeWorkRequest
package J4;

import java.util.Set;

public final class C_2 {
    public final R4.q_2 spec;
    public final Set<String> tags;

    C_2(R4.q_2 spec, Set<String> tags) {
        this.spec = spec;
        this.tags = tags;
    }
}
