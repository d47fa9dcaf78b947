// Stand-in for Media3's NetworkTypeObserver receiver, merged by kind; 1 re-reads the network type on its executor
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.holder.NetworkStateTracker;
import app.ui.colors.ActionRunnable;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ConnectivityReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1) {
            ((NetworkStateTracker) owner).executor.execute(new ActionRunnable(14, this, context));
        }
    }
}
