// Stand-in for WorkManager's SystemJobService (C: its log tag)
package androidx.work.impl.background.systemjob;

public class SystemJobService {
    public static final String C = "WM-SystemJobService";
}
