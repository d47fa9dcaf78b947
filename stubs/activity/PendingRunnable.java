// Stand-in for a library object holding a task to run once
package activity;

public class PendingRunnable {
    public Runnable pending;
}
