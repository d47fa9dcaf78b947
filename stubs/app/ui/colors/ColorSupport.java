// Stand-in for AndroidX core's ResourcesCompat.FontCallback
package app.ui.colors;

import android.graphics.Typeface;

/**
 * Holds the CamUtils and ColorUtils colour-space helpers as statics, which
 * ResourcesCompat.FontCallback lacks, and declares only the success callback, not the library's
 * abstract onFontRetrievalFailed.
 */
public abstract class ColorSupport {
    // Colour-space helpers of AndroidX core's CamUtils and ColorUtils
    public static final float[][] SRGB_TO_XYZ = {{0.41233895f, 0.35762064f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f}, {0.01932141f, 0.11916382f, 0.95034478f}};

    // An sRGB component (0..255) as linear light, 0..100
    public static float linearized(int component) {
        float normalized = component / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4d)) * 100.0f;
    }

    // The grey of the given CIE L*
    public static int intFromLstar(float lStar) {
        if (lStar < 1.0f) {
            return 0xff000000;
        }
        if (lStar > 99.0f) {
            return 0xffffffff;
        }
        float fy = (lStar + 16.0f) / 116.0f;
        float cube = fy * fy * fy;
        boolean cubeExceedsEpsilon = cube > 216.0f / 24389.0f;
        float y = lStar > 8.0f ? cube : lStar / (24389.0f / 27.0f);
        float xz = cubeExceedsEpsilon ? cube : (116.0f * fy - 16.0f) / (24389.0f / 27.0f);
        return xyzToColor(xz * 95.047f, y * 100.0f, xz * 108.883f);
    }

    static int xyzToColor(double x, double y, double z) {
        double[] rgb = {(x * 3.2406d + y * -1.5372d + z * -0.4986d) / 100.0d, (x * -0.9689d + y * 1.8758d + z * 0.0415d) / 100.0d, (x * 0.0557d + y * -0.204d + z * 1.057d) / 100.0d};
        int color = 0xff000000;
        for (int i = 0; i < 3; i++) {
            double v = rgb[i] > 0.0031308d ? 1.055d * Math.pow(rgb[i], 1.0d / 2.4d) - 0.055d : 12.92d * rgb[i];
            color |= Math.max(0, Math.min(255, (int) Math.round(v * 255.0d))) << (16 - 8 * i);
        }
        return color;
    }

    public abstract void onFontRetrieved(Typeface typeface);
}
