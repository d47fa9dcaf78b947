// Stand-in for Compose's view-attach watcher
package widgets;

public final class ViewWatcher {
    public final android.view.View view;
    public final functions.NoArgFunction callback;

    public ViewWatcher(android.view.View view, functions.NoArgFunction callback) {
        this.view = view;
        this.callback = callback;
    }
}
