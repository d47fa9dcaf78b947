// Stand-in for Compose's ScrollableState
package C;

public interface G0_2 {
    // isScrollInProgress
    boolean a();

    // scroll(priority, block)
    Object b(A.k0_2 priority, N0_2 block, kotlin.coroutines.Continuation continuation);

    // canScrollBackward
    boolean c();

    // canScrollForward
    boolean d();

    // dispatchRawDelta
    float e(float delta);
}
