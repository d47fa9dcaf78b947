// Stand-in for WorkManager's WorkRequest.Builder
package J4;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike WorkManager, no random work id is created.
 */
public abstract class S_2 {
    public final Object c;
    public final Set<String> tags = new LinkedHashSet<>();

    protected S_2(Class<?> workerClass) {
        R4.q_2 spec = new R4.q_2();
        spec.workerClass = workerClass;
        this.c = spec;
        tags.add(workerClass.getName());
    }

    // addTag
    public final S_2 b(String tag) {
        tags.add(tag);
        return this;
    }

    // build
    public abstract Object d();
}
