// Stand-in for androidx.credentials' cancellationReviewer
package support;

public final class CancellationChecks {
    public static boolean isCancelled(android.os.CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
