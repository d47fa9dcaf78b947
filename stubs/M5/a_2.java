// Stand-in for Glide's Downsampler.DecodeCallbacks
package M5;

import android.graphics.Bitmap;

public interface a_2 {
    // onDecodeComplete
    void e(Bitmap downsampled, s5.a_2 bitmapPool);

    // onObtainBounds
    void j();
}
