/*
 * Exercises e_2's static helpers and instance methods under Robolectric, using fixtures built from
 * Android text, graphics, MapLibre and Play services types. The text helper gives each editable
 * one o2.v_2 span and a caret. The Connection subclass counts opened batches, so the deletion test
 * can check both the text left over and how many calls began an edit. The last test writes two
 * static fields, u6.c_2.c and DynamiteLoaderClassLoader.sClassLoader, and its finally block sets
 * both back to null so later tests start from the same state.
 */
package com.google.gson.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import com.google.android.gms.dynamite.DynamiteModule.DynamiteLoaderClassLoader;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.style.layers.SymbolLayer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** e_2's library helpers and overrides, called as emoji2, MapLibre, Glide, Gson and Play services would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {
    /**
     * Each beginBatchEdit adds one to batches and returns true, and endBatchEdit always returns
     * true, so batches counts the edits the code under test opened.
     */
    private static final class Connection extends q2.b_2 {
        int batches;

        Connection() {
            super(null);
        }

        @Override
        public boolean beginBatchEdit() {
            return ++batches > 0;
        }

        @Override
        public boolean endBatchEdit() {
            return true;
        }
    }

    /**
     * Offsets are UTF-16 code units, so an emoji's surrogate pair takes two of them. The span is
     * exclusive at both ends, and the caret is a collapsed selection.
     */
    private static SpannableStringBuilder text(String value, int caret, int spanStart, int spanEnd) {
        SpannableStringBuilder editable = new SpannableStringBuilder(value);
        editable.setSpan(new o2.v_2(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(editable, caret);
        return editable;
    }

    @Test
    public void deleteAroundCaretTakesWholeEmojiSpans() {
        // "a😀b" with the emoji spanned: one code point back from after the emoji deletes the whole span, in one batch.
        Connection connection = new Connection();
        // In code units, a is at 0, the pair at 1 and 2 and b at 3. Span [1, 3) covers exactly the
        // emoji, and the caret at 3 sits just after it.
        SpannableStringBuilder editable = text("a\uD83D\uDE00b", 3, 1, 3);
        assertTrue(e_2.A(connection, editable, 1, 0, true));
        assertEquals("ab", editable.toString());
        assertEquals(1, connection.batches);
        // In code units, one each way from the caret after the emoji (splitting it) grows to the whole span.
        editable = text("x\uD83D\uDE00yz", 3, 1, 3);
        assertTrue(e_2.A(connection, editable, 1, 1, false));
        assertEquals("xz", editable.toString());
        // No span in range, a selection, or a broken surrogate pair: nothing is deleted.
        editable = text("abc\uD83D\uDE00", 2, 3, 5);
        assertFalse(e_2.A(connection, editable, 1, 0, false));
        Selection.setSelection(editable, 3, 5);
        assertFalse(e_2.A(connection, editable, 0, 1, false));
        // The low surrogate at 1 has no high surrogate before it, so there is no whole code point
        // to step back over.
        editable = text("a\uDE00b", 2, 0, 3);
        assertFalse(e_2.A(connection, editable, 1, 0, true));
        assertEquals("a\uDE00b", editable.toString());
        assertEquals(2, connection.batches);
    }

    @Test
    public void interpolatesByZoomAndDrawsLine() {
        float[] stops = {10f, 20f}, outputs = {1f, 3f};
        // Between stops the expectation is linear: 15 is halfway from 10 to 20, so 2 is halfway
        // from 1 to 3. Outside the stops the expected values −2, 0.5 and 4.5 pass beyond the
        // outputs 1 and 3, so results are not clamped to the end outputs.
        assertEquals(3f, e_2.p(20f, stops, outputs), 1e-6);
        assertEquals(2f, e_2.p(15f, stops, outputs), 1e-6);
        assertEquals(-2f, e_2.p(-15f, stops, outputs), 1e-6);
        assertEquals(0.5f, e_2.p(5f, stops, outputs), 1e-6);
        assertEquals(4.5f, e_2.p(30f, stops, outputs), 1e-6);
        assertEquals(0f, e_2.p(5f, new float[] {0f}, new float[] {2f}), 1e-6);

        RectF bounds = new RectF();
        // Bounds are computed exactly, and (4, 6) to (12, 30) are the bounds of a segment between
        // (4, 30) and (12, 6).
        e_2.z(4f, 30f, 12f, 6f).computeBounds(bounds, true);
        assertEquals(new RectF(4f, 6f, 12f, 30f), bounds);
    }

    @Test
    public void locationLayerMatchesOnItsOwnId() {
        SymbolLayer layer = e_2.y("mapbox-location-bearing-layer");
        assertEquals("mapbox-location-bearing-layer", layer.id);
        assertEquals("mapbox-location-source", layer.sourceId);
        Map<String, Object> properties = layer.properties;
        assertEquals("map", properties.get("icon-rotation-alignment"));
        // Each match expression picks its stop by the layer id.
        Object[] rotate = (Object[]) ((Z9.g_2) properties.get("icon-rotate")).a;
        assertEquals("match", rotate[0]);
        assertEquals("mapbox-location-bearing-layer", ((Z9.g_2) rotate[1]).a);
        assertEquals(4, ((Z9.g_2.Stop[]) rotate[3]).length);
    }

    @Test
    public void adapterOverridesAndModuleVersion() throws Exception {
        e_2 adapter = new e_2();
        Bitmap bitmap = adapter.f(3, 2, Bitmap.Config.ARGB_8888);
        assertEquals(6, bitmap.getWidth() * bitmap.getHeight());
        adapter.g(bitmap);
        assertTrue(bitmap.isRecycled());
        assertEquals("SHA-256", ((t5.h_2) adapter.i()).a.getAlgorithm());
        Map<Object, Object> map = (Map<Object, Object>) adapter.v();
        map.put("b", 1);
        map.put("a", 2);
        // Keys were put as b then a but iterate as [a, b], so the map orders by key, not by
        // insertion.
        assertEquals("[a, b]", map.keySet().toString());

        // Without Play services there is no module: the V2 choice is cached only once a loader marker is set.
        try {
            assertEquals(0, adapter.a(RuntimeEnvironment.getApplication(), false));
            assertNull(u6.c_2.c);
            // With the system class loader as the marker FALSE is cached, and with this test
            // class's own loader TRUE is, so the loader stored decides the value, not just whether
            // one is set.
            DynamiteLoaderClassLoader.sClassLoader = ClassLoader.getSystemClassLoader();
            assertEquals(0, adapter.a(RuntimeEnvironment.getApplication(), true));
            assertEquals(Boolean.FALSE, u6.c_2.c);
            u6.c_2.c = null;
            DynamiteLoaderClassLoader.sClassLoader = getClass().getClassLoader();
            assertEquals(0, adapter.a(RuntimeEnvironment.getApplication(), false));
            assertEquals(Boolean.TRUE, u6.c_2.c);
        } finally {
            // This runs even when an assertion fails, so no cached choice or loader leaks into
            // other tests in the same process.
            u6.c_2.c = null;
            DynamiteLoaderClassLoader.sClassLoader = null;
        }
    }
}
