// Stand-in for AndroidX core's IconCompat (a: type, b: its object, f(): its bitmap, g(): its resource id)
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;

public class IconCompat {
    public int a = -1;
    public Object b;
    public int e;

    public Bitmap f() {
        return b instanceof Bitmap ? (Bitmap) b : null;
    }

    public int g() {
        return e;
    }
}
