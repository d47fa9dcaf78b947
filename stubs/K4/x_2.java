// Stand-in for WorkManager's WorkManagerImpl
package K4;

import android.content.Context;

public final class x_2 extends J4.Q_2 {
    private static x_2 instance;

    private x_2(Context context) {
        super(context);
    }

    // getInstance
    public static synchronized x_2 w0(Context context) {
        if (instance == null) {
            instance = new x_2(context.getApplicationContext());
        }
        return instance;
    }

    // cancelAllWorkByTag
    public J4.G_2 l(String tag) {
        cancelAllWorkByTag(tag);
        return new J4.G_2();
    }

    // enqueueUniquePeriodicWork (its policy is KEEP: the work already there stays)
    public void v0(String uniqueWorkName, J4.L_2 request) {
        if (!workSpecs.containsKey(uniqueWorkName)) {
            enqueue(uniqueWorkName, request.spec, request.tags);
        }
    }
}
