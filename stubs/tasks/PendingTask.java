// Stand-in for a library's queued runnable
package tasks;

public interface PendingTask extends Runnable {
}
