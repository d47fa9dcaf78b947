/*
 * Checks that server settings saved through PolymorphicHolder.saveServerSettings come back when
 * the process starts again. newProcessStart imitates such a start: it clears DispatcherHolder's
 * in-memory headers, server URLs and initialized flag, then constructs Channels. cookies lists
 * what fetchCallback would send to a URL, as sorted name=value strings tagged httpOnly or secure.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.alextran.immich.Channels;
import app.holder.PolymorphicHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingsTest {
    /** A start of a new process: the process-wide network state is set up again from the prefs. */
    private static void newProcessStart() {
        // Without this reset, values left in memory by the save call or an earlier test would
        // remain, and the checks could pass without anything being read back from storage.
        DispatcherHolder.initialized = false;
        DispatcherHolder.headers = Headers.of();
        DispatcherHolder.fetchCallback.setServerUrls(new ArrayList<>());
        new Channels();
    }

    private static List<String> cookies(String url) {
        List<String> cookies = new ArrayList<>();
        for (Cookie cookie : DispatcherHolder.fetchCallback.loadForRequest(HttpUrl.get(url))) {
            cookies.add(cookie.name() + "=" + cookie.value() + (cookie.httpOnly() ? " httpOnly" : "") + (cookie.secure() ? " secure" : ""));
        }
        // Natural order is used, so comparisons do not depend on the order the cookies were stored
        // in.
        cookies.sort(null);
        return cookies;
    }

    @Test
    public void savedSettingsComeBackAtTheNextStart() {
        newProcessStart();
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-Proxy-Key", "k1");
        headers.put("X-Tenant", "home");
        List<String> urls = Arrays.asList("http://192.168.1.5:2283", "http://photos.lan:2283");
        new PolymorphicHolder(0, null, null).saveServerSettings(headers, urls, "tok-123");

        newProcessStart();
        assertEquals("k1", DispatcherHolder.headers.get("X-Proxy-Key"));
        assertEquals("home", DispatcherHolder.headers.get("X-Tenant"));
        assertEquals(urls, DispatcherHolder.fetchCallback.getServerUrls());
        List<String> expected = Arrays.asList("access_token=tok-123 httpOnly", "auth_type=password httpOnly", "is_authenticated=true");
        // Both saved URLs get the same three cookies for the token.
        assertEquals(expected, cookies("http://192.168.1.5:2283/api/users/me"));
        assertEquals(expected, cookies("http://photos.lan:2283/api/users/me"));
    }

    @Test
    public void cookiesGoToTheFirstParsableUrlSecureOnlyForHttpsAndNotWithoutAToken() {
        newProcessStart();
        Map<String, String> headers = new LinkedHashMap<>();
        List<String> urls = Arrays.asList("not a url", "https://photos.example:8443");
        // The unparsable first URL is passed over, and the cookies are set for the https one and
        // marked secure.
        new PolymorphicHolder(0, null, null).saveServerSettings(headers, urls, "tok-9");
        assertEquals(Arrays.asList("access_token=tok-9 httpOnly secure", "auth_type=password httpOnly secure", "is_authenticated=true secure"),
                cookies("https://photos.example:8443/"));
        // The same host over plain http gets no cookies.
        assertTrue(cookies("http://photos.example:8443/").isEmpty());

        newProcessStart();
        new PolymorphicHolder(0, null, null).saveServerSettings(headers, Arrays.asList("https://other.example"), null);
        // After a restart the earlier cookies are still there, so a save with a null token leaves
        // them alone, and the new URL gets none.
        assertFalse(cookies("https://photos.example:8443/").isEmpty());
        assertTrue(cookies("https://other.example/").isEmpty());
    }
}
