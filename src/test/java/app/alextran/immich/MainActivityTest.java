/*
 * Checks that starting MainActivity loads the saved headers and server URLs from the "immich.ssl"
 * preferences into DispatcherHolder and registers the app's channels and plugins.
 */
package app.alextran.immich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import network.DispatcherHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startReadsSavedNetworkSettingsAndRegistersEveryChannel() {
        // Other tests may have started the app in this process already.
        DispatcherHolder.initialized = false;
        // Committed before new Channels() starts the activity, so these two stored JSON values are
        // what startup parses.
        RuntimeEnvironment.getApplication().getSharedPreferences("immich.ssl", 0).edit()
                .putString("immich.request_headers", "{\"X-One\":\"1\",\"X-Two\":\"2\"}")
                .putString("immich.server_urls", "[\"http://127.0.0.1:2283\",\"http://localhost:2283\"]")
                .commit();

        Channels app = new Channels();

        assertEquals("1", DispatcherHolder.headers.get("X-One"));
        assertEquals("2", DispatcherHolder.headers.get("X-Two"));
        assertEquals(java.util.List.of("http://127.0.0.1:2283", "http://localhost:2283"),
                DispatcherHolder.fetchCallback.getServerUrls());
        assertNotNull(System.getProperty("http.agent"));
        assertNotNull(DispatcherHolder.cache);
        // The counts are exact, so adding or removing a channel or a plugin makes this test fail.
        assertEquals(32, app.messenger.handlers.size());
        assertEquals(5, app.activity.getFlutterEngine().d.plugins.size());
    }
}
