// Stand-in for a thumbnail plugin's options record
package thumbnail;

import android.graphics.Bitmap;

public final class ThumbnailOptions {
    public final int width;
    public final int height;
    public final Bitmap.CompressFormat format;
    public final int quality;
    public final long frame;

    public ThumbnailOptions(int width, int height, Bitmap.CompressFormat format, int quality, long frame) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.frame = frame;
    }
}
