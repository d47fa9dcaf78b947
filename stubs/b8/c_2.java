// Stand-in for the service-discovery plugin's discovery action (NsdManager D; resolve busy flag I and queue J)
package b8;

import android.net.nsd.NsdManager;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class c_2 extends Z7.a_2 {
    public static final AtomicBoolean I = new AtomicBoolean(false);
    public static final ConcurrentLinkedQueue<kotlin.Pair> J = new ConcurrentLinkedQueue<>();

    public final NsdManager D;

    public c_2(NsdManager nsdManager) {
        this.D = nsdManager;
    }
}
