// Stand-in for WorkManager's StartStopToken
package workprocessing;

public class WorkToken {
    public workmodel.WorkId id;
}
