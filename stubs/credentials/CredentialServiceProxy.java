// Stand-in for Play services' IIdentityCredentialService proxy
package credentials;

import android.os.IBinder;
import android.os.Parcel;

public class CredentialServiceProxy extends app.ipc.ServiceProxy implements CredentialService {
    public CredentialServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public void send(Parcel data, int code) {
        transact(data, code);
    }
}
