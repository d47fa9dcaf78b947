// Stand-in for a timeout event carrying its delay in milliseconds
package app.timing;

public final class Timeout {
    public final long delayMs;

    public Timeout(long delayMs) {
        this.delayMs = delayMs;
    }
}
