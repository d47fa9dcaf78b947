// Stand-in for WorkManager's shared network callback of NetworkRequestConstraintController
package constraints;

public final class SharedNetworkCallback {
    public static final Object lock = new Object();
    public static final java.util.Map requests = new java.util.LinkedHashMap();
    public static android.net.ConnectivityManager.NetworkCallback callback;
    public static android.net.Network network;
    public static android.net.NetworkCapabilities capabilities;
    public static boolean registered;
}
