/*
 * Bundles many unrelated callbacks into one class, where the int type tag and the single Object
 * value decide which role an instance plays. Each constructor sets the tag and stores the matching
 * payload. Most instance methods cast value to the type they expect, so calling a method on an
 * instance built for another role fails at the cast. Roles include a sign-in store behind a lazily
 * created process-wide instance, a Parcel decoded from Base64 that the read methods consume in
 * sequence, a ContentInfo builder edited by the setters, and remote credential and fetch calls
 * sent over binders. Others cover profile installer result logging, position source selection and
 * cipher lookup across preferred security providers.
 */
package app.auth.service;

import kotlin.jvm.internal.Intrinsics;
import adapters.Adapter;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Region;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import audio.AudioRenderer;
import audio.DispatchTask;
import audio.EventDispatcher;

import availability.ServiceAvailability;
import availability.ServiceVersion;

import browser.TabBuilder;
import browser.TabLauncher;

import channel.PermissionResult;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.location.LocationAvailability;

import common.ValueHolder;

import compat.Api28Impl;

import credentials.CredentialCallback;
import credentials.CredentialClient;
import credentials.CredentialService;
import credentials.CredentialServiceProxy;
import app.network.PluginHandler;

import app.crypto.CipherProvider;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.NoSuchPaddingException;

import legacy.BaseImpl;

import listeners.AvailabilityListener;

import locations.LocationClient;

import logging.Logger;

import metadata.RequestMetadata;

import numeric.UnsignedLong;

import org.json.JSONException;

import parcels.MetadataFactory;
import parcels.ParcelWriter;

import platform.ContentInfoCalls;

import positioning.PlatformSource;
import positioning.PositionSource;
import positioning.SourceSettings;

import registry.AdapterEntry;

import remote.BinderProxy;
import remote.FetchCallback;
import remote.FetchClient;
import remote.FetchCodec;
import remote.FetchRequest;

import requests.CredentialRequest;

import app.records.ExtendedRecord;

import tasks.TaskCompletion;

import text.TimestampPart;
import text.TimestampValue;

import tracking.SourceHandle;

import units.UnitPacking;

import widget.ContentPayload;
import widget.ViewHandle;

