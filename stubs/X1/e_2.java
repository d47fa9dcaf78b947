// Stand-in for androidx.credentials' cancellationReviewer
package X1;

import android.os.CancellationSignal;

public final class e_2 {

    public static boolean a(CancellationSignal cancellationSignal) {
        return cancellationSignal != null && cancellationSignal.isCanceled();
    }
}
