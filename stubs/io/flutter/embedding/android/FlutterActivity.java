// Stand-in for Flutter's FlutterActivity: creates its engine, lets the subclass configure it, attaches plugins
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

public class FlutterActivity extends t2.x_2 {
    private f8.c_2 flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new f8.c_2(this);
        configureFlutterEngine(flutterEngine);
        flutterEngine.d.attachToActivity(this);
    }

    public void configureFlutterEngine(f8.c_2 flutterEngine) {
    }

    public f8.c_2 getFlutterEngine() {
        return flutterEngine;
    }
}
