// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding
package f8;

import android.content.Context;

/**
 * Unlike Flutter's binding, this offers no texture or platform-view registry.
 */
public class d_2 {
    private final Context applicationContext;
    private final p8.f binaryMessenger;

    public d_2(Context applicationContext, p8.f binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public p8.f getBinaryMessenger() {
        return binaryMessenger;
    }
}
