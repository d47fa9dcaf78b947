/*
 * Drives TaskRunnable kinds 0 and 1 against a MapSnapshotter whose outcome goes to a
 * SnapshotHolder. The holder's Reply records each answer in replies. Kind 0 carries a snapshot and
 * kind 1 an error message, and the tests show that only the first outcome gets a reply. A snapshot
 * comes back as PNG bytes with a logo drawn into its bottom-left corner, and the owner's pending
 * snapshotter is cleared afterwards.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;
import maps.SnapshotHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapSnapshotTest {
    private final List<Object[]> replies = new ArrayList<>();
    private final SnapshotHolder.Owner owner = new SnapshotHolder.Owner();

    /**
     * Points the snapshotter's fields d and e at the same holder and registers it as the owner's
     * pending snapshot, so either outcome reaches the one replies list.
     */
    private MapSnapshotter pending() {
        Context context = RuntimeEnvironment.getApplication();
        MapSnapshotter snapshotter = new MapSnapshotter(context);
        SnapshotHolder holder = new SnapshotHolder(owner, new SnapshotHolder.Reply() {
            public void success(Object result) { replies.add(new Object[] {"ok", result}); }
            public void error(String code, String message, Object details) { replies.add(new Object[] {code, message}); }
        });
        owner.pendingSnapshot = snapshotter;
        snapshotter.d = holder;
        snapshotter.e = holder;
        return snapshotter;
    }

    @Test
    public void snapshotIsAnsweredAsPngWithLogoBottomLeftOnce() {
        MapSnapshotter snapshotter = pending();
        Bitmap map = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888);
        map.eraseColor(Color.WHITE);
        MapSnapshot snapshot = new MapSnapshot(map, new String[] {"&copy; Map data"}, true, true);

        new TaskRunnable(0, snapshotter, snapshot).run();
        // This second, late outcome must not produce a second reply.
        new TaskRunnable(1, snapshotter, "late").run();

        assertEquals(1, replies.size());
        assertEquals("ok", replies.get(0)[0]);
        byte[] png = (byte[])replies.get(0)[1];
        // 0x89 followed by 'P' are the first bytes of the PNG signature.
        assertEquals(0x89, png[0] & 0xff);
        assertEquals('P', png[1]);
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(decoded);
        assertEquals(320, decoded.getWidth());
        assertEquals(160, decoded.getHeight());
        // 4 px padding at density 1; the 48x16 logo at scale 1 sits at (4, 140).
        assertEquals(Color.rgb(30, 60, 140), decoded.getPixel(28, 148));
        // Pixels away from the bottom-left corner, and the padding pixel at x = 2, stay white, so
        // only the logo area is painted.
        assertEquals(Color.WHITE, decoded.getPixel(160, 20));
        assertEquals(Color.WHITE, decoded.getPixel(2, 148));
        assertNull(owner.pendingSnapshot);
        assertNull(snapshotter.d);
    }

    @Test
    public void errorIsRepliedOnceAndStopsALaterSnapshot() {
        MapSnapshotter snapshotter = pending();
        Bitmap map = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);

        // The error arrives first, so the snapshot that follows is dropped and its bitmap keeps
        // transparent pixel 0 where a logo would otherwise be drawn.
        new TaskRunnable(1, snapshotter, "style failed").run();
        new TaskRunnable(0, snapshotter, new MapSnapshot(map, new String[0], true, true)).run();
        new TaskRunnable(1, snapshotter, "again").run();

        assertEquals(1, replies.size());
        assertEquals("SNAPSHOT_ERROR", replies.get(0)[0]);
        assertEquals("style failed", replies.get(0)[1]);
        assertNull(owner.pendingSnapshot);
        assertEquals(0, map.getPixel(10, 60));
    }
}
