// Stand-in for Media3's NetworkTypeObserver listener notification
package app.holder;

import java.lang.ref.WeakReference;

public class NetworkTypeUpdate {
    public WeakReference<Object> listenerRef;
    public NetworkStateTracker observer;
}
