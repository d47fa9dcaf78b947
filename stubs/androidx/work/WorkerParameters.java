// Stand-in for WorkManager's WorkerParameters: the work's input data and tags
package androidx.work;

import java.util.Set;

public final class WorkerParameters {
    public final J4.j_2 inputData;
    public final Set<String> tags;

    public WorkerParameters(J4.j_2 inputData, Set<String> tags) {
        this.inputData = inputData;
        this.tags = tags;
    }
}
