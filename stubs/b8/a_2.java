// Stand-in for the service-discovery plugin's resolve listener; a resolved service goes to its callback (CallbackDispatcher kind 26)
package b8;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public class a_2 implements NsdManager.ResolveListener {
    public final kotlin.jvm.functions.Function1 a;

    public a_2(kotlin.jvm.functions.Function1 onResolved) {
        this.a = onResolved;
    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        a.invoke(serviceInfo);
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        c_2.I.set(false);
    }
}
