// Stand-in for a WorkManager Room entity
package R4;

public class q_2 {
    // WorkSpec.TAG
    public static final String z = "WM-WorkSpec";

    public Class<?> workerClass;
    // constraints
    public J4.e_2 j;
    // input data
    public J4.j_2 e = J4.j_2.b;
    public long intervalDuration;
    public long flexDuration;

    // setPeriodic(interval, flex)
    public void d(long intervalDuration, long flexDuration) {
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
    }
}
