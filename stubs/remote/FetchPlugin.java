// Stand-in for a Play services service proxy
package remote;

import android.os.IBinder;

public class FetchPlugin extends BinderProxy {
    public FetchPlugin(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
