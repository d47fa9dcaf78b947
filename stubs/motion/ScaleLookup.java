// Stand-in for Compose's getDurationScale (1 without a MotionDurationScale in the context)
package motion;

public final class ScaleLookup {
    public static float durationScale(kotlin.coroutines.CoroutineContext context) {
        o0.c_2 scale = context.get(o0.c_2.M);
        return scale == null ? 1f : scale.w();
    }
}
