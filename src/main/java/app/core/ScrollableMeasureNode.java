/*
 * Lays out one scrolling child. d measures the child unbounded along the scroll axis, clamps its
 * own size to the incoming maximum, turns the overflow into the state's maxOffset, clamps
 * scrollOffset and records viewportSize, then places the child through an A.z0_2 built with that
 * range. D publishes a flag and an ExtentSupplier range under the vertical or horizontal key.
 * state and isVertical must be set before any of these run.
 */
package app.core;

public final class ScrollableMeasureNode extends o0.p_2 implements N0.x_2, N0.x0_2 {

    /**
     * Written on every measure and read live by the suppliers from D.
     */
    public ScrollableState state;
    public boolean isVertical;

    @Override
    public final void D(V0.j_2 config) {
        V0.v_2 flagKey = V0.s_2.m;
        flagKey.a(config, Boolean.TRUE);
        // The suppliers hold this node, not a copy of the state, so the range follows later
        // measures.
        V0.h_2 range = new V0.h_2(new ExtentSupplier(this, 0), new ExtentSupplier(this, 1));
        if (this.isVertical) {
            V0.v_2 verticalRangeKey = V0.s_2.u;
            verticalRangeKey.a(config, range);
            return;
        }
        V0.v_2 horizontalRangeKey = V0.s_2.t;
        horizontalRangeKey.a(config, range);
    }

    /**
     * Along the scroll axis the given size is replaced by Integer.MAX_VALUE. n0 and q do the same
     * for horizontal scrolling.
     */
    @Override
    public final int M(N0.O_2 scope, L0.M_2 measurable, int height) {
        return measurable.s(this.isVertical ? Integer.MAX_VALUE : height);
    }

    @Override
    public final int P(N0.O_2 scope, L0.M_2 measurable, int height) {
        return measurable.x(this.isVertical ? Integer.MAX_VALUE : height);
    }

    /**
     * For example, a vertical node with a maximum height of 800 and a child 2000 tall clamps
     * height to 800 and sets maxOffset to 1200. An offset of 1500 then drops to 1200, viewportSize
     * becomes 800, and a child shorter than the maximum gives a range of 0.
     */
    @Override
    public final L0.O_2 d(L0.P_2 measureScope, L0.M_2 measurable, long constraints) {
        C.j0_2 orientation = this.isVertical ? C.j0_2.Vertical : C.j0_2.Horizontal;
        int unbounded = Integer.MAX_VALUE;
        if (orientation == C.j0_2.Vertical) {
            if (l1.a_2.g(constraints) == Integer.MAX_VALUE) {
                E.a_2.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (l1.a_2.h(constraints) == Integer.MAX_VALUE) {
            E.a_2.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
        // The child is unbounded along the scroll axis
        int childMaxHeight = this.isVertical ? Integer.MAX_VALUE : l1.a_2.g(constraints);
        // Mask 5 keeps the incoming minimum width and height; the cross-axis maximum is taken from
        // the incoming constraints.
        L0.X placeable = measurable.B(l1.a_2.a(constraints, 0, this.isVertical ? l1.a_2.h(constraints) : unbounded, 0, childMaxHeight, 5));
        int width = placeable.y;
        int maxWidth = l1.a_2.h(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.z;
        int maxHeight = l1.a_2.g(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Both overflows are computed, and only the one along the scroll axis is kept.
        int scrollRange = placeable.z - height;
        int widthOverflow = placeable.y - width;
        if (!this.isVertical) {
            scrollRange = widthOverflow;
        }
        ScrollableState scrollState = this.state;
        c0.f0_2 maxOffset = scrollState.maxOffset;
        c0.f0_2 scrollOffset = scrollState.scrollOffset;
        maxOffset.f(scrollRange);
        // The clamp runs between x() and z; the finally hands the snapshot, previous and observer
        // to z even if the clamp throws.
        m0.f snapshot = com.google.gson.internal.g_2.m();
        kotlin.jvm.functions.Function1 observer;
        if (snapshot != null) {
            observer = snapshot.e();
        } else {
            observer = null;
        }
        m0.f previous = com.google.gson.internal.g_2.x(snapshot);
        try {
            // Clamp the current offset into the new range
            if (scrollOffset.d() > scrollRange) {
                scrollOffset.f(scrollRange);
            }
        } finally {
            com.google.gson.internal.g_2.z(snapshot, previous, observer);
        }
        ScrollableState currentState = this.state;
        int viewportSize = this.isVertical ? height : width;
        currentState.viewportSize.f(viewportSize);
        A.z0_2 placement = new A.z0_2(scrollRange, 0, this, placeable);
        return measureScope.H(width, height, kotlin.collections.MapsKt.emptyMap(), placement);
    }

    @Override
    public final int n0(N0.O_2 scope, L0.M_2 measurable, int width) {
        return measurable.a0(!this.isVertical ? Integer.MAX_VALUE : width);
    }

    @Override
    public final int q(N0.O_2 scope, L0.M_2 measurable, int width) {
        return measurable.c(!this.isVertical ? Integer.MAX_VALUE : width);
    }
}
