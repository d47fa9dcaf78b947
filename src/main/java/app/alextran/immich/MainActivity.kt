/*
 * After the framework's own engine setup, passes the engine to
 * AppSupport.configureFlutterChannels.
 */
package app.alextran.immich

import io.flutter.embedding.android.FlutterActivity
import support.AppSupport

class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: f8.c_2) {
        super.configureFlutterEngine(flutterEngine)
        AppSupport.configureFlutterChannels(this, flutterEngine)
    }
}
