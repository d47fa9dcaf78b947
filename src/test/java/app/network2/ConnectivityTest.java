/*
 * Tests the ConnectivityApi.getCapabilities channel call. setUpNetwork replaces the active
 * network's capabilities and link addresses through Robolectric shadows. Channels.call then
 * answers with one [connection types, IPv4 address] pair, which the capabilities helper builds for
 * comparison. The cases are Wi-Fi with an unmetered capability, cellular, a VPN alone with Wi-Fi
 * off, a VPN beside Wi-Fi, and no capabilities at all.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import app.alextran.immich.Channels;
import app.network.ConnectionType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    /**
     * The shadowed manager whose active network each setUpNetwork call rewrites.
     */
    private final ConnectivityManager connectivity =
            RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);

    /** Makes the active network have these transports (and capability, if not -1) and addresses. */
    private void setUpNetwork(int[] transports, int capability, String... addresses) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Cleared first so that only the transports and the capability given here are present.
        shadowOf(capabilities).clearCapabilities();
        for (int transport : transports) {
            shadowOf(capabilities).addTransportType(transport);
        }
        // Any negative value, as -1 in the tests, means no extra capability.
        if (capability >= 0) {
            shadowOf(capabilities).addCapability(capability);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // A fresh LinkProperties replaces the earlier addresses; with none given, the network has
        // no address.
        LinkProperties link = new LinkProperties();
        for (String address : addresses) {
            link.addLinkAddress(new LinkAddress(address));
        }
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);
    }

    private static List<Object> capabilities(List<ConnectionType> types, String address) {
        // The reply shape: a one-element list holding [types, address].
        return Collections.singletonList(Arrays.asList(types, address));
    }

    @Test
    public void getCapabilitiesAnswersTheActiveNetworksTransportsAndAddress() throws Exception {
        Channels app = new Channels();
        setUpNetwork(new int[] {NetworkCapabilities.TRANSPORT_WIFI}, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                "fe80::1/64", "192.168.1.20/24");
        assertEquals(capabilities(Arrays.asList(ConnectionType.WIFI, ConnectionType.UNMETERED), "192.168.1.20"),
                app.call("ConnectivityApi.getCapabilities", null));
        // Without NOT_METERED, cellular alone gives just CELLULAR.
        setUpNetwork(new int[] {NetworkCapabilities.TRANSPORT_CELLULAR}, -1, "10.64.3.7/30");
        assertEquals(capabilities(Collections.singletonList(ConnectionType.CELLULAR), "10.64.3.7"),
                app.call("ConnectivityApi.getCapabilities", null));
    }

    @Test
    public void vpnAloneIsReportedWithTheRadioInUseAndNoIpv4GivesNoAddress() throws Exception {
        Channels app = new Channels();
        // Wi-Fi is switched off, and a lone VPN is then reported together with CELLULAR.
        RuntimeEnvironment.getApplication().getSystemService(WifiManager.class).setWifiEnabled(false);
        setUpNetwork(new int[] {NetworkCapabilities.TRANSPORT_VPN}, -1, "fe80::2/64");
        // The only address is IPv6, so the address is null.
        assertEquals(capabilities(Arrays.asList(ConnectionType.VPN, ConnectionType.CELLULAR), null),
                app.call("ConnectivityApi.getCapabilities", null));
        // A VPN beside another transport comes after it.
        setUpNetwork(new int[] {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN}, -1);
        assertEquals(capabilities(Arrays.asList(ConnectionType.WIFI, ConnectionType.VPN), null),
                app.call("ConnectivityApi.getCapabilities", null));
        // Null capabilities for the active network give an empty type list and no address.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        assertEquals(capabilities(Collections.emptyList(), null), app.call("ConnectivityApi.getCapabilities", null));
    }
}
