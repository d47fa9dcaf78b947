// Stand-in for Glide's BitmapPool
package s5;

import android.graphics.Bitmap;

public interface a_2 {
    // trimMemory
    void c(int level);

    // clearMemory
    void d();

    // get
    Bitmap f(int width, int height, Bitmap.Config config);

    // put
    void g(Bitmap bitmap);

    // getDirty
    Bitmap m(int width, int height, Bitmap.Config config);
}
