// Stand-in for Cronet's JNI entry points (no native library here)
package internal.J;

public final class N_2 {
    public static void MGR2x4WJ(long nativePtr, int result) {
    }
}
