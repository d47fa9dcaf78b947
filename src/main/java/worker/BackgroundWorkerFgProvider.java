/*
 * Holds one BackgroundWorkerFgHolder instance, created when this class loads.
 */
package worker;

public final class BackgroundWorkerFgProvider {
    public static final BackgroundWorkerFgHolder instance = new BackgroundWorkerFgHolder();
}
