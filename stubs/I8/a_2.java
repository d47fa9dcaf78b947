// Stand-in for Kotlin's kotlin.coroutines.intrinsics.CoroutineSingletons
package I8;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
