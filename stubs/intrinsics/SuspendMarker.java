// Stand-in for Kotlin's CoroutineSingletons.COROUTINE_SUSPENDED
package intrinsics;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
