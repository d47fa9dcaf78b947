// Stand-in for Compose text's TextRange (start and end packed in a long)
package Y0;

public final class J_2 {
    public final long a;

    public J_2(long packed) {
        this.a = packed;
    }

    // max
    public static int e(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }

    // min
    public static int f(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    // reversed: the start lies after the end
    public static boolean g(long range) {
        return (int) (range >> 32) > (int) range;
    }

    public static String h(long range) {
        return "TextRange(" + (int) (range >> 32) + ", " + (int) range + ')';
    }

    @Override
    public String toString() {
        return h(a);
    }
}
