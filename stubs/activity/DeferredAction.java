// Stand-in for a library's deferred action
package activity;

public abstract class DeferredAction {
    public abstract void run();

    public static void execute(DeferredAction action) {
        action.run();
    }
}
