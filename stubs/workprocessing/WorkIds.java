// Stand-in for WorkManager's WorkSpecKt.generationalId
package workprocessing;

import workmodel.WorkId;

/**
 * Returns the stored id, unlike WorkManager, which builds one from the spec's id and generation.
 */
public final class WorkIds {
    public static WorkId idOf(Object workSpec) {
        return ((workmodel.WorkSpecRecord) workSpec).id;
    }
}
