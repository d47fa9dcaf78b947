/*
 * Acts as one adapter object behind many plugin and platform callbacks: the int kind chosen at
 * construction selects behaviour, and value holds the object that behaviour works on. Each method
 * casts value to the type that its caller's kind supplied, so calling a method with a mismatched
 * payload fails with ClassCastException. Credential and service requests go out through accept,
 * which writes a callback binder and the stored request into a Parcel and transacts it; replies
 * come back through complete and onResult, which resume a stored PendingCall. Channel calls reach
 * onMethodCall, which answers a connectivity check or Wi-Fi queries using Android's network APIs.
 * Other methods resume or cancel a vector of pending fetch requests, check a deque of scope
 * values, expose a ContentInfo, launch auth from a stored intent, and write timestamps into a
 * stored Parcel.
 */
package app.network;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.ClipData;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContentInfo;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.gson.internal.r_2;
import com.google.gson.internal.w_2;
import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import javax.crypto.NoSuchPaddingException;

import app.access.NodeInfo;
import app.access.NodeProvider;
import app.auth.AuthLauncher;
import app.auth.service.SessionHelper;
import app.callbacks.ResultSink;
import app.channel.ChannelCall;
import app.channel.ChannelCallHandler;
import app.channel.ChannelResult;
import app.codec.IntListCodec;
import app.collections.ItemVector;
import app.completion.Completion;
import app.core2.EventWriter;
import app.compose.FetcherHolder;
import app.content.ContentInfoSource;
import app.coroutines.PendingCall;
import app.coroutines.PendingRequest;
import app.credentials.CredentialCallback;
import app.credentials.CredentialResponse;
import app.crypto.CipherFactory;
import app.crypto.CipherProvider;
import app.diagnostics.Checks;
import app.errors.CallException;
import app.features.Features;
import app.holders.Holder;
import app.ipc.ClientApi;
import app.auth.service.CredentialBinder;
import app.ipc.ParcelCodec;
import app.ipc.RemoteClient;
import app.ipc.ResultCallback;
import app.ipc.ServiceProxy;
import app.launch.Launcher;
import app.listeners.ResultListener;
import app.network2.AndroidNetworkInfo;
import app.options.RequestOptions;
import app.parcel.FeatureSet;
import app.parcel.ParcelHelper;
import app.popup.PositionProvider;
import app.records.ExtendedRecord;
import app.remote.ListenerHost;
import app.remote.ListenerNotifier;
import app.remote.ParcelWriter;
import app.remote.ServiceClient;
import app.remote.ServiceStub;
import app.remote.StatusCallback;
import app.reply.ResultReply;
import app.requests.ServiceEvent;
import app.requests.ServiceRequest;
import app.results.ResultEvent;
import app.runtime.BooleanWrapper;
import app.runtime.CancelEntry;
import app.state.ListenerState;
import app.tasks.ListenerKey;
import app.tasks.ObjectHolder;
import app.tasks.TaskListener;
import app.units.Bounds;
import app.units.Direction;
import app.units.Offset;
import app.units.TimestampPart;
import app.units.TimestampValue;
import credentials.CredentialClient;
import credentials.CredentialService;
import credentials.CredentialServiceProxy;

/**
 * No method checks kind before casting value, so the kind and payload given to a constructor must
 * match the methods that the caller will invoke.
 */
