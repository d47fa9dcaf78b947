// Stand-in for Compose's AndroidUiDispatcher holder; here the default dispatcher
package app.sync;

public final class DispatcherHolder {
    public static final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
}
