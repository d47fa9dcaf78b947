/*
 * Both methods read a bitmap's pixels and allocate a NativeBuffer block sized for a tightly packed
 * result. They write 4 bytes per pixel into a view of that block and report its layout through
 * info. The block stays registered until NativeBuffer.free is called on the pointer. rotate moves
 * each 32-bit pixel unchanged to its turned position. convert1010102 reads ARGB ints and writes R,
 * G, B, A bytes in that order.
 */
package app.alextran.immich;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.nio.ByteBuffer;

/**
 * Copies bitmap pixels into a NativeBuffer as 8-bit RGBA. Each call fills info with width, height
 * and rowBytes, and returns the pointer, or 0 on failure.
 */
public final class NativeImage {

    /** Rotates an ARGB_8888 bitmap clockwise by orientation degrees (0, 90, 180 or 270). */
    public static long rotate(Bitmap bitmap, int orientation, int[] info) {
        // Normalises to 0..359 even for negative input: -90 % 360 is -90, plus 360 gives 270, and
        // 270 % 360 stays 270.
        int degrees = ((orientation % 360) + 360) % 360;
        // For a non-right angle or another pixel format, info is left untouched.
        if (degrees % 90 != 0 || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            return 0L;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Source rows may be padded, so the source is addressed with getRowBytes as its stride,
        // while output rows are exactly outWidth * 4.
        int srcRowBytes = bitmap.getRowBytes();
        ByteBuffer src = ByteBuffer.allocate(srcRowBytes * height);
        bitmap.copyPixelsToBuffer(src);
        // A quarter turn swaps the sides: a 4x3 bitmap turned 90 degrees gives an output 3 wide
        // and 4 high.
        int outWidth = degrees % 180 == 0 ? width : height;
        int outHeight = degrees % 180 == 0 ? height : width;
        int rowBytes = outWidth * 4;
        long pointer = NativeBuffer.allocate(rowBytes * outHeight);
        ByteBuffer dst = NativeBuffer.wrap(pointer, rowBytes * outHeight);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int dx;
                int dy;
                switch (degrees) {
                    // Source row y becomes output column height-1-y. In a 4x3 source, pixel (0,0)
                    // lands at (2,0), the top-right corner.
                    case 90:
                        dx = height - 1 - y;
                        dy = x;
                        break;
                    case 180:
                        dx = width - 1 - x;
                        dy = height - 1 - y;
                        break;
                    case 270:
                        dx = y;
                        dy = width - 1 - x;
                        break;
                    default:
                        dx = x;
                        dy = y;
                        break;
                }
                // Absolute get and put move neither buffer's position, and an int read and written
                // in the same byte order keeps the pixel's bytes as they were.
                dst.putInt(dy * rowBytes + dx * 4, src.getInt(y * srcRowBytes + x * 4));
            }
        }
        info[0] = outWidth;
        info[1] = outHeight;
        info[2] = rowBytes;
        return pointer;
    }

    /** Converts an RGBA_1010102 bitmap to 8 bits a channel, premultiplied like ARGB_8888. */
    public static long convert1010102(Bitmap bitmap, int[] info) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int rowBytes = width * 4;
        long pointer = NativeBuffer.allocate(rowBytes * height);
        ByteBuffer dst = NativeBuffer.wrap(pointer, rowBytes * height);
        // With premultiplication each colour is scaled by alpha/255: red 200 at alpha 128 gives
        // 200*128/255 = 100 after integer division. Unpremultiplied bitmaps keep the colour as
        // read.
        boolean premultiply = bitmap.isPremultiplied();
        // Relative puts fill the view from its start in row-major order, which matches rowBytes =
        // width * 4 with no padding.
        for (int color : pixels) {
            int alpha = Color.alpha(color);
            int scale = premultiply ? alpha : 255;
            dst.put((byte) (Color.red(color) * scale / 255));
            dst.put((byte) (Color.green(color) * scale / 255));
            dst.put((byte) (Color.blue(color) * scale / 255));
            dst.put((byte) alpha);
        }
        info[0] = width;
        info[1] = height;
        info[2] = rowBytes;
        return pointer;
    }
}
