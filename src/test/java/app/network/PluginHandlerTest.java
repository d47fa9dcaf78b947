/*
 * Tests PluginHandler, whose constructor takes an int and a target. Across the tests it answers
 * channel calls from network state, starts authentication activities, replies to a permission
 * result, wraps content info and writes text units to a Parcel. Robolectric shadows supply the
 * connectivity, Wi-Fi and activity state. The call helper sends one method call and requires
 * exactly one reply. Expected Wi-Fi addresses are worked out from the host's own interfaces, so
 * the assertions follow whatever machine runs them.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.view.ContentInfo;

import app.auth.service.SessionHelper;
import app.channel.ChannelCall;
import app.launch.Launcher;
import app.network2.AndroidNetworkInfo;
import app.records.ExtendedRecord;
import app.reply.ResultReply;
import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;
import widget.ContentPayload;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {
    /** Records what a handler answers: [value] for success, ["error", code] or ["notImplemented"]. */
    static final class Reply implements ResultReply {
        final List<Object> got = new ArrayList<>();
        public void success(Object result) { got.add(result); }
        public void error(String code, String message, Object details) { got.add("error"); got.add(code); }
        public void notImplemented() { got.add("notImplemented"); }
    }

    /**
     * Fails unless the handler replied exactly once, then returns the reply's first recorded
     * value: the success value, "error" or "notImplemented".
     */
    static Object call(PluginHandler handler, String method) throws Exception {
        Reply reply = new Reply();
        handler.onMethodCall(new ChannelCall(method), reply);
        assertEquals(1, reply.got.size());
        return reply.got.get(0);
    }

    @Test
    public void wifiDetailsAnswerFromTheLinkAndWifiState() throws Exception {
        // The host's first non-loopback IPv4 interface, else its loopback, stands for the Wi-Fi link.
        InterfaceAddress wlan = null;
        NetworkInterface nif = null;
        // Pass 0 takes only non-loopback IPv4 addresses and pass 1 also takes loopback. The outer
        // loop stops once one is found. The host needs at least one IPv4 address, or wlan stays
        // null and the test fails where it is first used.
        for (int pass = 0; pass < 2 && wlan == null; pass++) {
            for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InterfaceAddress a : n.getInterfaceAddresses()) {
                    // The wlan == null check keeps the first match of a pass, not the last.
                    if (wlan == null && (pass == 1 || !a.getAddress().isLoopbackAddress()) && a.getAddress() instanceof Inet4Address) {
                        wlan = a;
                        nif = n;
                    }
                }
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Built before any Wi-Fi or link state is set, so the first four calls see the empty
        // state.
        PluginHandler handler = new PluginHandler(0, new AndroidNetworkInfo(app));

        // No link properties yet: no address, so no gateway, and the loopback fallback has no mask.
        assertNull(call(handler, "wifiIPAddress"));
        assertNull(call(handler, "wifiGatewayAddress"));
        assertEquals("", call(handler, "wifiSubmask"));
        assertNull(call(handler, "wifiBroadcast"));

        // SSID and BSSID come from the shadowed Wi-Fi connection info; address and gateway come
        // from the active network's link properties.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setBSSID("02:00:00:00:01:00");
        shadowOf(wm).setConnectionInfo(info);
        LinkProperties link = new LinkProperties();
        // An IPv6 link address is added ahead of the IPv4 one, so the IPv4 answer has to skip it.
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("fe80::1"), 64));
        link.addLinkAddress(new LinkAddress(wlan.getAddress(), wlan.getNetworkPrefixLength()));
        link.setDhcpServerAddress((Inet4Address) InetAddress.getByName("10.0.0.1"));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);

        // The answer keeps the quotes around the SSID.
        assertEquals("\"home\"", call(handler, "wifiName"));
        assertEquals("02:00:00:00:01:00", call(handler, "wifiBSSID"));
        String ip = wlan.getAddress().getHostAddress();
        assertEquals(ip, call(handler, "wifiIPAddress"));
        // The gateway answer is the DHCP server address set on the link.
        assertEquals("10.0.0.1", call(handler, "wifiGatewayAddress"));
        // Turns a prefix length into a netmask. For /24, -1 << 8 is 0xFFFFFF00, which the four
        // bytes render as 255.255.255.0. Prefix 0 is handled apart because Java takes shift
        // distances mod 32, so -1 << 32 stays -1 and would give 255.255.255.255.
        int mask = wlan.getNetworkPrefixLength() == 0 ? 0 : -1 << (32 - wlan.getNetworkPrefixLength());
        assertEquals(InetAddress.getByAddress(new byte[] {(byte) (mask >> 24), (byte) (mask >> 16), (byte) (mask >> 8), (byte) mask}).getHostAddress(),
                call(handler, "wifiSubmask"));
        // Compared with the host interface's broadcast address, and null when that interface
        // reports none.
        assertEquals(wlan.getBroadcast() == null ? null : wlan.getBroadcast().getHostAddress(), call(handler, "wifiBroadcast"));
        String v6 = null;
        // The expected IPv6 address comes from the host interface, not from the fe80::1 on the
        // link, with any %zone suffix cut off. It stays null if the interface has no non-loopback
        // IPv6 address.
        for (InterfaceAddress a : nif.getInterfaceAddresses()) {
            if (v6 == null && a.getAddress() instanceof Inet6Address && !a.getAddress().isLoopbackAddress()) {
                v6 = a.getAddress().getHostAddress().split("%")[0];
            }
        }
        assertEquals(v6, call(handler, "wifiIPv6Address"));
        assertEquals("notImplemented", call(handler, "wifiFrequency"));
    }

    @Test
    public void checkListsTheActiveNetworksTransports() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Built on the shadowed ConnectivityManager, so check reads the active network's
        // capabilities set below.
        PluginHandler handler = new PluginHandler(19, new SessionHelper(0, cm));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // With the internet capability present, the transports are listed by name: Wi-Fi first,
        // then VPN.
        assertEquals(Arrays.asList("wifi", "vpn"), call(handler, "check"));

        // Without the internet capability, the same transports give ["none"].
        shadowOf(caps).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertEquals(Arrays.asList("none"), call(handler, "check"));
        assertEquals("notImplemented", call(handler, "listen"));
    }

    @Test
    public void webAuthStartsTheRecordsIntentOnTheUrl() {
        // setup() takes the activity through its lifecycle, so it can start activities and the
        // shadow records them.
        AuthenticationManagementActivity activity = Robolectric.buildActivity(AuthenticationManagementActivity.class).setup().get();
        ExtendedRecord record = new ExtendedRecord();
        record.data = new Intent(Intent.ACTION_VIEW);
        Bundle options = new Bundle();
        options.putString("tab", "auth");
        record.options = options;
        PluginHandler handler = new PluginHandler(3, record);
        Launcher launcher = new Launcher() { };
        ShadowActivity shadow = shadowOf(activity);

        // The started intent carries the URL as its data and the record's options bundle.
        handler.launchAuth(activity, launcher, Uri.parse("https://id.example/login"), "cb.example", "/done");
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // getIntent hands back the record's own Intent object, the one started above.
        assertSame(record.data, handler.getIntent());
        assertEquals(Uri.parse("https://id.example/login"), started.intent.getData());
        assertEquals("auth", started.options.getString("tab"));

        // The scheme variant is read with getNextStartedActivity, because it is not started for a
        // result.
        handler.launchAuthWithScheme(activity, launcher, Uri.parse("https://id.example/other"), "app-cb");
        assertEquals(Uri.parse("https://id.example/other"), shadow.getNextStartedActivity().getData());

        record.data = null;
        // With no intent on the record, getIntent throws instead of returning null.
        assertThrows(NullPointerException.class, handler::getIntent);
    }

    @Test
    public void notificationPermissionReplies() {
        Reply reply = new Reply();
        // Both handlers report to the same Reply, so the list holds the first call's true, then
        // the second's error and its code.
        new PluginHandler(4, reply).t(true);
        new PluginHandler(4, reply).m();
        assertEquals(Arrays.asList(true, "error", "permissionRequestInProgress"), reply.got);
    }

    @Test
    public void contentInfoWrapperCarriesTheBuiltInfo() {
        ClipData clip = ClipData.newPlainText("label", "pasted");
        SessionHelper builder = new SessionHelper(clip, ContentInfo.SOURCE_CLIPBOARD);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        // build wraps its result in a ContentPayload whose compat field holds the PluginHandler
        // under test.
        PluginHandler wrapper = (PluginHandler) ((ContentPayload) builder.build()).compat;
        assertEquals("pasted", wrapper.getClip2().getItemAt(0).getText());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.getFlags2());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource());
        assertTrue(wrapper.toString().startsWith("ContentInfoCompat{"));
    }

    @Test
    public void textUnitsRoundTripThroughAParcel() {
        // The high 32 bits hold 1 or 2, and the low 32 bits hold the float's raw bits.
        long sp = 0x100000000L | Float.floatToRawIntBits(14f);
        long em = 0x200000000L | Float.floatToRawIntBits(1.5f);
        long unspecified = text.TimestampValue.UNSPECIFIED;
        Parcel parcel = Parcel.obtain();
        PluginHandler writer = new PluginHandler(6, parcel);
        // 4 + 4 bytes for sp, 4 for the unspecified value and 4 + 4 for em make the 20 checked
        // below.
        writer.writeSpecified(sp);
        writer.writeSpecified(unspecified);
        writer.writeSpecified(em);
        // type byte + float, type byte alone, type byte + float (each padded to 4 bytes)
        assertEquals(20, parcel.dataSize());
        // The reader gets the marshalled bytes as base64 text, and the three values must come back
        // in write order.
        SessionHelper reader = new SessionHelper(Base64.encodeToString(parcel.marshall(), 0));
        assertEquals(sp, reader.readDimension());
        assertEquals(unspecified, reader.readDimension());
        assertEquals(em, reader.readDimension());
        parcel.recycle();
    }
}
