// Stand-in for Compose's view layout watcher (a global-layout listener on the view's tree)
package widgets;

public final class ViewWatcher implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final android.view.View view;
    public final kotlin.jvm.functions.Function0 callback;

    public ViewWatcher(android.view.View view, kotlin.jvm.functions.Function0 callback) {
        this.view = view;
        this.callback = callback;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        callback.invoke();
    }

    public void dispose() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
