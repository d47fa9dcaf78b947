// Stand-in for merged library helpers: Compose's handle image cache (a, b, c), DataStore's file location and SetBuilder.build
package a;

import android.content.Context;
import java.io.File;

public final class a_2 {
    public static v0.e_2 a;
    public static v0.a_2 b;
    public static x0.b_2 c;

    public static F8.j_2 c(F8.j_2 builder) {
        return builder;
    }

    public static File m(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }
}
