// Stand-in for Compose's Brush
package v0;

public abstract class B_2 {

    // ImageBitmap(width, height, config): config 0 Argb8888, 1 Alpha8, 2 Rgb565, 3 F16
    public static e_2 f(int width, int height, int config) {
        android.graphics.Bitmap.Config bitmapConfig = config == 1 ? android.graphics.Bitmap.Config.ALPHA_8
                : config == 2 ? android.graphics.Bitmap.Config.RGB_565
                : config == 3 ? android.graphics.Bitmap.Config.RGBA_F16 : android.graphics.Bitmap.Config.ARGB_8888;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, bitmapConfig);
        bitmap.setHasAlpha(true);
        return new e_2(bitmap);
    }

    // Canvas(imageBitmap)
    public static a_2 a(e_2 image) {
        return new a_2(new android.graphics.Canvas(image.a));
    }

    // Color(argb): an sRGB color keeps its ARGB in the high 32 bits
    public static long d(long argb) {
        return graphics.LongParser.color(argb);
    }
}
