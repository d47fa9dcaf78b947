// Stand-in for Play services' IIdentityCredentialService proxy
package app.network;

import android.os.IBinder;

public class CredentialServiceProxy extends app.ipc.ServiceProxy implements CredentialService {
    public CredentialServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
