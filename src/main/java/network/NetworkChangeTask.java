package network;

import android.os.Handler;
import android.os.Looper;

import app.auth.service.SessionHelper;

import connectivity.NetworkStateSink;
import connectivity.NetworkWatcher;

import ui.compat.DispatchRunnable;

/**
 * The connectivity event stream's state: the sink Dart listens on and the connectivity holder
 * (its value is the ConnectivityManager). Each check sends the active network's transport labels
 * from the main thread.
 */
public final class NetworkChangeTask implements NetworkWatcher {
    public NetworkStateSink stateSink;
    public SessionHelper connectivity;

    @Override
    public void check() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(10, this));
    }
}
