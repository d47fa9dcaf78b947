// Stand-in for WorkManager's WorkGenerationalId
package workmodel;

public class WorkId {
    public String workSpecId;
    public int generation;
}
