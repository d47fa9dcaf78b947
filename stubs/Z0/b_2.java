// Stand-in for AndroidX's SdkExtensions helper: the extension version for Android R
package Z0;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class b_2 {

    public static int y() {
        if (Build.VERSION.SDK_INT < 30) {
            return 0;
        }
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
