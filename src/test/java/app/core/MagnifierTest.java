/*
 * Checks the magnifier factories on the Robolectric runtime. The legacy factory reports
 * unsupported and the modern one reports supported and builds a ModernMagnifier. The legacy
 * factory still builds a MagnifierApi28, and the test checks its packed size and that its source
 * position moves by the same whole-pixel step as the packed position passed to show.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static geometry.Offsets.pack;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagnifierTest {

    @Test
    public void factoryMakesAMagnifierThatShowsAtThePackedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view, 400, 300);
        activity.setContentView(root);
        // Runs the queued main-looper work so the view is attached and laid out before a magnifier
        // is built on it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MagnifierFactoryImpl.LEGACY.isSupported());
        assertTrue(MagnifierFactoryImpl.MODERN.isSupported());
        assertTrue(MagnifierFactoryImpl.MODERN.create(view, null) instanceof ModernMagnifier);

        MagnifierApi28 magnifier = (MagnifierApi28) MagnifierFactoryImpl.LEGACY.create(view, null);
        // The size packs the width into the high 32 bits and the height into the low 32 bits, here
        // 100 by 48.
        assertEquals((100L << 32) | 48, magnifier.getSize());
        magnifier.show(pack(150f, 100f), 0L);
        Point first = magnifier.magnifier.getSourcePosition();
        // Only the difference between the two source positions is asserted, so any fixed offset
        // the magnifier adds cancels out: 170 − 150 = 20 and 110 − 100 = 10.
        magnifier.show(pack(170f, 110f), pack(1f, 1f));
        magnifier.update();
        Point second = magnifier.magnifier.getSourcePosition();
        assertEquals(20, second.x - first.x);
        assertEquals(10, second.y - first.y);
    }
}
