// Stand-in for WorkManager's WorkSpec
package workmodel;

public class WorkSpecRecord {
    public WorkId id;
    public int generation;
}
