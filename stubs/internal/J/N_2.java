// Stand-in for Cronet's JNI entry points (no native library here; a completed native callback keeps its result under its pointer)
package internal.J;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class N_2 {
    public static final Map<Long, Integer> results = new ConcurrentHashMap<>();

    public static void MGR2x4WJ(long nativePtr, int result) {
        results.put(nativePtr, result);
    }
}
