/*
 * Runs the two widget kinds against a local PhotoServer holding two generated single-colour
 * images, one dated this day three years ago and one forty days ago. Each widget is created
 * through ShadowAppWidgetManager, then its Glance state, its cached image file and its drawn views
 * are read back. The memory widget is then deleted through its receiver, and the server URL is
 * cleared to reach the login state. The URL is set both in the "immich.ssl" preferences and in
 * DispatcherHolder.fetchCallback, so setServerUrl changes the two together.
 */
package app.alextran.immich.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.glance.appwidget.state.GlanceAppWidgetStateKt;

import app.alextran.immich.R;
import app.alextran.immich.widget.model.ModelKt;

import appwidget.WidgetId;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

import network.DispatcherHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import photoserver.PhotoServer;

/** Widgets added through their receivers are refreshed from the server, drawn, and cleaned up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void widgetsShowServerAssetsAndCleanUp() throws Exception {
        LocalDate today = LocalDate.now();
        try (PhotoServer server = new PhotoServer()) {
            server.put("red", imageFile(Color.RED), today.minusYears(3) + "T10:00:00");
            server.put("blue", imageFile(Color.BLUE), today.minusDays(40) + "T10:00:00");
            setServerUrl(server.url());

            // The random widget may pick either asset, so the expected colour is chosen from the
            // asset id at the end of its deep link.
            int random = widgets.createWidget(RandomReceiver.class, R.layout.widget_image);
            // The id is what follows the last slash: ".../api/assets/red" gives "red".
            String shown = deeplink(random).substring(deeplink(random).lastIndexOf('/') + 1);
            assertTrue(deeplink(random).startsWith(server.url() + "/api/assets/"));
            int colour = shown.equals("red") ? Color.RED : Color.BLUE;
            // cachedImage also asserts that the file exists.
            File cached = cachedImage(random);
            byte[] bytes = java.nio.file.Files.readAllBytes(cached.toPath());
            // Both the cached file and the bitmap drawn in the view must show the same colour.
            assertColour(colour, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            assertColour(colour, ((BitmapDrawable) image(random).getDrawable()).getBitmap());
            assertEquals("SUCCESS", state(random, ModelKt.getKWidgetState()));
            // A random widget that loaded successfully hides its text view.
            assertEquals(View.GONE, text(random).getVisibility());

            // memories: the asset taken on this day three years ago, with its subtitle
            int memory = widgets.createWidget(MemoryReceiver.class, R.layout.widget_image);
            // Only the red asset falls on this day three years ago, so the memory widget's link
            // and colour are fixed.
            assertEquals(server.url() + "/api/assets/red", deeplink(memory));
            assertColour(Color.RED, ((BitmapDrawable) image(memory).getDrawable()).getBitmap());
            // The subtitle counts whole years back from today: 3 for the red asset.
            assertEquals("3 years ago", text(memory).getText().toString());

            // removed: its refresh work is cancelled and its image deleted
            File memoryImage = cachedImage(memory);
            Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, memory);
            // The delete broadcast is handed straight to a new receiver instance instead of going
            // through the system.
            new MemoryReceiver().onReceive(app, deleted);
            assertFalse(memoryImage.exists());
            // Refresh work is keyed per widget as "ImageDownloadWorker-" plus its id; only the
            // deleted widget's entry goes, while the random widget's work and image stay.
            assertFalse(K4.x_2.w0(app).workSpecs.containsKey("ImageDownloadWorker-" + memory));
            assertTrue(K4.x_2.w0(app).workSpecs.containsKey("ImageDownloadWorker-" + random));
            assertTrue(cached.exists());
        } finally {
            // Clears the URL in both places before the no-server widget is created; the server has
            // already been closed by the try block.
            setServerUrl(null);
        }

        // no server URL: the widget asks for a login, under the app icon
        int noServer = widgets.createWidget(RandomReceiver.class, R.layout.widget_image);
        // Created with no server URL, the widget records LOG_IN, shows the login text, and draws
        // the launcher icon.
        assertEquals("LOG_IN", state(noServer, ModelKt.getKWidgetState()));
        assertEquals("Log in to your server in the app", text(noServer).getText().toString());
        assertEquals(R.drawable.ic_launcher_foreground, shadowOf(image(noServer).getDrawable()).getCreatedFromResId());
    }

    /**
     * A null url stores null through putString, which removes the preference, and leaves the live
     * callback with an empty list.
     */
    private void setServerUrl(String url) {
        app.getSharedPreferences("immich.ssl", Context.MODE_PRIVATE).edit()
                .putString("immich.server_urls", url == null ? null : "[\"" + url + "\"]").commit();
        DispatcherHolder.fetchCallback.setServerUrls(url == null ? List.of() : List.of(url));
    }

    /**
     * Writes an 8×8 single-colour PNG to a temp file that the rule deletes after the test.
     */
    private File imageFile(int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The value stored under key in the widget's Glance state.
     */
    private Object state(int widgetId, prefs.PrefKey key) {
        return GlanceAppWidgetStateKt.getAppWidgetState(app, new WidgetId(widgetId)).c(key);
    }

    private String deeplink(int widgetId) {
        return (String) state(widgetId, ModelKt.getKDeeplinkURL());
    }

    private File cachedImage(int widgetId) {
        // The cache file name comes from the image UUID kept in the widget's state, through
        // ModelKt.imageFilename.
        File file = new File(app.getCacheDir(), ModelKt.imageFilename((String) state(widgetId, ModelKt.getKImageUUID())));
        assertTrue(file.exists());
        return file;
    }

    private ImageView image(int widgetId) {
        // Views are looked up in the layout last applied to the widget.
        return widgets.getViewFor(widgetId).findViewById(R.id.widget_image);
    }

    private TextView text(int widgetId) {
        return widgets.getViewFor(widgetId).findViewById(R.id.widget_text);
    }

    /**
     * Compares the centre pixel channel by channel with a tolerance under 16: red 0xF2 against
     * 0xFF passes (13), 0xEE fails (17); the failure message is the pixel in hex.
     */
    private static void assertColour(int expected, Bitmap bitmap) {
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(expected)) < 16
                && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 16 && Math.abs(Color.green(pixel) - Color.green(expected)) < 16);
    }
}
