// Stand-in for Play services' base binder proxy (binder, descriptor, code)
package remote;

import android.os.IBinder;
import android.os.Parcel;

public class BinderProxy extends app.ipc.ServiceProxy {
    public final int code;

    public BinderProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor);
        this.code = code;
    }

    public Parcel obtainData() {
        return obtain();
    }
}
