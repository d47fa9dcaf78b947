/*
 * One BackgroundWorkerLockHolder instance, created once when the class loads.
 */
package worker;

public final class BackgroundWorkerLockHolder {
    public static final BackgroundWorkerLockHolder instance = new BackgroundWorkerLockHolder();
}
