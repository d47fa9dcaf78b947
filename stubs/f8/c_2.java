// Stand-in for Flutter's FlutterEngine: its Dart executor (with the messenger) and plugin registry
package f8;

import android.content.Context;

public class c_2 {
    public final b_2 c = new b_2();
    public final e_2 d;

    public c_2(Context context) {
        d = new e_2(new d_2(context.getApplicationContext(), c.D));
    }
}