public final class SessionHelper
implements calls.RemoteCall,common.ResultHandler,calls.ListenerNotifier,crypto.EngineSource,widget.ContentBuilder,TabBuilder,
        install.InstallListener,files.ChannelSupplier,permissions.PermissionListener, com.dexterous.flutterlocalnotifications.f {
    /**
     * Role tag set by the constructor; accept switches on it, sending a credential request for 1
     * and a fetch request for any other value. Some constructors fix it, for example 5 for a
     * Parcel, 8 for a location availability, 13 for a ContentInfo builder and 14 for a view
     * handle.
     */
    public final int type;
    /**
     * Payload for the role picked by type; methods cast it without checking, so it must hold the
     * type the called method expects.
     */
    public Object value;
    /**
     * Shared instance, created once by getInstance under the class lock.
     */
    public static SessionHelper instance;

    /**
     * Generic constructor for roles whose payload the caller builds, such as the ExtendedRecord
     * read by buildLauncher and enableEphemeral.
     */
    public SessionHelper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Marks the wrapped Intent as an auth tab launch and makes sure it carries a session extra,
     * then wraps the Intent in a launch action returned inside a ValueHolder.
     */
    @Override
    public TabLauncher buildLauncher() {
        ExtendedRecord record = (ExtendedRecord)this.value;
        Intent intent = (Intent)record.data;
        intent.putExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", true);
        // The session extra is only added when missing, so a session binder the caller already set
        // is kept; otherwise the key is filled with a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        // Dereferences options only so that a null value fails here with a NullPointerException.
        record.options.getClass();
        // An empty Bundle adds no keys, so the extras set above stay as they are.
        intent.putExtras(new Bundle());
        com.google.android.material.datepicker.h_2 launchAction = new com.google.android.material.datepicker.h_2(29, intent);
        return new ValueHolder(10, launchAction);
    }

    /**
     * Sets only the tag; value stays null.
     */
    public SessionHelper(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Holds the LocationAvailability for deliverAvailability; the client argument is not stored.
     */
    public SessionHelper(LocationClient client, LocationAvailability locationAvailability) {
        this.type = 8;
        this.value = locationAvailability;
    }

    /**
     * Builds the ContentInfo from the builder set by the (ClipData, int) constructor, after any
     * setUri, setFlags or setExtras calls, and wraps it for the caller.
     */
    @Override
    public ContentPayload build() {
        return new ContentPayload(new PluginHandler(((ContentInfo.Builder)this.value).build()));
    }

    /**
     * Loads the sign-in store for the context, refreshes it, then reads the default account name
     * and, if present, the options saved under a key composed from it. The parsed options are
     * discarded, and a JSONException ends the constructor quietly with the store already in value.
     */
    public SessionHelper(Context context) {
        this.type = 0;
        SignInStore store = SignInStore.forContext(context);
        this.value = store;
        store.refresh();
        String stored = store.read("defaultGoogleSignInAccount");
        // The assignment inside the condition reuses stored, so the account name is replaced by
        // the options text, and a null result there skips the parse.
        if (!TextUtils.isEmpty(stored) && (stored = store.read(SignInStore.composeKey("googleSignInOptions", stored))) != null) {
            try {
                GoogleSignInOptions.b(stored);
            }
            catch (JSONException jsonException) {
                return;
            }
        }
    }

    /**
     * Chooses the payload from the tag: 22 gets an empty Region, 25 an implementation picked by
     * SDK level, and every other tag an empty list, which getAdapterFor expects to hold
     * AdapterEntry items.
     */
    public SessionHelper(int type) {
        this.type = type;
        switch (type) {
            case 22: {
                this.value = new Region();
                return;
            }
            case 25: {
                // Android P and later get Api28Impl; older versions get BaseImpl.
                this.value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new Api28Impl(24) : new BaseImpl(25);
                return;
            }
            default: {
                this.value = new ArrayList<>();
                return;
            }
        }
    }

    /**
     * On Android R and newer the view goes into a ViewHandle whose view field is also set
     * directly; older versions get a plain ValueHolder.
     */
    public SessionHelper(View view) {
        this.type = 14;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewHandle handle = new ViewHandle(9, view);
            handle.view = view;
            this.value = handle;
        } else {
            this.value = new ValueHolder(9, view);
        }
    }

    /**
     * Rebuilds a Parcel from Base64 text, so readAlignedLong and readDimension consume its values
     * in the order they were written.
     */
    public SessionHelper(String encoded) {
        this.type = 5;
        Parcel parcel = Parcel.obtain();
        this.value = parcel;
        // Malformed input makes decode throw IllegalArgumentException.
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        parcel.unmarshall(bytes, 0, bytes.length);
        // Unmarshalling leaves the position at the end of the data, so without this rewind the
        // reads would not see the written values.
        parcel.setDataPosition(0);
    }

    /**
     * Starts a ContentInfo builder from the clip and source; setUri, setFlags, setExtras and build
     * then work on it.
     */
    public SessionHelper(ClipData clipData, int source) {
        this.type = 13;
        this.value = ContentInfoCalls.newBuilder(clipData, source);
    }

    /**
     * Maps the network's transports to labels in a fixed order: wifi (including Wi-Fi Aware),
     * ethernet, vpn, mobile, bluetooth, then satellite on VANILLA_ICE_CREAM and later.
     */
    public static ArrayList getTransportTypes(NetworkCapabilities capabilities) {
        ArrayList list = new ArrayList<>();
        // A null or offline network yields just ["none"]. Several labels can appear together, for
        // example "vpn" and "wifi". The list is never empty.
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                list.add("wifi");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                list.add("ethernet");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                list.add("vpn");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                list.add("mobile");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                list.add("bluetooth");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
                list.add("satellite");
            }
            // A network with internet but none of the listed transports gives ["other"].
            if (list.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                list.add("other");
            }
            if (list.isEmpty()) {
                list.add("none");
            }
            return list;
        }
        list.add("none");
        return list;
    }

    /**
     * Returns the process-wide instance, creating it on first call from the application context
     * rather than the caller's context; later calls ignore their context argument.
     */
    public static synchronized SessionHelper getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        SessionHelper sessionHelper;
        synchronized (SessionHelper.class) {
            sessionHelper = instance;
            if (sessionHelper == null) {
                sessionHelper = new SessionHelper(applicationContext);
                instance = sessionHelper;
            }
        }
        return sessionHelper;
    }

    /**
     * Sets the ephemeral browsing extra on the wrapped Intent and returns this, so calls can chain
     * before buildLauncher.
     */
    @Override
    public TabBuilder enableEphemeral() {
        ((Intent)((ExtendedRecord)this.value).data).putExtra("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", true);
        return this;
    }

    /**
     * Sends a remote call using the client's binder interface and a task completion wrapped in a
     * callback. Tag 1 writes an interface token, the callback binder, the credential request and
     * default metadata, then sends with code 6. Any other tag writes the callback binder and the
     * request's argument into the proxy's data parcel and transacts with code 2. The write order
     * must match what the receiving side reads.
     */
    @Override
    public void accept(Object client, Object completion) {
        switch (this.type) {
            case 1: {
                TaskCompletion task = (TaskCompletion)completion;
                CredentialRequest request = (CredentialRequest)this.value;
                com.google.android.gms.common.internal.a_2 gmsClient = (CredentialClient)client;
                CredentialCallback callback = new CredentialCallback(0, task);
                CredentialService service = (CredentialService)gmsClient.j();
                RequestMetadata metadata = MetadataFactory.defaults();
                CredentialServiceProxy proxy = (CredentialServiceProxy)service;
                Parcel parcel = Parcel.obtain();
                // The token goes first so the service side can check the interface before reading
                // the arguments.
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                int writerId = ParcelWriter.WRITER_ID;
                parcel.writeStrongBinder(callback);
                ParcelWriter.write(parcel, request);
                ParcelWriter.write(parcel, metadata);
                proxy.send(parcel, 6);
                return;
            }
            default: {
                FetchRequest request = (FetchRequest)this.value;
                com.google.android.gms.common.internal.a_2 gmsClient = (FetchClient)client;
                TaskCompletion task = (TaskCompletion)completion;
                FetchCallback callback = new FetchCallback(task);
                BinderProxy proxy = (CredentialBinder)gmsClient.j();
                String argument = request.argument;
                // Uses the proxy's own data parcel rather than a freshly obtained one.
                Parcel parcel = proxy.obtainData();
                int classId = FetchCodec.CLASS_ID;
                parcel.writeStrongBinder(callback);
                parcel.writeString(argument);
                proxy.transact(parcel, 2);
                return;
            }
        }
    }

    /**
     * Forwards to the builder from the (ClipData, int) constructor, as setFlags and setExtras also
     * do.
     */
    @Override
    public void setUri(Uri uri) {
        ContentInfoCalls.applyLinkUri((ContentInfo.Builder)this.value, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoCalls.applyFlags((ContentInfo.Builder)this.value, flags);
    }

    /**
     * Reads the next long from the decoded Parcel. A low field of 15 returns the value unchanged,
     * while 0x50 has low bits 16 and comes back as 0x51. At 63 the incremented 64 is ORed in above
     * the field, so 0x3F becomes 0x40 and 0x7F also becomes 0x40.
     */
    public long readAlignedLong() {
        int typeId = UnsignedLong.TYPE_ID;
        long packed = ((Parcel)this.value).readLong();
        // The low six bits are bumped by one once they reach 16.
        long lowBits = 0x3FL & packed;
        if (lowBits < 16L) {
            return packed;
        }
        return packed & ~0x3FL | lowBits + 1L;
    }

    /**
     * Reads a type byte: 1 and 2 each select their own unit constant, and any other byte gives 0.
     * When TimestampPart.matches reports the unit as matching 0, the method returns
     * TimestampValue.UNSPECIFIED without reading a float. The writer must have left the float out
     * in that case, or later reads will be misaligned.
     */
    public long readDimension() {
        long unit;
        Parcel parcel = (Parcel)this.value;
        byte unitType = parcel.readByte();
        if (unitType == 1) {
            unit = 0x100000000L;
        } else if (unitType == 2) {
            unit = 0x200000000L;
        } else {
            unit = 0L;
        }
        if (TimestampPart.matches(unit, 0L)) {
            return TimestampValue.UNSPECIFIED;
        }
        return UnitPacking.pack(unit, parcel.readFloat());
    }

    /**
     * Returns the adapter of the first entry whose target class is the given class or a supertype
     * of it, so list order decides between overlapping entries; null when none fits.
     */
    public synchronized Adapter getAdapterFor(Class type) {
        int size = ((ArrayList)this.value).size();
        for (int index = 0; index < size; index++) {
            AdapterEntry entry = (AdapterEntry)((ArrayList)this.value).get(index);
            if (entry.targetClass.isAssignableFrom(type)) {
                return entry.adapter;
            }
        }
        return null;
    }

    /**
     * Hands the LocationAvailability stored by the (LocationClient, LocationAvailability)
     * constructor to the listener.
     */
    @Override
    public void deliverAvailability(Object listener) {
        ((AvailabilityListener)listener).onAvailability((LocationAvailability)this.value);
    }

    /**
     * Logs the compressed profile diagnostic at debug level without touching value.
     */
    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * With settings of kind 0, uses a ValueHolder source when the availability check returns 0 and
     * a PlatformSource built with 1 otherwise. Null settings or any other kind get a
     * PlatformSource built with 0 on the application context.
     */
    public SourceHandle createProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SourceSettings settings = (SourceSettings)this.value;
        if (settings != null && settings.kind == 0) {
            PositionSource source;
            boolean servicesAvailable;
            try {
                servicesAvailable = ServiceAvailability.INSTANCE.checkAvailability(context, ServiceVersion.MIN_VERSION) == 0;
            }
            catch (Exception exception) {
                servicesAvailable = false;
            }
            if (servicesAvailable) {
                source = new ValueHolder(context);
            } else {
                source = new PlatformSource(context, 1);
            }
            return new SourceHandle(source);
        }
        return new SourceHandle(new PlatformSource(context.getApplicationContext(), 0));
    }

    /**
     * Maps the install result code to its name and logs it, then stores the code on the receiver.
     * Codes outside 1 to 8, 10 and 11 keep the empty message, so 9 logs an empty debug line.
     */
    @Override
    public void reportResult(int code, Object error) {
        String message = "";
        switch (code) {
            case 11: {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            case 10: {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 8: {
                message = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 7: {
                message = "RESULT_IO_EXCEPTION";
                break;
            }
            case 6: {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 5: {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 4: {
                message = "RESULT_NOT_WRITABLE";
                break;
            }
            case 3: {
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 2: {
                message = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 1: {
                message = "RESULT_INSTALL_SUCCESS";
            }
        }
        // Codes 6, 7 and 8 are logged as errors with the error object attached; all others go to
        // debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            // error is cast to Throwable, so for these codes it must be a Throwable or null.
            Log.e("ProfileInstaller", message, (Throwable)error);
        }
        ((ProfileInstallReceiver)this.value).setResultCode(code);
    }

    /**
     * Opens a read channel on the held descriptor. ParcelFileDescriptor reports a stat size of -1
     * for something that is not a regular file, such as a pipe or socket; in that case the
     * descriptor is closed and an exception is thrown. Otherwise the stream wrapping the
     * descriptor closes it when the channel is closed.
     */
    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor)this.value;
        if (descriptor.getStatSize() == -1L) {
            descriptor.close();
            throw new IllegalArgumentException("Not a file: ".concat(String.valueOf(descriptor)));
        }
        return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
    }

    /**
     * Fails the waiting permission result with the in-progress code and a message, with no details
     * object.
     */
    @Override
    public void reportPermissionInProgress() {
        ((PermissionResult)this.value).error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    /**
     * Logs the sink error, then posts a DispatchTask carrying it to the renderer's event handler.
     * With no handler, nothing beyond the log happens.
     */
    public void onAudioSinkError(Exception exception) {
        Logger.log("MediaCodecAudioRenderer", "Audio sink error", exception);
        EventDispatcher dispatcher = ((AudioRenderer)this.value).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new DispatchTask(dispatcher, exception, 8));
        }
    }

    /**
     * Clears every sign-in preference while holding both this instance's monitor and the store's
     * lock. apply writes to disk in the background, but the cleared values are visible in memory
     * at once.
     */
    public synchronized void clearPreferences() {
        SignInStore store = (SignInStore)this.value;
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.preferences.edit().clear().apply();
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Tries the named security providers in order, skipping any not installed, and returns the
     * first cipher the factory creates. If every attempt fails or neither provider is present, it
     * calls the factory with a null provider, and that call's exceptions reach the caller. For
     * example, with only AndroidOpenSSL installed and its attempt throwing, the result comes from
     * the null-provider call.
     */
    @Override
    public Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherProvider factory = (CipherProvider)this.value;
        String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList<>();
        int index = 0;
        for (int nameIndex = 0; nameIndex < providerNames.length; nameIndex++) {
            Provider provider = Security.getProvider(providerNames[nameIndex]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        int size = providers.size();
        Exception firstError = null;
        while (index < size) {
            Object entry = providers.get(index);
            index++;
            Provider provider = (Provider)entry;
            try {
                return factory.create(transformation, provider);
            }
            catch (Exception exception) {
                if (firstError == null) {
                    firstError = exception;
                }
            }
        }
        return factory.create(transformation, null);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoCalls.applyExtras((ContentInfo.Builder)this.value, bundle);
    }

    /**
     * Completes the permission result successfully with the given flag.
     */
    @Override
    public void setEnabled(boolean enabled) {
        ((PermissionResult)this.value).success(enabled);
    }
}
