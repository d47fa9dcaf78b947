/*
 * Drives the app's image and permission handlers through Channels under Robolectric with native
 * graphics. Each call names an "Api.method" and passes a list of arguments. It gets back a list
 * holding the value, or an exception's simple name followed by its description. Image answers
 * describe pixels in native memory by pointer, width, height and rowBytes; assertBlocks wraps that
 * memory, samples one pixel in each block of the pattern image() writes, then frees it. Local
 * images are inserted into a Robolectric MediaProvider and requested by id. Remote ones come from
 * a PhotoServer whose URL is stored in shared preferences before Channels is built.
 */
package images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import com.android.providers.media.MediaProvider;
import org.robolectric.Robolectric;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import app.alextran.immich.Channels;
import app.alextran.immich.NativeBuffer;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import javax.imageio.ImageIO;
import network.DispatcherHolder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import photoserver.PhotoServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageApiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Four colour blocks, so that placement, size and colour all show in the pixels.
    private static final int[] BLOCKS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF};

    private File image(String name, String format, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The index is the row half times two plus the column half. For 8 by 6, pixel (5,
                // 1) gives (2·1/6)·2 + 2·5/8 = 0 + 1, which is green, and integer division keeps
                // every index in 0 to 3.
                image.setRGB(x, y, BLOCKS[(2 * y / height) * 2 + 2 * x / width]);
            }
        }
        File file = folder.newFile(name);
        // PNG keeps the pixels exactly while JPEG is lossy, which is why the JPEG checks below
        // allow a tolerance of 24 and the PNG ones 0.
        ImageIO.write(image, format, file);
        return file;
    }

    /** The RGBA pixels at the answer's pointer match the blocks, within tolerance. */
    private static void assertBlocks(Object answer, int width, int height, int tolerance) {
        Map<?, ?> map = (Map<?, ?>) ((List<?>) answer).get(0);
        // rowBytes is width × 4, so rows are packed with no padding. The channel returns these
        // numbers as longs.
        assertEquals(List.of((long) width, (long) height, width * 4L),
                List.of(map.get("width"), map.get("height"), map.get("rowBytes")));
        ByteBuffer pixels = NativeBuffer.wrap((Long) map.get("pointer"), width * height * 4);
        // Byte order of ARGB_8888 in memory: RGBA on a device, BGRA with the host's native graphics.
        ByteBuffer probe = ByteBuffer.allocate(4);
        Bitmap.createBitmap(new int[] {0xFFFF0000}, 1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(probe);
        // A pure red ARGB_8888 pixel puts 0xFF (−1 as a signed byte) first when memory is RGBA;
        // otherwise red is at byte 2, as in BGRA.
        int red = probe.get(0) == -1 ? 0 : 2;
        // Starting a quarter in and stepping half the size samples the centre of each block: for 8
        // by 6, x is 2 and 6 and y is 1 and 4. Width and height must be at least 2, or the step is
        // 0.
        for (int y = height / 4; y < height; y += height / 2) {
            for (int x = width / 4; x < width; x += width / 2) {
                int expected = BLOCKS[(2 * y / height) * 2 + 2 * x / width];
                int at = (y * width + x) * 4;
                for (int c = 0; c < 3; c++) {
                    int want = (expected >> (16 - 8 * c)) & 255;
                    // Channel c is red, green, blue for c = 0, 1, 2, shifted out of the expected
                    // colour by 16, 8, 0. The byte index |red − c| gives bytes 0, 1, 2 for RGBA
                    // and 2, 1, 0 for BGRA, and alpha is not checked.
                    assertTrue("pixel " + x + "," + y, Math.abs((pixels.get(at + Math.abs(red - c)) & 255) - want) <= tolerance);
                }
            }
        }
        NativeBuffer.free((Long) map.get("pointer"));
    }

    @Test
    public void permissionsAnswerFromAndroidState() throws Exception {
        Channels dart = new Channels();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(context.getPackageName(), true);
        assertEquals(List.of(true), dart.call("PermissionApi.isIgnoringBatteryOptimizations", null));
        shadowOf(context.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(context.getPackageName(), false);
        assertEquals(List.of(false), dart.call("PermissionApi.isIgnoringBatteryOptimizations", null));

        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_MEDIA, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(List.of(false), dart.call("PermissionApi.hasManageMediaPermission", null));
        // Not held: the settings page opens for the app.
        assertEquals(List.of(true), dart.call("PermissionApi.requestManageMediaPermission", null));
        // Reading the next started activity also removes it, so the null check made after the
        // permission is granted sees only activities started since then.
        assertEquals(Settings.ACTION_REQUEST_MANAGE_MEDIA, shadowOf(dart.activity).getNextStartedActivity().getAction());
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_MEDIA, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertEquals(List.of(true), dart.call("PermissionApi.hasManageMediaPermission", null));
        assertEquals(List.of(false), dart.call("PermissionApi.requestManageMediaPermission", null));
        assertNull(shadowOf(dart.activity).getNextStartedActivity());
        // Arrays.asList is used here because List.of rejects null; a call with no return value
        // answers with [null].
        assertEquals(Arrays.asList((Object) null), dart.call("PermissionApi.manageMediaPermission", null));
        assertEquals("package:" + context.getPackageName(), shadowOf(dart.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void thumbhashDecodesToItsImage() throws Exception {
        Channels dart = new Channels();
        // White (L 63, P and Q at their middle), no detail, landscape 7:3.
        byte[] hash = new byte[17];
        Arrays.fill(hash, (byte) 0x88);
        // This puts 63 in bits 0–5 and 32 in bits 6–11 and 12–17. The three low bytes go into
        // bytes 0–2 little-endian, followed by 3 and 0x80, and the other 12 of the 17 bytes stay
        // 0x88.
        int header24 = 63 | 32 << 6 | 32 << 12;
        System.arraycopy(new byte[] {(byte) header24, (byte) (header24 >> 8), (byte) (header24 >> 16), 3, (byte) 0x80}, 0, hash, 0, 5);
        Map<?, ?> map = (Map<?, ?>) ((List<?>) dart.call("LocalImageApi.getThumbhash", List.of(Base64.getEncoder().encodeToString(hash)))).get(0);
        // 128 row bytes is 32 pixels × 4, and 32 by 14 keeps roughly the 7:3 shape.
        assertEquals(List.of(32L, 14L, 128L), List.of(map.get("width"), map.get("height"), map.get("rowBytes")));
        ByteBuffer pixels = NativeBuffer.wrap((Long) map.get("pointer"), 32 * 14 * 4);
        // Every byte, alpha included, must be at least 250, which means near white and opaque.
        for (int i = 0; i < pixels.limit(); i++) {
            assertTrue((pixels.get(i) & 255) >= 250);
        }
        // Too short to hold the coefficients it announces, or not Base64 at all.
        assertEquals("IllegalArgumentException", ((List<?>) dart.call("LocalImageApi.getThumbhash", List.of("v0cCA4A="))).get(0));
        assertEquals("IllegalArgumentException", ((List<?>) dart.call("LocalImageApi.getThumbhash", List.of("#"))).get(0));
    }

    @Test
    public void localImagesComeFromTheMediaStore() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Channels dart = new Channels();
        String png = add(image("l1.png", "png", 8, 6));
        String jpg = add(image("l2.jpg", "jpg", 64, 48));
        String big = add(image("l3.jpg", "jpg", 2000, 1500));

        // [id, request id, width, height, is video, full size]
        assertBlocks(dart.call("LocalImageApi.requestImage", Arrays.asList(png, 1L, 0L, 0L, false, true)), 8, 6, 0);
        assertBlocks(dart.call("LocalImageApi.requestImage", Arrays.asList(jpg, 2L, 32L, 24L, false, false)), 32, 24, 24);

        // send returns at once with a reference that the answer is put into later, and
        // Channels.await waits for it. The cancelled request answers with [null], not an error,
        // and cancelling an unknown id answers the same way.
        AtomicReference<Object[]> cancelled = dart.send("LocalImageApi.requestImage", Arrays.asList(big, 3L, 0L, 0L, false, true));
        assertEquals(Arrays.asList((Object) null), dart.call("LocalImageApi.cancelRequest", List.of(3L)));
        assertEquals(Arrays.asList((Object) null), Channels.await(cancelled));
        assertEquals(Arrays.asList((Object) null), dart.call("LocalImageApi.cancelRequest", List.of(99L)));

        assertEquals("FileNotFoundException", ((List<?>) dart.call("LocalImageApi.requestImage", Arrays.asList("999", 4L, 0L, 0L, false, true))).get(0));
    }

    /**
     * The DATA column carries the file's path, and the returned id is the last segment of the
     * inserted row's URI.
     */
    private static String add(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        return uri.getLastPathSegment();
    }

    @Test
    public void remoteImagesComeFromTheServer() throws Exception {
        try (PhotoServer server = new PhotoServer()) {
            server.put("a1", image("a1.png", "png", 8, 6));
            server.put("a2", image("a2.jpg", "jpg", 64, 48));
            // No file exists at this path, so the request for gone is expected to fail with HTTP
            // 500 below.
            server.put("gone", new File(folder.getRoot(), "missing.png"));
            // commit writes synchronously, so the URL list is stored before Channels reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences("immich.ssl", 0).edit()
                    .putString("immich.server_urls", "[\"" + server.url() + "\"]").commit();
            // The settings are read once a process: the start reads them again, as a first start would.
            DispatcherHolder.initialized = false;
            Channels dart = new Channels();

            // The arguments are a path resolved against the stored server URL, a request id, a
            // flag and an optional target size. The 404 message below shows the full URL built
            // from them.
            assertBlocks(dart.call("RemoteImageApi.requestImage", Arrays.asList("/api/assets/a1/thumbnail", 1L, false, null, null)), 8, 6, 0);
            // Decoded at the smallest halving that still covers 20 x 20.
            assertBlocks(dart.call("RemoteImageApi.requestImage", Arrays.asList("/api/assets/a2/thumbnail", 2L, true, 20L, 20L)), 32, 24, 24);

            // A server that takes the connection and never answers, so the request is still open when it is cancelled.
            try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
                String url = "http://127.0.0.1:" + silent.getLocalPort() + "/api/assets/a2/thumbnail";
                AtomicReference<Object[]> cancelled = dart.send("RemoteImageApi.requestImage", Arrays.asList(url, 3L, false, null, null));
                assertEquals(Arrays.asList((Object) null), dart.call("RemoteImageApi.cancelRequest", List.of(3L)));
                assertEquals(Arrays.asList((Object) null), Channels.await(cancelled));
            }
            assertEquals(Arrays.asList((Object) null), dart.call("RemoteImageApi.cancelRequest", List.of(99L)));

            List<?> missing = (List<?>) dart.call("RemoteImageApi.requestImage", Arrays.asList("/api/assets/zz/thumbnail", 4L, false, null, null));
            // Only the first two elements are checked: the exception's simple name and its
            // toString.
            assertEquals(List.of("IOException", "java.io.IOException: HTTP 404 for " + server.url() + "/api/assets/zz/thumbnail"), missing.subList(0, 2));
            List<?> broken = (List<?>) dart.call("RemoteImageApi.requestImage", Arrays.asList("/api/assets/gone/thumbnail", 5L, false, null, null));
            assertTrue(broken.get(1).toString().contains("HTTP 500"));

            assertTrue((Long) ((List<?>) dart.call("RemoteImageApi.clearCache", null)).get(0) > 0);
            assertEquals(0, DispatcherHolder.cache.size());
        }
    }
}
