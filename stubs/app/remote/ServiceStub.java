// Stand-in for a Play services service proxy
package app.remote;

import android.os.IBinder;

public class ServiceStub extends app.ipc.ServiceProxy {
    public ServiceStub(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
