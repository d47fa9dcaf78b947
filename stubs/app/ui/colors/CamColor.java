// Stand-in for AndroidX core's CamColor (CAM16 colour appearance with CAM16-UCS coordinates)
package app.ui.colors;

/**
 * Keeps only hue, chroma, lightness J and the CAM16-UCS coordinates as public fields, while
 * AndroidX's CamColor also holds brightness Q, colorfulness M and saturation s and gives its
 * values through getters.
 */
public final class CamColor {
    static final float[][] XYZ_TO_CAM16RGB = {{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    static final float[][] CAM16RGB_TO_XYZ = {{1.86206786f, -1.01125463f, 0.14918677f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.04996444f}};

    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float ucsJ;
    public final float ucsA;
    public final float ucsB;

    private CamColor(float hue, float chroma, float lightness, float ucsJ, float ucsA, float ucsB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.ucsJ = ucsJ;
        this.ucsA = ucsA;
        this.ucsB = ucsB;
    }

    private static CamColor fromJchm(float j, float c, float h, float m) {
        float mstar = (float) (Math.log(1.0d + 0.0228d * m) / 0.0228d);
        double hueRadians = Math.toRadians(h);
        return new CamColor(h, c, j, 1.7f * j / (1.0f + 0.007f * j), mstar * (float) Math.cos(hueRadians), mstar * (float) Math.sin(hueRadians));
    }

    public static CamColor fromJch(float j, float c, float h) {
        return fromJchm(j, c, h, c * ViewingConditions.DEFAULT.flRoot);
    }

    public static CamColor fromColor(int color) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float[] linear = {ColorSupport.linearized((color >> 16) & 255), ColorSupport.linearized((color >> 8) & 255), ColorSupport.linearized(color & 255)};
        float[] xyz = new float[3];
        for (int i = 0; i < 3; i++) {
            float[] row = ColorSupport.SRGB_TO_XYZ[i];
            xyz[i] = linear[0] * row[0] + linear[1] * row[1] + linear[2] * row[2];
        }
        float[] adapted = new float[3];
        for (int i = 0; i < 3; i++) {
            float[] row = XYZ_TO_CAM16RGB[i];
            float d = vc.rgbD[i] * (xyz[0] * row[0] + xyz[1] * row[1] + xyz[2] * row[2]);
            float af = (float) Math.pow(vc.fl * Math.abs(d) / 100.0d, 0.42d);
            adapted[i] = Math.signum(d) * 400.0f * af / (af + 27.13f);
        }
        float rA = adapted[0];
        float gA = adapted[1];
        float bA = adapted[2];
        float a = (11.0f * rA - 12.0f * gA + bA) / 11.0f;
        float b = (rA + gA - 2.0f * bA) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float hue = (float) Math.toDegrees(Math.atan2(b, a));
        hue = hue < 0.0f ? hue + 360.0f : hue >= 360.0f ? hue - 360.0f : hue;
        float j = 100.0f * (float) Math.pow(p2 * vc.nbb / vc.aw, vc.c * vc.z);
        float huePrime = hue < 20.14f ? hue + 360.0f : hue;
        float eHue = 0.25f * (float) (Math.cos(Math.toRadians(huePrime) + 2.0d) + 3.8d);
        float p1 = 50000.0f / 13.0f * eHue * vc.nc * vc.ncb;
        float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha = (float) Math.pow(t, 0.9d) * (float) Math.pow(1.64d - Math.pow(0.29d, vc.n), 0.73d);
        float c = alpha * (float) Math.sqrt(j / 100.0d);
        return fromJchm(j, c, hue, c * vc.flRoot);
    }

    public int viewed(ViewingConditions vc) {
        float alpha = chroma == 0.0f || lightness == 0.0f ? 0.0f : chroma / (float) Math.sqrt(lightness / 100.0d);
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, vc.n), 0.73d), 1.0d / 0.9d);
        double hRad = Math.toRadians(hue);
        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0d) + 3.8d);
        float ac = vc.aw * (float) Math.pow(lightness / 100.0d, 1.0d / vc.c / vc.z);
        float p1 = eHue * (50000.0f / 13.0f) * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float[] adapted = {(460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f, (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f, (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f};
        float[] rgbF = new float[3];
        for (int i = 0; i < 3; i++) {
            float base = (float) Math.max(0.0d, 27.13d * Math.abs(adapted[i]) / (400.0d - Math.abs(adapted[i])));
            rgbF[i] = Math.signum(adapted[i]) * (100.0f / vc.fl) * (float) Math.pow(base, 1.0d / 0.42d) / vc.rgbD[i];
        }
        float[] xyz = new float[3];
        for (int i = 0; i < 3; i++) {
            float[] row = CAM16RGB_TO_XYZ[i];
            xyz[i] = rgbF[0] * row[0] + rgbF[1] * row[1] + rgbF[2] * row[2];
        }
        return ColorSupport.xyzToColor(xyz[0], xyz[1], xyz[2]);
    }
}
