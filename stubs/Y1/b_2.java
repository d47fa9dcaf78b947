// Stand-in for androidx.credentials' CredentialProviderBaseController.generateHiddenActivityIntent
package Y1;

import android.content.Intent;
import android.os.ResultReceiver;

public final class b_2 {

    public static void a(ResultReceiver resultReceiver, Intent intent, String type) {
        intent.putExtra("TYPE", type);
        intent.putExtra("ACTIVITY_REQUEST_CODE", 1);
        // Puts the receiver in as given, where the library first turns it into an IPC-friendly
        // copy.
        intent.putExtra("RESULT_RECEIVER", resultReceiver);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }
}
