/*
 * Measures a ScrollableMeasureNode around fixed-size children in a 100-pixel-high vertical
 * viewport. The test checks the scroll range stored in the state and published in the semantics
 * config, and that scrolling is clamped to that range. A shorter child must shrink the range and
 * pull the offset back, and an unbounded height must be rejected. A second test draws
 * ScrollIndicatorDraw into a native-graphics bitmap, once filled and once with the middle cut out.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrollTest {

    // A child of the given size, as a layout would measure it.
    static L0.M_2 child(int width, int height) {
        // Returns the same size whatever constraints it gets, so any clipping to the viewport has
        // to come from the node.
        return new L0.M_2() {
            public L0.X B(long constraints) {
                L0.X placeable = new L0.X() {};
                placeable.y = width;
                placeable.z = height;
                return placeable;
            }
            public int s(int h) { return width; }
            public int x(int h) { return width; }
            public int a0(int w) { return height; }
            public int c(int w) { return height; }
        };
    }

    @Test
    public void childTallerThanViewportScrollsWithinOverflow() {
        ScrollableMeasureNode node = new ScrollableMeasureNode();
        node.state = new ScrollableState(0);
        node.isVertical = true;
        // A child 300 high in a viewport of at most 100 gives a node height of 100 and a maximum
        // offset of 300 − 100 = 200.
        L0.O_2 result = node.d(new L0.P_2(), child(80, 300), l1.a_2.b(0, 100, 0, 100));
        assertEquals(80, result.width);
        assertEquals(100, result.height);
        assertEquals(200, node.state.maxOffset.d());
        assertEquals(100, node.state.viewportSize.d());

        V0.j_2 config = new V0.j_2();
        node.D(config);
        // The range entry is read from the config under V0.s_2.u. Its b reports the maximum of
        // 200, and its a later reports the current offset.
        V0.h_2 range = (V0.h_2) config.props.get(V0.s_2.u);
        assertEquals(200f, range.b.invoke());
        assertTrue(node.state.d());
        assertFalse(node.state.c());

        // At offset 0, a scroll of 50 is fully used. From 50, a request of 500 uses only 150 to
        // reach the maximum of 200. A request of -1000 stops at 0.
        assertEquals(50f, node.state.e(50f), 0f);
        assertEquals(50f, range.a.invoke());
        assertEquals(150f, node.state.e(500f), 0f);
        assertEquals(200, node.state.scrollOffset.d());
        assertFalse(node.state.d());
        assertTrue(node.state.c());
        node.state.e(-1000f);
        assertEquals(0, node.state.scrollOffset.d());

        // A shorter child shrinks the range and pulls the offset back into it.
        node.state.e(200f);
        // The offset was 200, and a 150-high child leaves a range of 150 − 100 = 50, so the offset
        // is clamped down to 50.
        node.d(new L0.P_2(), child(80, 150), l1.a_2.b(0, 100, 0, 100));
        assertEquals(50, node.state.maxOffset.d());
        assertEquals(50, node.state.scrollOffset.d());

        // A constraint with Integer.MAX_VALUE as its last bound makes measurement throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> node.d(new L0.P_2(), child(80, 300), l1.a_2.b(0, 100, 0, Integer.MAX_VALUE)));
    }

    @Test
    public void drawFillsOrCutsTheInsetOut() {
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        N0.J_2 scope = new N0.J_2();
        scope.y.y.c = new v0.a_2(new Canvas(bitmap));
        // The canvas and the packed 100 by 80 size must both be set, because the draw call reads
        // them from the scope.
        scope.y.y.d = geometry.Offsets.pack(100f, 80f);
        v0.G_2 red = new v0.G_2(0xFFFF0000L << 32);

        // In filled mode the centre pixel turns red.
        new ScrollIndicatorDraw(true, red, 0L, 4f, 4f, 0L, 0L, null).invoke(scope);
        assertEquals(Color.RED, bitmap.getPixel(50, 40));

        bitmap.eraseColor(Color.TRANSPARENT);
        // In the other mode the centre stays transparent, while pixels one in from the top-left
        // and bottom-right corners are still painted red.
        new ScrollIndicatorDraw(false, red, 0L, 4f, 4f, 0L, 0L, null).invoke(scope);
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 40));
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
        assertEquals(Color.RED, bitmap.getPixel(98, 78));
    }
}
