/*
 * Holds one scroller's state: observable offset, viewport size and maximum offset, which
 * ScrollableMeasureNode writes while measuring, plus a C.q_2 that runs scrolling through an A.B_2
 * handler given this object. a, b and e forward to that C.q_2, while c and d read
 * canScrollBackward and canScrollForward, which c0.y_2.m derives from ScrollStateSupplier.
 */
package app.core;

import C.N0_2;

public final class ScrollableState implements C.G0_2 {

    public static final d4.f0_2 Saver;

    static {
        Saver = new d4.f0_2(19, new A.D0_2(0), new A.A_2(4));
    }

    public final c0.f0_2 scrollOffset;
    public final c0.f0_2 viewportSize;
    public final D.k scrollMutex;
    public final c0.f0_2 maxOffset;
    public float pendingDelta;
    public final C.q_2 scrollableState;
    public final c0.F_2 canScrollForward;
    public final c0.F_2 canScrollBackward;

    public ScrollableState(int initialPosition) {
        this.scrollOffset = new c0.f0_2(initialPosition);
        this.viewportSize = new c0.f0_2(0);
        this.scrollMutex = new D.k();
        // Until the first measure writes a real range, forward scrolling reads as possible for any
        // offset below Integer.MAX_VALUE, such as a start position of 0.
        this.maxOffset = new c0.f0_2(Integer.MAX_VALUE);
        A.B_2 deltaHandler = new A.B_2(2, this);
        this.scrollableState = new C.q_2(deltaHandler);
        this.canScrollForward = c0.y_2.m(new ScrollStateSupplier(this, 0));
        this.canScrollBackward = c0.y_2.m(new ScrollStateSupplier(this, 1));
    }

    @Override
    public final boolean a() {
        return this.scrollableState.a();
    }

    @Override
    public final Object b(A.k0_2 priority, N0_2 block, kotlin.coroutines.Continuation continuation) {
        Object result = this.scrollableState.b(priority, block, continuation);
        // A suspended result is passed through unchanged; any other result becomes
        // kotlin.Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final boolean c() {
        return ((Boolean) this.canScrollBackward.getValue()).booleanValue();
    }

    @Override
    public final boolean d() {
        return ((Boolean) this.canScrollForward.getValue()).booleanValue();
    }

    @Override
    public final float e(float delta) {
        return this.scrollableState.e(delta);
    }
}
