// Stand-in for WorkManager's network constraint log tag
package constraints;

public final class NetworkLog {
    public static final String TAG = "NetworkRequestConstraintController";
}
