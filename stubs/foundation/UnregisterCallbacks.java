// Stand-in for Compose's component-callback DisposableEffect results (kind 2 configuration, 3 resources)
package foundation;

public final class UnregisterCallbacks {
    public final int kind;
    public final android.content.Context context;
    public final Object callbacks;

    public UnregisterCallbacks(int kind, android.content.Context context, Object callbacks) {
        this.kind = kind;
        this.context = context;
        this.callbacks = callbacks;
    }

    public void dispose() {
        context.getApplicationContext().unregisterComponentCallbacks((android.content.ComponentCallbacks) callbacks);
    }
}
