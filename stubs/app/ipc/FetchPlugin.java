// Stand-in for a Play services service proxy
package app.ipc;

import android.os.IBinder;

public class FetchPlugin extends ServiceProxy {
    public FetchPlugin(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