public class PluginHandler
        implements ObjectHolder, PositionProvider, TaskListener, CipherFactory, ContentInfoSource, AuthLauncher, CredentialCallback, ChannelCallHandler, ResultListener, com.dexterous.flutterlocalnotifications.f, r_2 {
    /**
     * Selects the branch in accept, onMethodCall and toString, and picks the default payload in
     * the single-argument constructor.
     */
    public final int kind;
    /**
     * Holds the per-kind payload; it is not final, and its type depends entirely on kind.
     */
    public Object value;

    public PluginHandler(final int kind, final Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The flag is ignored and value stays null, so only methods that never read value, such as
     * onError or onCallback, can be used on this instance.
     */
    public PluginHandler(final int kind, final boolean flag) {
        this.kind = kind;
    }

    /**
     * clientApi is ignored; kind 2 routes accept to the branch that writes these options after a
     * ResultCallback binder.
     */
    public PluginHandler(final ClientApi clientApi, final RequestOptions value) {
        this.kind = 2;
        this.value = value;
    }

    /**
     * Intrinsics.checkNotNullParameter throws on a null database before value is assigned.
     */
    public PluginHandler(final WorkDatabase value) {
        this.kind = 18;
        Intrinsics.checkNotNullParameter(value, "workDatabase");
        this.value = value;
    }

    /**
     * Kinds 27, 20, 16, 12, 10 and 5 each get a fresh payload. Every other kind, 0 included, falls
     * to default and gets a 16-slot ItemVector of FetcherHolder, which cancelAll and resumeAll
     * read. Writing default first does not change matching, because a Java switch tries the exact
     * case labels before default.
     */
    public PluginHandler(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 27: {
                this.value = new HashMap();
                break;
            }
            default: {
                this.value = new ItemVector(new FetcherHolder[16]);
                break;
            }
            case 20: {
                this.value = CancelEntry.of(Boolean.FALSE);
                break;
            }
            case 16: {
                this.value = new EventWriter(3);
                break;
            }
            case 12: {
                // kind is already set by this point, so the NodeProvider receives a handler whose
                // kind is final and readable.
                this.value = new NodeProvider(this);
                break;
            }
            case 10: {
                this.value = IntListCodec.forLooper(Looper.getMainLooper());
                break;
            }
            case 5: {
                // This deque backs checkEmpty, currentScope and expectScope; its elements are read
                // back as Long.
                this.value = new ArrayDeque(16);
                break;
            }
        }
    }

    /**
     * requireNonNull throws NullPointerException for a null ContentInfo, so the ContentInfo
     * accessors below never see null.
     */
    public PluginHandler(final ContentInfo contentInfo) {
        this.kind = 11;
        Objects.requireNonNull(contentInfo);
        this.value = contentInfo;
    }

    // Packs the computed x into the high 32 bits and y into the low 32 bits.
    @Override
    public long computeOffset(final Bounds anchorBounds, final long windowSize, final Direction direction, final long popupContentSize) {
        // value must be a Function0 that returns an Offset, read on each call. For example, packed
        // 0x0000000A00000014 gives an x shift of 10 and a y shift of 20, which are added to the
        // anchor's left and top.
        final long packedValue = ((Offset) ((Function0) this.value).invoke()).packed;
        // Each axis goes through b_2.g separately, using the shifted anchor edge, the popup and
        // window sizes for that axis, and a flag that is true for y and true for x only when
        // direction is Ltr. The y result is masked to 32 bits so that a negative y cannot
        // sign-extend into the x half.
        return (long) android.support.v4.media.session.b_2.g(anchorBounds.left + (int) (packedValue >> 32), (int) (popupContentSize >> 32),
                (int) (windowSize >> 32), direction == Direction.Ltr) << 32
                | android.support.v4.media.session.b_2.g(anchorBounds.top + (int) (packedValue & 0xffffffffL),
                        (int) (popupContentSize & 0xffffffffL), (int) (windowSize & 0xffffffffL), true) & 0xffffffffL;
    }

    @Override
    public void accept(final Object o, final Object o2) {
        // Kinds 0 and 2 have their own branches; every other kind uses default, which expects a
        // ServiceRequest payload.
        switch (this.kind) {
            case 2: {
                // Each branch obtains a parcel, writes a callback binder wrapping the Completion
                // together with the request, and then transacts it; the order of the writes fixes
                // the parcel layout.
                final com.google.android.gms.common.internal.a_2 client = (RemoteClient) o;
                final ResultCallback callback = new ResultCallback((Completion) o2);
                final ServiceProxy proxy = (CredentialBinder) client.j();
                final RequestOptions options = (RequestOptions) this.value;
                final Parcel parcel = proxy.obtain();
                final int marker = ParcelCodec.marker;
                parcel.writeStrongBinder(callback);
                ParcelCodec.write(parcel, options);
                // Sends the parcel with transaction code 1.
                proxy.transact(parcel, 1);
                return;
            }
            // Unlike the other two branches, this one writes the request before the callback
            // binder and then a null string, sending with code 63.
            default: {
                final Completion completion = (Completion) o2;
                final com.google.android.gms.common.internal.a_2 client = (ServiceClient) o;
                final ServiceRequest request = (ServiceRequest) this.value;
                final ServiceProxy proxy = (ServiceStub) client.j();
                final StatusCallback callback = new StatusCallback(0, completion);
                final Parcel parcel = proxy.obtainParcel();
                ParcelWriter.write(parcel, request);
                parcel.writeStrongBinder(callback);
                parcel.writeString(null);
                proxy.transactParcel(parcel, 63);
                return;
            }
            // This branch writes the interface token itself before the binder, then the
            // GetCredentialRequest and the current feature set, and sends with code 1.
            case 0: {
                final Completion completion = (Completion) o2;
                final GetCredentialRequest getCredentialRequest = (GetCredentialRequest) this.value;
                final com.google.android.gms.common.internal.a_2 client = (CredentialClient) o;
                final credentials.CredentialCallback callback = new credentials.CredentialCallback(1, completion);
                final CredentialService service = (CredentialService) client.j();
                final Features features = FeatureSet.current();
                final CredentialServiceProxy proxy = (CredentialServiceProxy) service;
                final Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                final int marker = ParcelHelper.marker;
                parcel.writeStrongBinder(callback);
                ParcelHelper.write(parcel, getCredentialRequest);
                ParcelHelper.write(parcel, features);
                proxy.transact(parcel, 1);
                return;
            }
        }
    }

    @Override
    public void complete(final Object o) {
        // The cast and the null check make a wrong or null error fail here, before the pending
        // call is touched.
        final CallException error = (CallException) o;
        Intrinsics.checkNotNullParameter(error, "e");
        final PendingCall call = (PendingCall) this.value;
        // The call is resumed only while it is still active, so an error that arrives after
        // completion or cancellation is dropped.
        if (call.isActive()) {
            // createFailure wraps the error so that the suspended caller resumes by throwing it.
            call.resumeWith(ResultKt.createFailure(error));
        }
    }

    /**
     * Errors reported here are ignored.
     */
    @Override
    public void onError(final Exception ex) {
    }

    /**
     * This and the next two accessors read the ContentInfo stored by the kind-11 constructor.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public void release(final Object o) {
        final ServiceEvent event = (ServiceEvent) o;
        final ListenerState state = ((ListenerHost) this.value).state;
        ListenerKey key;
        synchronized (state) {
            state.pending = false;
            key = (ListenerKey) ((Holder) state.holder).value;
        }
        // If no key was recorded in the holder, nothing is dispatched.
        if (key != null) {
            ((ListenerNotifier) state.notifier).dispatch(key, 2441);
        }
    }

    @Override
    public Intent getIntent() {
        // Throws if the record's data is null, so the returned Intent is never null.
        Intrinsics.checkNotNullExpressionValue(((ExtendedRecord) this.value).data, "intent");
        return (Intent) ((ExtendedRecord) this.value).data;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Forwards only the event's value to the stored sink.
     */
    @Override
    public void handleResult(final ResultEvent event) {
        ((ResultSink) this.value).deliver(event.getValue());
    }

    /**
     * The host and path are checked for null but are not written into the intent. The stored
     * intent is mutated in place, so each launch replaces the URI set by the previous one.
     */
    @Override
    public void launchAuth(final AuthenticationManagementActivity authenticationManagementActivity, final Launcher launcher, final Uri data, final String redirectHost, final String redirectPath) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNullParameter(data, "url");
        Intrinsics.checkNotNullParameter(redirectHost, "redirectHost");
        Intrinsics.checkNotNullParameter(redirectPath, "redirectPath");
        final ExtendedRecord extendedRecord = (ExtendedRecord) this.value;
        ((Intent) extendedRecord.data).setData(data);
        authenticationManagementActivity.startActivity((Intent) extendedRecord.data, (Bundle) extendedRecord.options);
    }

    /**
     * Works like launchAuth, except that the redirect is given as a scheme; the same stored intent
     * is overwritten with the new URI.
     */
    @Override
    public void launchAuthWithScheme(final AuthenticationManagementActivity authenticationManagementActivity, final Launcher launcher, final Uri data, final String redirectScheme) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNullParameter(data, "url");
        Intrinsics.checkNotNullParameter(redirectScheme, "redirectScheme");
        final ExtendedRecord extendedRecord = (ExtendedRecord) this.value;
        ((Intent) extendedRecord.data).setData(data);
        authenticationManagementActivity.startActivity((Intent) extendedRecord.data, (Bundle) extendedRecord.options);
    }

    /**
     * Callbacks arriving here are ignored.
     */
    public void onCallback(final int n, final NodeInfo nodeInfo, final String s, final Bundle bundle) {
    }

    @Override
    public void onMethodCall(final ChannelCall call, final ChannelResult result) throws SocketException, UnknownHostException {
        // Kind 19 answers only the connectivity check; every other kind treats value as
        // AndroidNetworkInfo and serves the Wi-Fi queries.
        switch (this.kind) {
            case 19: {
                final String method = call.method;
                final ResultReply reply = (ResultReply) result;
                // Any method name other than check gets notImplemented.
                if ("check".equals(method)) {
                    final SessionHelper sessionHelper = (SessionHelper) this.value;
                    // SessionHelper's value must be a ConnectivityManager; the capabilities of the
                    // active network are turned into transport types for the reply.
                    final Network activeNetwork = ((ConnectivityManager) sessionHelper.value).getActiveNetwork();
                    final ConnectivityManager connectivityManager = (ConnectivityManager) sessionHelper.value;
                    reply.success(SessionHelper.getTransportTypes(connectivityManager.getNetworkCapabilities(activeNetwork)));
                    return;
                }
                reply.notImplemented();
                return;
            }
            default: {
                final AndroidNetworkInfo androidNetworkInfo = (AndroidNetworkInfo) this.value;
                final WifiManager wifiManager = androidNetworkInfo.wifiManager;
                Intrinsics.checkNotNullParameter(call, "call");
                final String method = call.method;
                // A null method name skips the switch and ends in notImplemented.
                if (method != null) {
                    String hostAddress = null;
                    // The hash only narrows the choice; each case confirms with equals, and a name
                    // that matches a hash but not the text breaks out to notImplemented.
                    switch (method.hashCode()) {
                        case 1674251141: {
                            if (!method.equals("wifiGatewayAddress")) {
                                break;
                            }
                            // On API 31 and later the gateway is taken as the DHCP server of the
                            // active network's link properties. Earlier versions use the gateway
                            // int from WifiManager's DhcpInfo, converted by formatIpv4. Either
                            // path replies null when a step yields nothing.
                            if (Build.VERSION.SDK_INT >= 31) {
                                final ConnectivityManager connectivityManager = androidNetworkInfo.connectivityManager;
                                LinkProperties linkProperties;
                                if (connectivityManager != null) {
                                    linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
                                } else {
                                    linkProperties = null;
                                }
                                if (linkProperties != null) {
                                    final Inet4Address dhcpServerAddress = linkProperties.getDhcpServerAddress();
                                    if (dhcpServerAddress != null) {
                                        hostAddress = dhcpServerAddress.getHostAddress();
                                    }
                                }
                            } else {
                                final DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                                // Boxing lets a missing DhcpInfo become null instead of a zero
                                // address.
                                Integer gateway;
                                if (dhcpInfo == null) {
                                    gateway = null;
                                } else {
                                    gateway = dhcpInfo.gateway;
                                }
                                if (gateway != null) {
                                    hostAddress = AndroidNetworkInfo.formatIpv4(gateway);
                                }
                            }
                            ((ResultReply) result).success(hostAddress);
                            return;
                        }
                        case 1756715352: {
                            if (method.equals("wifiIPAddress")) {
                                ((ResultReply) result).success(androidNetworkInfo.getIpAddress());
                                return;
                            }
                            break;
                        }
                        case 1373405384: {
                            if (method.equals("wifiBSSID")) {
                                final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                                Intrinsics.checkNotNullExpressionValue(connectionInfo, "getConnectionInfo(...)");
                                ((ResultReply) result).success(connectionInfo.getBSSID());
                                return;
                            }
                            break;
                        }
                        case 183655511: {
                            if (method.equals("wifiSubmask")) {
                                // The Wi-Fi IP string is resolved back to an InetAddress to find
                                // the NetworkInterface that owns it, and that interface's
                                // addresses are scanned.
                                final InetAddress ipAddress = InetAddress.getByName(androidNetworkInfo.getIpAddress());
                                Intrinsics.checkNotNull(ipAddress);
                                // If no non-loopback IPv4 entry is found, the reply is an empty
                                // string, whereas the other queries reply null.
                                String submask = "";
                                for (final InterfaceAddress interfaceAddress : NetworkInterface.getByInetAddress(ipAddress).getInterfaceAddresses()) {
                                    if (interfaceAddress.getAddress().isLoopbackAddress() || !(interfaceAddress.getAddress() instanceof Inet4Address)) {
                                        continue;
                                    }
                                    // Build the netmask from the prefix length by arithmetic right shifts.
                                    int mask = Integer.MIN_VALUE;
                                    // For prefix 24 there are 23 arithmetic shifts of 0x80000000,
                                    // and each shift copies the sign bit, giving 0xFFFFFF00, which
                                    // is 255.255.255.0. Prefix 32 gives 255.255.255.255. Prefix 0
                                    // makes the count -1, so the loop does not run and the mask
                                    // stays 128.0.0.0.
                                    final int shifts = interfaceAddress.getNetworkPrefixLength() - 1;
                                    for (int shift = 0; shift < shifts; ++shift) {
                                        mask >>= 1;
                                    }
                                    // The four octets are taken high byte first, so the dotted
                                    // string reads in network order; a literal address like this
                                    // is parsed rather than looked up.
                                    final InetAddress maskAddress = InetAddress.getByName((mask >> 24 & 0xFF) + "." + (mask >> 16 & 0xFF) + "." + (mask >> 8 & 0xFF) + "." + (mask & 0xFF));
                                    if (maskAddress != null) {
                                        // The first IPv4 entry that qualifies wins, and the loop
                                        // stops there.
                                        submask = maskAddress.getHostAddress();
                                        Intrinsics.checkNotNull(submask);
                                        break;
                                    }
                                }
                                ((ResultReply) result).success(submask);
                                return;
                            }
                            break;
                        }
                        case -1340798144: {
                            if (method.equals("wifiName")) {
                                final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                                Intrinsics.checkNotNullExpressionValue(connectionInfo, "getConnectionInfo(...)");
                                ((ResultReply) result).success(connectionInfo.getSSID());
                                return;
                            }
                            break;
                        }
                        case -989025832: {
                            if (method.equals("wifiIPv6Address")) {
                                // Uses the same interface lookup as the netmask query; the first
                                // non-loopback IPv6 address is the one returned.
                                for (final InterfaceAddress interfaceAddress : NetworkInterface.getByInetAddress(InetAddress.getByName(androidNetworkInfo.getIpAddress())).getInterfaceAddresses()) {
                                    final InetAddress address = interfaceAddress.getAddress();
                                    if (address.isLoopbackAddress()) {
                                        continue;
                                    }
                                    if (!(address instanceof Inet6Address)) {
                                        continue;
                                    }
                                    // For example, fe80::1%wlan0 becomes fe80::1 once the scope
                                    // suffix is dropped.
                                    final String ipv6Address = address.getHostAddress();
                                    if (ipv6Address != null) {
                                        // Drop the scope suffix after '%'.
                                        hostAddress = kotlin.text.StringsKt.split(ipv6Address, new String[] { "%" }, false, 0).toArray(new String[0])[0];
                                        break;
                                    }
                                }
                                ((ResultReply) result).success(hostAddress);
                                return;
                            }
                            break;
                        }
                        case -1560837844: {
                            if (method.equals("wifiBroadcast")) {
                                // InterfaceAddress reports no broadcast for IPv6 entries, so this
                                // returns the first non-loopback IPv4 broadcast, or null if there
                                // is none.
                                for (final InterfaceAddress interfaceAddress : NetworkInterface.getByInetAddress(InetAddress.getByName(androidNetworkInfo.getIpAddress())).getInterfaceAddresses()) {
                                    if (!interfaceAddress.getAddress().isLoopbackAddress() && interfaceAddress.getBroadcast() != null) {
                                        hostAddress = interfaceAddress.getBroadcast().getHostAddress();
                                        break;
                                    }
                                }
                                ((ResultReply) result).success(hostAddress);
                                return;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                ((ResultReply) result).notImplemented();
                return;
            }
        }
    }

    @Override
    public void onResult(final Object o) {
        // Mirrors complete: a null response is rejected, and the stored call is resumed with the
        // response only while it is active.
        final CredentialResponse response = (CredentialResponse) o;
        Intrinsics.checkNotNullParameter(response, "result");
        final PendingCall call = (PendingCall) this.value;
        if (call.isActive()) {
            call.resumeWith(response);
        }
    }

    @Override
    public Object v() {
        // value must be the Class to instantiate; any exception from the creation call is rethrown
        // as a RuntimeException that names the class and keeps the cause.
        final Class<Object> clazz = (Class<Object>) this.value;
        try {
            return w_2.a.a(clazz);
        }
        catch (Exception ex) {
            throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", ex);
        }
    }

    /**
     * Only marked=true changes the writer; marked=false merely dereferences value, which throws
     * only if value is null.
     */
    public void updateSlot(final int slot, final boolean marked) {
        final EventWriter eventWriter = (EventWriter) this.value;
        if (marked) {
            eventWriter.markSet(slot);
        }
        else {
            eventWriter.getClass();
        }
    }

    /**
     * Passes the boolean through as a successful channel result.
     */
    @Override
    public void t(final boolean b) {
        ((ChannelResult) this.value).success(b);
    }

    @Override
    public String toString() {
        // Only kind 11 has a custom form, which wraps the ContentInfo's own string; all other
        // kinds use Object's default.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 11: {
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            }
        }
    }

    /**
     * The requests are copied into an array first, so the cancel loop works on a fixed count even
     * if the vector changes while requests are cancelled. Afterwards the vector is expected to be
     * empty, and any entry left over is reported through Checks.fail.
     */
    public void cancelAll(final CancellationException ex) {
        final ItemVector vector = (ItemVector) this.value;
        final int count = vector.size;
        final PendingRequest[] requests = new PendingRequest[count];
        for (int i = 0; i < count; ++i) {
            requests[i] = ((FetcherHolder) vector.items[i]).request;
        }
        for (int j = 0; j < count; ++j) {
            requests[j].cancel(ex);
        }
        if (vector.size == 0) {
            return;
        }
        Checks.fail("uncancelled requests present");
    }

    /**
     * Passes when no scope is open; otherwise it throws an IOException that reports the deque size
     * and the scope at its head.
     */
    public void checkEmpty() throws IOException {
        if (((ArrayDeque) this.value).isEmpty()) {
            return;
        }
        throw new IOException("data item not completed, stackSize: " + ((ArrayDeque) this.value).size() + " scope: " + this.currentScope());
    }

    /**
     * An empty deque reads as scope 0; otherwise the head element is unboxed as a Long.
     */
    public long currentScope() {
        final ArrayDeque arrayDeque = (ArrayDeque) this.value;
        if (arrayDeque.isEmpty()) {
            return 0L;
        }
        return (Long) arrayDeque.peek();
    }

    /**
     * A mismatch throws only when the current scope is -1 or -2. For example, expecting 5 with -1
     * at the head throws, while expecting 5 with 7 at the head passes silently.
     */
    public void expectScope(final long scope) throws IOException {
        final long currentScope = this.currentScope();
        if (currentScope != scope) {
            if (currentScope == -1L || currentScope == -2L) {
                throw new IOException("expected non-string scope or scope " + scope + " but found " + currentScope);
            }
        }
    }

    /**
     * Delegates to the stored CipherProvider with a null second argument; NoSuchAlgorithmException
     * and NoSuchPaddingException propagate unchanged.
     */
    @Override
    public Object hash(final String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherProvider) this.value).create(transformation, null);
    }

    /**
     * This lookup and the next one always return null, and handleActivityResult always reports
     * false.
     */
    public NodeInfo getPendingResult(final int n) {
        return null;
    }

    public NodeInfo getPendingRoute(final int n) {
        return null;
    }

    public boolean handleActivityResult(final int n, final int n2, final Bundle bundle) {
        return false;
    }

    /**
     * Only dereferences value: it throws NullPointerException when value is null and
     * ClassCastException when value is not a BooleanWrapper.
     */
    public void requireHolder() {
        ((BooleanWrapper) this.value).getClass();
    }

    /**
     * Reports to the stored result that a permission request is already pending.
     */
    @Override
    public void m() {
        ((ChannelResult) this.value).error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    /**
     * until(0, size) covers indices 0 to size-1; an empty vector gives first 0 and last -1, so the
     * loop is skipped. Every request is resumed with Unit in index order, and only then is the
     * vector cleared, so clearing does not disturb the walk.
     */
    public void resumeAll() {
        final ItemVector vector = (ItemVector) this.value;
        final kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, vector.size);
        final int first = range.getFirst();
        final int last = range.getLast();
        if (first <= last) {
            int index = first;
            while (true) {
                ((FetcherHolder) vector.items[index]).request.resumeWith(Unit.INSTANCE);
                if (index == last) {
                    break;
                }
                ++index;
            }
        }
        vector.clear();
    }

    /**
     * This write and writeFloat2 require value to be a Parcel and append to it at its current
     * position.
     */
    public void writeByte2(final byte b) {
        ((Parcel) this.value).writeByte(b);
    }

    public void writeFloat2(final float n) {
        ((Parcel) this.value).writeFloat(n);
    }

    // Writes the unit type as a byte (0, 1 or 2), followed by the value unless the type is 0.
    public void writeSpecified(final long value) {
        // The type is read from the packed long, and the value half is written only when the type
        // is nonzero.
        final long type = TimestampValue.getType(value);
        final boolean noType = TimestampPart.matches(type, 0L);
        int unitType = 0;
        if (!noType) {
            if (TimestampPart.matches(type, 4294967296L)) {
                unitType = 1;
            }
            else {
                // A type that matches none of the three known values still writes byte 0, but
                // because it is not 0 the float that follows is still appended.
                unitType = (TimestampPart.matches(type, 8589934592L) ? 2 : 0);
            }
        }
        this.writeByte2((byte) unitType);
        if (!TimestampPart.matches(TimestampValue.getType(value), 0L)) {
            this.writeFloat2(TimestampValue.getValue(value));
        }
    }
}
