// Stand-in for WorkManager's Processor spec lookup run inside a database transaction
package workprocessing;

import java.util.ArrayList;

public final class WorkSpecLookup {
    public final WorkProcessor processor;
    public final ArrayList tags;
    public final String workSpecId;

    public WorkSpecLookup(WorkProcessor processor, ArrayList tags, String workSpecId) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
    }
}
