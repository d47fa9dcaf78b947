package support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import B0.g_2;

import E8.D_2;
import F8.j_2;

import J4.Q_2;

import K4.z_2;

import N0.H_2;
import N0.d0_2;
import N0.f0_2;

import O0.O0_2;
import O0.o0_2;

import V.L_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewParent;

import app.alextran.immich.NativeImage;

import c0.r0_2;

import connectivity.ConnectivityApi;
import connectivity.NetworkInfo2;

import d4.F_2;
import d4.t_2;

import display.DisplayPlugin;

import app.download.ImagePlugin;
import app.download.FileFetchHandler;
import images.LocalImageHolder;
import app.download.FetchPlugin;
import images.LocalImageProvider;
import app.download.ImageFetchHandler;
import images.RemoteImageHolder;
import images.RemoteImageProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.Authenticator;
import java.net.CookieHandler;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k4.h_2;
import k4.i_2;
import k4.l;

import n.d_2;

import app.network2.AndroidNetworkInfo;

import network.AppAuthenticator;
import network.AppCookieHandler;
import network.DispatcherHolder;
import network.FetchCallback;
import network.OkHttpPlugin;

import okhttp3.Headers;

import p8.f;

import permission.PermissionApiHolder;
import permission.PermissionCallback;
import permission.PermissionHandler;
import permission.PermissionLazyHolder;

import q4.c_2;

import q9.E_2;
import q9.a0_2;

import r9.b_2;

import sync.LegacyFileHasher;
import sync.MediaCodecs;
import app.media.hash.MediaMethodHandler;
import sync.ModernFileHasher;
import sync.NativeSyncPlugin;
import sync.ObjectHolder;

import v2.n_2;

import worker.BackgroundWorkerFgHandler;
import worker.BackgroundWorkerFgHolder;
import worker.BackgroundWorkerFgProvider;
import worker.BackgroundWorkerLockApi;
import worker.BackgroundWorkerLockCodec;
import worker.BackgroundWorkerLockHandler;
import worker.BackgroundWorkerLockHolder;

/**
 * Abstract only because of its instance callbacks; every static helper can be called without a
 * subclass. Of the instance methods, onViewCaptured, getViewElevation and getViewCount have bodies
 * that do nothing or return 0, and all the others must be implemented.
 */
public abstract class AppSupport  {

    /**
     * Process-wide switch read by getDrawableSafely. It starts true, and in this class it is only
     * ever set to false, after loadThemedDrawable throws NoClassDefFoundError. Because it is
     * volatile, that change becomes visible to other threads without locking.
     */
    public static volatile boolean themedDrawableEnabled = true;
    public static g_2 sharedConfig;


    /**
     * Returns true for 0, 15, 255 and 33023 on every SDK level. 32768 is true only from SDK R (30)
     * upward, and 32783 is true on every level except P (28) and Q (29). Every other value gives
     * false. For example, 32783 gives false on an SDK 29 device and true on SDK 30.
     */
    public static boolean isApiFlagSupported(int flags) {
        if (flags == 15 || flags == 255) {
            return true;
        }
        if (flags == 32768) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        }
        if (flags == 32783) {
            int sdk = Build.VERSION.SDK_INT;
            return sdk < Build.VERSION_CODES.P || sdk > Build.VERSION_CODES.Q;
        }
        if (flags != 33023) {
            return flags == 0;
        }
        return true;
    }

    /**
     * With a theme, the context is replaced by a d_2 wrapper carrying that theme and a copy of the
     * theme's configuration before loading. With a null theme, the context is used as given. The
     * IllegalStateExceptions thrown here are among those getDrawableSafely catches and handles by
     * package.
     */
    public static Drawable loadThemedDrawable(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            d_2 wrapper = new d_2(context);
            wrapper.b = theme;
            Configuration configuration = theme.getResources().getConfiguration();
            if (wrapper.e != null) {
                throw new IllegalStateException("getResources() or getAssets() has already been called");
            }
            if (wrapper.d != null) {
                throw new IllegalStateException("Override configuration has already been set");
            }
            // A copy is stored, so later changes to the theme's own Configuration object do not
            // reach the wrapper.
            wrapper.d = new Configuration(configuration);
            context = wrapper;
        }
        return com.bumptech.glide.d_2.w(context, resId);
    }

    public abstract TransformationMethod wrapTransformation(TransformationMethod p0);

    public abstract void onSwipeEnabledChanged(boolean p0);

    public abstract void setLoadingFlag(boolean p0);

    public static String packString(Uri uri, String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(uri, "uri");
        return ":::" + filename + "::::::" + uri + ":::";
    }

    public abstract void onFontApplied(Typeface p0, boolean p1);

    /**
     * Appends .preferences_pb to the name before handing it to a.a_2.m, so "settings" becomes
     * "settings.preferences_pb".
     */
    public static final File getPreferencesFile(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        return a.a_2.m(context, name.concat(".preferences_pb"));
    }

    public static l readTableInfo(q4.a_2 connection, String tableName) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // The table name is placed between backticks in the SQL text rather than bound as a
        // parameter.
        c_2 columnStatement = connection.N("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            // The first L() call already moved to row one, hence the do-while. A table with no
            // rows from table_info, such as a missing table, gets MapsKt.emptyMap() instead.
            if (columnStatement.L()) {
                int nameIndex = Q_2.p(columnStatement, "name");
                int typeIndex = Q_2.p(columnStatement, "type");
                int notNullIndex = Q_2.p(columnStatement, "notnull");
                int primaryKeyIndex = Q_2.p(columnStatement, "pk");
                int defaultValueIndex = Q_2.p(columnStatement, "dflt_value");
                F8.g_2 columnBuilder = new F8.g_2();
                do {
                    String name = columnStatement.A(nameIndex);
                    String type = columnStatement.A(typeIndex);
                    // SQLite reports notnull as 0 or 1, and any nonzero value counts as true here.
                    boolean notNull = columnStatement.getLong(notNullIndex) != 0L;
                    // pk is the column's 1-based position in the primary key, or 0 for a column
                    // outside it.
                    int primaryKeyPosition = (int) columnStatement.getLong(primaryKeyIndex);
                    // A SQL NULL default stays Java null and is not turned into the text NULL.
                    String defaultValue = columnStatement.isNull(defaultValueIndex) ? null : columnStatement.A(defaultValueIndex);
                    columnBuilder.put(name, new i_2(primaryKeyPosition, 2, name, type, defaultValue, notNull));
                } while (columnStatement.L());
                columns = columnBuilder.b();
            } else {
                columns = MapsKt.emptyMap();
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Q_2.o(columnStatement, th);
            }
        }
        Q_2.o(columnStatement, null);

        c_2 foreignKeyStatement = connection.N("PRAGMA foreign_key_list(`" + tableName + "`)");
        j_2 foreignKeys;
        try {
            int idIndex = Q_2.p(foreignKeyStatement, "id");
            int seqIndex = Q_2.p(foreignKeyStatement, "seq");
            int tableIndex = Q_2.p(foreignKeyStatement, "table");
            int onDeleteIndex = Q_2.p(foreignKeyStatement, "on_delete");
            int onUpdateIndex = Q_2.p(foreignKeyStatement, "on_update");
            // z_2.T is given the statement first. reset() then rewinds it, so the while loop below
            // starts again from the first row.
            Iterable columnReferences = z_2.T(foreignKeyStatement);
            foreignKeyStatement.reset();
            j_2 foreignKeyBuilder = new j_2();
            while (foreignKeyStatement.L()) {
                // A foreign key over several columns returns one row per column, with seq 0, 1 and
                // so on. Only seq 0 rows create an entry, so such a key is added once.
                if (foreignKeyStatement.getLong(seqIndex) != 0L) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idIndex);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matchingReferences = new ArrayList<>();
                // The key's columns come from those columnReferences whose y equals this id, in
                // their existing order. For example, rows (id 0, seq 0) and (id 0, seq 1) give one
                // entry with two from columns taken from A and two to columns taken from B.
                for (Object reference : columnReferences) {
                    if (((h_2) reference).y == id) {
                        matchingReferences.add(reference);
                    }
                }
                int size = matchingReferences.size();
                int index = 0;
                while (index < size) {
                    h_2 reference = (h_2) matchingReferences.get(index);
                    index++;
                    fromColumns.add(reference.A);
                    toColumns.add(reference.B);
                }
                // The referenced table, on_delete and on_update are read from the seq 0 row only.
                foreignKeyBuilder.add(new k4.j_2(foreignKeyStatement.A(tableIndex), foreignKeyStatement.A(onDeleteIndex), foreignKeyStatement.A(onUpdateIndex), fromColumns, toColumns));
            }
            foreignKeys = a.a_2.c(foreignKeyBuilder);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Q_2.o(foreignKeyStatement, th);
            }
        }
        Q_2.o(foreignKeyStatement, null);

        c_2 indexStatement = connection.N("PRAGMA index_list(`" + tableName + "`)");
        j_2 indices;
        try {
            int nameIndex = Q_2.p(indexStatement, "name");
            int originIndex = Q_2.p(indexStatement, "origin");
            int uniqueIndex = Q_2.p(indexStatement, "unique");
            // Index data is optional. If index_list lacks the name, origin or unique column,
            // indices becomes null instead of an empty or partial list.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                indices = null;
            } else {
                j_2 indexBuilder = new j_2();
                boolean allIndicesRead = true;
                while (indexStatement.L()) {
                    // Origin c marks indices made by CREATE INDEX. Indices from UNIQUE or PRIMARY
                    // KEY constraints (origins u and pk) are skipped.
                    if (!"c".equals(indexStatement.A(originIndex))) {
                        continue;
                    }
                    // The unique flag counts only when the column holds exactly 1.
                    k4.k index = z_2.U(connection, indexStatement.A(nameIndex), indexStatement.getLong(uniqueIndex) == 1L);
                    // If z_2.U cannot describe even one index, the whole index result becomes
                    // null; a partial list is never returned.
                    if (index == null) {
                        allIndicesRead = false;
                        break;
                    }
                    indexBuilder.add(index);
                }
                indices = allIndicesRead ? a.a_2.c(indexBuilder) : null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Q_2.o(indexStatement, th);
            }
        }
        Q_2.o(indexStatement, null);
        return new l(tableName, columns, foreignKeys, indices);
    }

    /**
     * Initialization of the shared HTTP state in DispatcherHolder happens at most once per
     * process. The u9.a_2.y assignment, the channel bindings and the plugin registrations run on
     * every call, for the engine passed in. Each channel name pairs with a codec from a lazily
     * created holder and a handler object; the same messenger serves all of them.
     */
    public static void configureFlutterChannels(Context context, f8.c_2 engine) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(engine, "flutterEngine");
        DispatcherHolder dispatcherHolder = DispatcherHolder.instance;
        // The unsynchronized read lets later calls skip the lock. The second read inside
        // synchronized stops two threads that both saw false from running the setup twice.
        if (!DispatcherHolder.initialized) {
            synchronized (dispatcherHolder) {
                if (!DispatcherHolder.initialized) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    DispatcherHolder.appContext = applicationContext;
                    // All persisted network settings below come from this private
                    // SharedPreferences file.
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("immich.ssl", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    DispatcherHolder.prefs = sharedPreferences;
                    // A missing client certificate entry leaves clientCert null.
                    DispatcherHolder.clientCert = sharedPreferences.getString("immich.client_cert", null);
                    FetchCallback fetchCallback = DispatcherHolder.fetchCallback;
                    SharedPreferences sharedPreferences2 = DispatcherHolder.prefs;
                    // prefs was assigned just above, so this check cannot fire here. It mirrors a
                    // lateinit read and would throw UninitializedPropertyAccessException if prefs
                    // were null.
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    fetchCallback.init(sharedPreferences2);
                    // System.setProperty changes http.agent for the whole JVM. setDefault also
                    // replaces the process-wide Authenticator and CookieHandler, so every java.net
                    // connection in the process is affected, not only this engine's.
                    System.setProperty("http.agent", "immich-android/3.4.2");
                    Authenticator.setDefault(new AppAuthenticator());
                    CookieHandler.setDefault(new AppCookieHandler());
                    SharedPreferences sharedPreferences3 = DispatcherHolder.prefs;
                    if (sharedPreferences3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // Headers are stored as a JSON object mapping strings to strings, and each
                    // entry becomes one header in map iteration order. When the key is absent,
                    // DispatcherHolder.headers keeps whatever value it already had.
                    String headersJson = sharedPreferences3.getString("immich.request_headers", null);
                    if (headersJson != null) {
                        b_2 jsonCodec = b_2.d;
                        jsonCodec.getClass();
                        Map map = (Map) jsonCodec.a(headersJson, new E_2(a0_2.a, a0_2.a));
                        Headers.Builder builder = new Headers.Builder();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            builder.add((String) entry.getKey(), (String) entry.getValue());
                        }
                        DispatcherHolder.headers = builder.build();
                    }
                    SharedPreferences sharedPreferences4 = DispatcherHolder.prefs;
                    if (sharedPreferences4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // When the key is absent, setServerUrls is not called. Otherwise the JSON
                    // array is decoded and handed over as one list.
                    String serverUrlsJson = sharedPreferences4.getString("immich.server_urls", null);
                    if (serverUrlsJson != null) {
                        FetchCallback fetchCallback2 = DispatcherHolder.fetchCallback;
                        b_2 jsonCodec = b_2.d;
                        jsonCodec.getClass();
                        fetchCallback2.setServerUrls((List) jsonCodec.a(serverUrlsJson, new q9.c_2(a0_2.a)));
                    }
                    // The HTTP cache lives at <cacheDir>/okhttp/api. No mkdirs call is made here,
                    // unlike the cronet directory below.
                    File apiCacheDir = new File(new File(context.getCacheDir(), "okhttp"), "api");
                    DispatcherHolder.cache = DispatcherHolder.createCache(apiCacheDir);
                    File cronetDir = new File(context.getCacheDir(), "cronet");
                    // The result of mkdirs() is ignored, so an existing directory is accepted.
                    cronetDir.mkdirs();
                    DispatcherHolder.cronetDir = cronetDir;
                    DispatcherHolder.cronetEngine = DispatcherHolder.buildCronetEngine();
                    // Set only after every other field is assigned. An exception from any earlier
                    // step leaves it false, so the next call runs the whole block again.
                    DispatcherHolder.initialized = true;
                }
            }
        }
        // Runs on every call, even when initialization was skipped, and re-points u9.a_2.y at
        // DispatcherHolder.createDataSourceFactory.
        u9.a_2.y = new A.d_2(1, DispatcherHolder.instance, DispatcherHolder.class, "createDataSourceFactory",
                "createDataSourceFactory(Ljava/util/Map;)Landroidx/media3/datasource/DataSource$Factory;", 0, 0, 4);
        engine.d.c(new OkHttpPlugin());
        // The engine's messenger is read once and used for every channel bound below.
        f messenger = (com.google.android.material.datepicker.h_2) engine.c.D;
        Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
        // One BackgroundWorkerLockApi instance serves both the lock and unlock channels and is
        // also registered as a plugin at the end.
        BackgroundWorkerLockApi lockApi = new BackgroundWorkerLockApi(context);
        BackgroundWorkerLockHolder.instance.getClass();
        kotlin.Lazy lockCodec;
        // Intrinsics.stringPlus(name, "") returns the name unchanged, so each channel is keyed by
        // the literal string. The lazy codec is captured once and its getValue() reused for the
        // API's other channels.
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.BackgroundWorkerLockApi.lock", ""),
                (p8.l) (lockCodec = BackgroundWorkerLockCodec.codec).getValue(), null).T(new BackgroundWorkerLockHandler(lockApi, 0));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.BackgroundWorkerLockApi.unlock", ""),
                (p8.l) lockCodec.getValue(), null).T(new BackgroundWorkerLockHandler(lockApi, 1));
        ObjectHolder syncApi;
        NativeSyncPlugin syncPlugin;
        // Picks ModernFileHasher only on SDK R or later and only when Z0.b_2.y() is at least 1;
        // otherwise LegacyFileHasher is used. The chosen object backs every NativeSyncApi channel
        // as syncApi and is registered as syncPlugin at the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Z0.b_2.y() >= 1) {
            ModernFileHasher modernHasher = new ModernFileHasher(context);
            syncApi = modernHasher;
            syncPlugin = modernHasher;
        } else {
            LegacyFileHasher legacyHasher = new LegacyFileHasher(context);
            syncApi = legacyHasher;
            syncPlugin = legacyHasher;
        }
        PermissionHandler permissionHandler = new PermissionHandler(context);
        ObjectHolder.instance.getClass();
        // Obtained once and shared. getAssetsCountSince, hashAssets, getTrashedAssets and
        // getCloudIdForAssetIds receive this queue, and the other NativeSyncApi channels pass
        // null.
        com.google.gson.internal.f taskQueue = messenger.c();
        // Each MediaMethodHandler gets the same syncApi plus a distinct integer. The thirteen
        // handlers here use each value from 0 to 12 exactly once.
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.shouldFullSync", ""), MediaCodecs.codec(), null)
                .T(new MediaMethodHandler(syncApi, 5));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.getMediaChanges", ""), MediaCodecs.codec(), null)
                .T(new MediaMethodHandler(syncApi, 9));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.checkpointSync", ""), MediaCodecs.codec(), null)
                .T(new MediaMethodHandler(syncApi, 10));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.clearSyncCheckpoint", ""), MediaCodecs.codec(),
                null).T(new MediaMethodHandler(syncApi, 11));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.getAssetIdsForAlbum", ""), MediaCodecs.codec(),
                null).T(new MediaMethodHandler(syncApi, 12));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.getAlbums", ""), MediaCodecs.codec(), null)
                .T(new MediaMethodHandler(syncApi, 0));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.getAssetsCountSince", ""), MediaCodecs.codec(), taskQueue)
                .T(new MediaMethodHandler(syncApi, 1));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.getAssetsForAlbum", ""), MediaCodecs.codec(), null)
                .T(new MediaMethodHandler(syncApi, 2));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.hashAssets", ""), MediaCodecs.codec(), taskQueue)
                .T(new MediaMethodHandler(syncApi, 3));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.cancelHashing", ""), MediaCodecs.codec(), null)
                .T(new MediaMethodHandler(syncApi, 4));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.cancelSync", ""), MediaCodecs.codec(), null)
                .T(new MediaMethodHandler(syncApi, 6));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.getTrashedAssets", ""), MediaCodecs.codec(), taskQueue)
                .T(new MediaMethodHandler(syncApi, 7));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.restoreFromTrashById", ""), MediaCodecs.codec(),
                null).T(new MediaMethodHandler(syncApi, 8));
        // getCloudIdForAssetIds is the one NativeSyncApi channel handled by b3.c_2 instead of a
        // MediaMethodHandler.
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.NativeSyncApi.getCloudIdForAssetIds", ""), MediaCodecs.codec(),
                taskQueue).T(new b3.c_2(syncApi));
        PermissionApiHolder.instance.getClass();
        kotlin.Lazy permissionCodec;
        // The four PermissionApi channels share one PermissionHandler, which is also registered as
        // a plugin at the end.
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.PermissionApi.isIgnoringBatteryOptimizations", ""),
                (p8.l) (permissionCodec = PermissionLazyHolder.codec).getValue(), null).T(new PermissionCallback(permissionHandler, 0));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.PermissionApi.hasManageMediaPermission", ""),
                (p8.l) permissionCodec.getValue(), null).T(new PermissionCallback(permissionHandler, 1));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.PermissionApi.requestManageMediaPermission", ""),
                (p8.l) permissionCodec.getValue(), null).T(new PermissionCallback(permissionHandler, 2));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.PermissionApi.manageMediaPermission", ""),
                (p8.l) permissionCodec.getValue(), null).T(new PermissionCallback(permissionHandler, 3));
        // One FetchPlugin backs the three LocalImageApi channels: requestImage, cancelRequest and
        // getThumbhash, with handler integers 0, 1 and 2.
        LocalImageHolder localImageHolder = LocalImageProvider.instance;
        FetchPlugin localImagePlugin = new FetchPlugin(context);
        localImageHolder.getClass();
        kotlin.Lazy localImageCodec;
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.LocalImageApi.requestImage", ""),
                (p8.l) (localImageCodec = LocalImageHolder.codec).getValue(), null).T(new FileFetchHandler(localImagePlugin, 0));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.LocalImageApi.cancelRequest", ""), (p8.l) localImageCodec.getValue(),
                null).T(new FileFetchHandler(localImagePlugin, 1));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.LocalImageApi.getThumbhash", ""), (p8.l) localImageCodec.getValue(),
                null).T(new FileFetchHandler(localImagePlugin, 2));
        // One ImagePlugin backs the RemoteImageApi channels. requestImage and cancelRequest use
        // ImageFetchHandler, while clearCache uses a V.z_2.
        RemoteImageHolder remoteImageHolder = RemoteImageProvider.instance;
        ImagePlugin imagePlugin = new ImagePlugin(context);
        remoteImageHolder.getClass();
        kotlin.Lazy remoteImageCodec;
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.RemoteImageApi.requestImage", ""),
                (p8.l) (remoteImageCodec = RemoteImageHolder.codec).getValue(), null).T(new ImageFetchHandler(imagePlugin, 0));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.RemoteImageApi.cancelRequest", ""), (p8.l) remoteImageCodec.getValue(),
                null).T(new ImageFetchHandler(imagePlugin, 1));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.RemoteImageApi.clearCache", ""), (p8.l) remoteImageCodec.getValue(),
                null).T(new V.z_2(11, imagePlugin));
        // One S1.k instance backs all five BackgroundWorkerFgHostApi channels.
        // wasLaunchedInBackground uses V.z_2 instead of BackgroundWorkerFgHandler.
        BackgroundWorkerFgHolder backgroundWorkerFgHolder = BackgroundWorkerFgProvider.instance;
        S1.k backgroundWorkerFgApi = new S1.k(context, 1);
        backgroundWorkerFgHolder.getClass();
        kotlin.Lazy backgroundWorkerFgCodec;
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.BackgroundWorkerFgHostApi.enable", ""),
                (p8.l) (backgroundWorkerFgCodec = BackgroundWorkerFgHolder.codec).getValue(), null).T(new BackgroundWorkerFgHandler(backgroundWorkerFgApi, 0));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.BackgroundWorkerFgHostApi.saveNotificationMessage", ""),
                (p8.l) backgroundWorkerFgCodec.getValue(), null).T(new BackgroundWorkerFgHandler(backgroundWorkerFgApi, 1));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.BackgroundWorkerFgHostApi.configure", ""),
                (p8.l) backgroundWorkerFgCodec.getValue(), null).T(new BackgroundWorkerFgHandler(backgroundWorkerFgApi, 2));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.BackgroundWorkerFgHostApi.disable", ""),
                (p8.l) backgroundWorkerFgCodec.getValue(), null).T(new BackgroundWorkerFgHandler(backgroundWorkerFgApi, 3));
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.BackgroundWorkerFgHostApi.wasLaunchedInBackground", ""),
                (p8.l) backgroundWorkerFgCodec.getValue(), null).T(new V.z_2(7, backgroundWorkerFgApi));
        ConnectivityApi connectivityApi = NetworkInfo2.instance;
        AndroidNetworkInfo androidNetworkInfo = new AndroidNetworkInfo(context);
        connectivityApi.getClass();
        // messenger.c() is called again here rather than reusing taskQueue.
        com.google.gson.internal.f connectivityQueue = messenger.c();
        new C7.j_2(messenger, Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.ConnectivityApi.getCapabilities", ""),
                (p8.l) ConnectivityApi.codec.getValue(), connectivityQueue).T(new A8.b_2(7, androidNetworkInfo));
        // Plugins are added after all channels are bound, in this order: DisplayPlugin, lockApi,
        // the chosen hasher, then permissionHandler. OkHttpPlugin was added before the channels.
        engine.d.c(new DisplayPlugin());
        engine.d.c(lockApi);
        engine.d.c(syncPlugin);
        engine.d.c(permissionHandler);
    }

    /**
     * Returns pointer, width, height and rowBytes as Long values, the last three read from
     * imageInfo in that order. The bitmap passed in must not be used afterwards. If it was already
     * ARGB_8888, it is the same object and is recycled in finally; otherwise ensureArgb8888
     * already recycled it after copying.
     */
    public static final Map toMap(Bitmap bitmap, int orientation) throws IOException {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Bitmap argbBitmap = ensureArgb8888(bitmap);
        try {
            int[] imageInfo = new int[3];
            long pointer = NativeImage.rotate(argbBitmap, orientation, imageInfo);
            // A zero pointer signals failure. The finally block still recycles the bitmap before
            // the IOException leaves.
            if (pointer == 0L) {
                throw new IOException("native rotate failed for orientation " + orientation);
            }
            return MapsKt.mapOf(new kotlin.Pair[] {
                    new kotlin.Pair("pointer", Long.valueOf(pointer)),
                    new kotlin.Pair("width", Long.valueOf(imageInfo[0])),
                    new kotlin.Pair("height", Long.valueOf(imageInfo[1])),
                    new kotlin.Pair("rowBytes", Long.valueOf(imageInfo[2])) });
        } finally {
            if (!argbBitmap.isRecycled()) {
                argbBitmap.recycle();
            }
        }
    }

    /**
     * Rounds half up through Math.round, so 2.5 gives 3 and -2.5 gives -2. Values outside int
     * range clamp, so 3.0e9 gives Integer.MAX_VALUE. Infinities hit the same clamps, and only NaN
     * throws.
     */
    public static int roundDoubleToInt(double d) {
        if (Double.isNaN(d)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (d > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (d < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // Thanks to the clamps above, the long from Math.round is within int range, so the cast
        // cannot wrap.
        return (int) Math.round(d);
    }

    /**
     * Math.round(float) already saturates at the int bounds, so no clamp is written. NaN is
     * rejected because Math.round would turn it into 0.
     */
    public static int roundFloatToInt(float f) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(f);
    }

    /**
     * Math.round(double) saturates at the long bounds. NaN is rejected for the same reason as
     * above.
     */
    public static long roundDoubleToLong(double d) {
        if (Double.isNaN(d)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(d);
    }

    /** The typed lookup of SDK 33+: a value of another type gives null. */
    public static Object getParcelable(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }

    /**
     * Returns the same object when the bitmap is already ARGB_8888. Otherwise it makes an
     * immutable copy (the false argument) and recycles the original before checking the copy. If
     * the copy fails, the original is already recycled when the IOException is thrown.
     */
    public static final Bitmap ensureArgb8888(Bitmap bitmap) throws IOException {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Bitmap.Config config = bitmap.getConfig();
        Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
        if (config == argb8888) {
            return bitmap;
        }
        Bitmap copy = bitmap.copy(argb8888, false);
        bitmap.recycle();
        if (copy != null) {
            return copy;
        }
        throw new IOException("could not convert bitmap to ARGB_8888");
    }

    /**
     * Parses base-10 text as an unsigned 32-bit value wrapped in D8.q_2, or returns null. One
     * leading '+' is allowed. An empty string, a lone '+', a '-', any other non-digit, or a value
     * above 4294967295 gives null. For example, "+42" gives 42.
     */
    public static final D8.q_2 parseUnsignedInt(String str) {
        androidx.glance.appwidget.protobuf.a0_2.i(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char first = str.charAt(0);
        int index;
        // Any first character that sorts below '0' is treated as a sign position. Only '+'
        // followed by more text is accepted, and index 1 skips it. A first character above '9'
        // goes to the digit loop and fails there.
        if (Intrinsics.compare(first, 48) < 0) {
            index = 1;
            if (length == 1 || first != '+') {
                return null;
            }
        } else {
            index = 0;
        }
        // Overflow guard: the first limit is a cheap bound, the exact one is computed on demand.
        int limit = 119304647;
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // Before each multiply, result must not exceed the limit. On the first overshoot,
            // limit becomes Integer.divideUnsigned(-1, 10) = 429496729, the largest unsigned value
            // that can be multiplied by 10 without wrapping. Passing that exact limit returns
            // null.
            if (Integer.compareUnsigned(result, limit) > 0) {
                if (limit != 119304647) {
                    return null;
                }
                limit = Integer.divideUnsigned(-1, 10);
                if (Integer.compareUnsigned(result, limit) > 0) {
                    return null;
                }
            }
            // The multiply cannot wrap after the check, but adding the digit can. For
            // "4294967296", result 429496729 gives shifted 4294967290; adding 6 wraps to 0, which
            // compares below shifted, so null is returned. "4294967295" ends at 4294967295 and is
            // accepted.
            int shifted = result * 10;
            result = digit + shifted;
            if (Integer.compareUnsigned(result, shifted) < 0) {
                return null;
            }
        }
        return new D8.q_2(result);
    }

    public static kotlin.Pair unpackString(String packedString) {
        Intrinsics.checkNotNullParameter(packedString, "packedString");
        // Both groups are lazy, and [\s\S] also matches line breaks, so a filename may span lines.
        // The first group ends at the first run of six colons.
        Pattern pattern = Pattern.compile(":::([\\s\\S]*?)::::::([\\s\\S]*?):::");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(packedString);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        a9.k match = z_2.h(matcher, 0, packedString);
        // Requires three entries from match.a(), of which items 1 and 2 are read as the filename
        // and the Uri text.
        if (match != null && match.a().size() == 3) {
            String filename = (String) ((D_2) match.a()).get(1);
            Uri uri = Uri.parse((String) ((D_2) match.a()).get(2));
            String scheme = uri != null ? uri.getScheme() : null;
            return new kotlin.Pair(filename, scheme != null && scheme.length() > 0 ? uri : null);
        }
        // Non-matching input and input whose match.a() is not size 3 both reach this plain Uri
        // parse.
        Uri uri = Uri.parse(packedString);
        String scheme = uri != null ? uri.getScheme() : null;
        if (scheme != null && scheme.length() > 0) {
            return new kotlin.Pair(null, uri);
        }
        return new kotlin.Pair(packedString, null);
    }

    /**
     * Fills each %s in turn with lenientToString of the next argument. Extra arguments go into a
     * trailing bracketed list, and extra %s markers stay as text. ("a %s b", 1, 2) gives "a 1 b
     * [2]", and ("%s and %s", "x") gives "x and %s". Only %s is recognised; other % sequences are
     * copied unchanged.
     */
    public static String lenientFormat(String template, Object... args) {
        int length = args.length;
        int templateLength = template.length();
        // The initial capacity is the template length plus 16 characters per argument; the builder
        // grows if that is too small.
        StringBuilder sb = new StringBuilder(templateLength + length * 16);
        int argIndex = 0;
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            // The search resumes after the previous placeholder, so text inserted from an argument
            // is never scanned for %s.
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            sb.append(template, templateStart, placeholder);
            sb.append(lenientToString(args[argIndex]));
            templateStart = placeholder + 2;
            argIndex++;
        }
        // Copies the rest of the template after the last placeholder that was filled.
        sb.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets.
        if (argIndex < argCount) {
            String separator = " [";
            while (argIndex < args.length) {
                sb.append(separator);
                sb.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Never lets a toString() failure escape. An Exception from toString() is logged at WARNING
     * under the logger name com.google.common.base.Strings. The result is then built from '<', the
     * class@hexIdentityHash text, " threw ", the exception class name and '>'. Errors are not
     * caught.
     */
    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String name = o.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(o));
            int nameLength = name.length();
            int hashLength = String.valueOf(hash).length();
            String objectString = new StringBuilder(nameLength + 1 + hashLength).append(name).append("@").append(hash).toString();
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(objectString), e);
            String exceptionName = e.getClass().getName();
            // The 8 covers '<' plus " threw ", and the extra 1 in the capacity below is the
            // closing '>'.
            int prefixLength = objectString.length() + 8;
            int exceptionNameLength = exceptionName.length();
            StringBuilder builder = new StringBuilder(prefixLength + exceptionNameLength + 1);
            X5.a_2.r(builder, "<", objectString, " threw ", exceptionName);
            return builder.append(">").toString();
        }
    }

    /**
     * flags carries three bits per argument: handleAnchor in bits 1-3, alignment in 4-6 and
     * content in 7-9. Where a group is zero, the argument is checked with the composer and the
     * group records 4, 32 or 256 when changed, or 2, 16 or 128 when unchanged.
     */
    public static final void handlePopup(V.l handleAnchor, o0.d_2 alignment, k0.d_2 content, c0.r_2 composer, int flags) {
        composer.Y(-1090171650);
        int dirty;
        if ((flags & 6) == 0) {
            // Bit 3 (value 8) selects composer.h instead of composer.f for checking handleAnchor.
            dirty = (((flags & 8) == 0 ? composer.f(handleAnchor) : composer.h(handleAnchor)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.f(alignment) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each group, and 146 is 2 | 16 | 128, meaning all
        // three are unchanged. composer.N gets bit 0 and whether anything changed. When it returns
        // false, composer.Q() runs instead of the body.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            // invalid is 1 when alignment was marked changed (32), when handleAnchor was marked
            // changed (4), or when bit 3 is set and composer.f(handleAnchor) is true.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.f(handleAnchor)) ? 0 : 1);
            Object positionProvider = composer.K();
            // The stored V.k is reused unless invalid is set or the slot still holds c0.m_2.a. In
            // either of those cases a new V.k is built and stored with g0.
            if (invalid != 0 || positionProvider == c0.m_2.a) {
                positionProvider = new V.k(alignment, handleAnchor);
                composer.g0(positionProvider);
            }
            // dirty << 3 & 0x1c00 moves content's group from bits 7-9 to bits 10-12, its position
            // as the fourth argument to o1.j_2.a. 0x180 fills the group of the o1.r_2 argument.
            o1.j_2.a((V.k) positionProvider, null, new o1.r_2(false, o1.s_2.Inherit, false), content, composer, dirty << 3 & 0x1c00 | 0x180, 2);
        } else {
            composer.Q();
        }
        // When composer.r() returns a scope, its d field receives a B.g_2 holding the same four
        // arguments.
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new B.g_2(handleAnchor, alignment, content, flags, 4);
        }
    }

    /**
     * Argument groups follow handlePopup's layout: handleAnchor bits 1-3, isStartHandle 4-6,
     * direction 7-9, handlesCrossed 10-12, size 13-15, extent 16-18 and modifier 19-21. The
     * function picks an alignment side, remembers a pointer handler, and delegates to handlePopup
     * with a V.f content.
     */
    public static final void drawHandle(V.l handleAnchor, boolean isStartHandle, j1.j_2 direction, boolean handlesCrossed, long size,
            float extent, o0.q_2 modifier, c0.r_2 composer, int flags) {
        composer.Y(-466280168);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? composer.f(handleAnchor) : composer.h(handleAnchor)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.g(isStartHandle) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            // direction is compared by its ordinal, not by identity.
            dirty |= composer.d(direction.ordinal()) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.g(handlesCrossed) ? 2048 : 1024;
        }
        // size is never checked. 0x2000 marks it unchanged whenever the caller left its group
        // empty.
        if ((flags & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= composer.f(modifier) ? 1048576 : 524288;
        }
        long resolvedSize;
        // 0x82493 keeps bit 0 and the low bit of every tracked group, and 533650 is 0x82492,
        // meaning all six tracked arguments are unchanged. extent has no bits in the mask, so it
        // never forces the body to run.
        if (composer.N(dirty & 1, (0x82493 & dirty) != 533650)) {
            composer.S();
            int defaultsDirty;
            // Unless bit 0 of flags is set while composer.x() is false, size is replaced by the
            // fixed constant below. Both branches clear the size group (0xe000) from dirty.
            if ((flags & 1) != 0 && !composer.x()) {
                composer.Q();
                defaultsDirty = dirty & ~0xe000;
            } else {
                defaultsDirty = dirty & ~0xe000;
                size = 9205357640488583168L;
            }
            composer.q();
            boolean alignEnd;
            // A start handle aligns to the end in Ltr when not crossed, or in Rtl when crossed; an
            // end handle takes the opposite. For example, an end handle in Ltr that is not crossed
            // gives false and o0.a_2.a.
            if (isStartHandle) {
                alignEnd = direction == j1.j_2.Ltr && !handlesCrossed || direction == j1.j_2.Rtl && handlesCrossed;
            } else {
                alignEnd = !(direction == j1.j_2.Ltr && !handlesCrossed || direction == j1.j_2.Rtl && handlesCrossed);
            }
            o0.f alignment = alignEnd ? o0.a_2.b : o0.a_2.a;
            // anchorFlags keeps only handleAnchor's group. It is passed to handlePopup, which
            // skips its own check of that argument when the group is nonzero.
            int anchorFlags = defaultsDirty & 0xe;
            // Because | does not short-circuit, composer.g(alignEnd) is called on every pass,
            // whatever the other terms give.
            boolean invalid = (anchorFlags == 4 || (defaultsDirty & 8) != 0 && composer.h(handleAnchor)) | (defaultsDirty & 0x70) == 32 | composer.g(alignEnd);
            Object pointerHandler = composer.K();
            if (invalid || pointerHandler == c0.m_2.a) {
                pointerHandler = new V.a_2(handleAnchor, isStartHandle, alignEnd);
                composer.g0(pointerHandler);
            }
            o0.q_2 handleModifier = V0.k.a(modifier, false, (kotlin.jvm.functions.Function1) pointerHandler);
            O0_2 localValue = (O0_2) composer.j(o0_2.s);
            // The 0x180 bits fill content's group, so handlePopup does not check the freshly built
            // content itself. resolvedSize records the size actually used, for the scope below.
            handlePopup(handleAnchor, alignment, k0.e_2.e(1365123137, new V.f(localValue, resolvedSize = size, alignEnd, handleModifier, handleAnchor), composer), composer, anchorFlags | 0x180);
        } else {
            composer.Q();
            resolvedSize = size;
        }
        // When the body ran, the stored V.b_2 gets resolvedSize, which may be the replaced default
        // rather than the caller's size.
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new V.b_2(handleAnchor, isStartHandle, direction, handlesCrossed, resolvedSize, extent, modifier, flags);
        }
    }

    /**
     * Builds the three groups for modifier, provider and reversed. Only modifier's check is
     * skipped when the caller already set its group; provider and reversed are always checked. The
     * skip rule matches handlePopup's 0x93 against 146.
     */
    public static final void defaultHandle(o0.q_2 modifier, kotlin.jvm.functions.Function0 provider, boolean reversed, c0.r_2 composer, int flags) {
        composer.Y(2111672474);
        int dirty = ((flags & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | flags : flags) | (composer.h(provider) ? 32 : 16) | (composer.g(reversed) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            F.c_2.a(composer, o0.a_2.a(androidx.compose.foundation.layout.c_2.h(modifier, L_2.a, L_2.b), new V.h_2(provider, reversed)));
        } else {
            composer.Q();
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new V.c_2(modifier, provider, reversed, flags);
        }
    }

    /**
     * Searches upward for the nearest node that is an S0.a_2 with bit 0x80000 in A_3. It first
     * walks this node's own chain through C_3, then each parent layout node's chain. Only the
     * first match is called. A suspended call returns COROUTINE_SUSPENDED so the caller resumes
     * later; otherwise kotlin.Unit.INSTANCE is returned.
     */
    public static final Object visitAncestors(N0.k node, kotlin.jvm.functions.Function0 actionHandler, kotlin.coroutines.Continuation continuation) {
        o0.p_2 modifierNode = (o0.p_2) node;
        boolean attached = modifierNode.y.L;
        // An unattached node returns kotlin.Unit.INSTANCE without any search.
        if (attached) {
            if (!attached) {
                K0.a_2.b("visitAncestors called on an unattached node");
            }
            o0.p_2 current = modifierNode.y.C_3;
            // The search starts at the node after this one in its own chain (y.C_3) and at the
            // layout node that holds it.
            H_2 layoutNode = N0.f.u(node);
            while (true) {
                o0.p_2 found = null;
                search: {
                    if (layoutNode != null) {
                        // The layout node's combined bits (b0.g.B) let a chain with no 0x80000
                        // member be skipped without visiting each node.
                        if ((layoutNode.b0.g.B & 0x80000) != 0) {
                            for (; current != null; current = current.C_3) {
                                if ((current.A_3 & 0x80000) != 0) {
                                    found = current;
                                    e0.e_2 pending = null;
                                    while (found != null) {
                                        if (found instanceof S0.a_2) {
                                            break search;
                                        }
                                        // A delegating N0.l is opened. With exactly one matching
                                        // child in its N-to-D list, the loop continues on that
                                        // child. With two or more, all matches go to pending,
                                        // which starts with 16 slots.
                                        if ((found.A_3 & 0x80000) != 0 && found instanceof N0.l) {
                                            o0.p_2 child = ((N0.l) found).N;
                                            int matchCount = 0;
                                            for (; child != null; child = child.D) {
                                                if ((child.A_3 & 0x80000) != 0) {
                                                    if (++matchCount == 1) {
                                                        found = child;
                                                    } else {
                                                        if (pending == null) {
                                                            pending = new e0.e_2(new o0.p_2[16]);
                                                        }
                                                        if (found != null) {
                                                            pending.c(found);
                                                            found = null;
                                                        }
                                                        pending.c(child);
                                                    }
                                                }
                                            }
                                            if (matchCount == 1) {
                                                continue;
                                            }
                                        }
                                        // N0.f.e(pending) supplies the next candidate, and the
                                        // scan of this chain moves on when it yields null.
                                        found = N0.f.e(pending);
                                    }
                                }
                            }
                        }
                        // After the chain at this level is scanned, the search climbs to the
                        // parent layout node and restarts at its chain head f_2. With no parent,
                        // current becomes null, and the next pass leaves the block with found
                        // still null.
                        layoutNode = layoutNode.v();
                        if (layoutNode != null) {
                            d0_2 nodeChain = layoutNode.b0;
                            if (nodeChain != null) {
                                current = nodeChain.f_2;
                                continue;
                            }
                        }
                        current = null;
                        continue;
                    }
                }
                // A null here means no matching ancestor exists, so nothing is called and Unit is
                // returned.
                S0.a_2 ancestor = (S0.a_2) found;
                if (ancestor == null) {
                    break;
                }
                f0_2 coordinator = N0.f.t(node);
                // The ancestor receives this node's coordinator plus a D4.j_2 that wraps
                // actionHandler together with that same coordinator.
                Object result = ancestor.B(coordinator, new D4.j_2(7, actionHandler, coordinator), continuation);
                if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds a Bundle from key-value pairs by testing each value's runtime type in a fixed order.
     * A later pair with the same key overwrites the earlier one, because Bundle put methods
     * replace entries. An unsupported type throws IllegalArgumentException naming the type and
     * key, and the partly filled bundle is discarded.
     */
    public static final Bundle toBundle(kotlin.Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (kotlin.Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is stored as a null String entry, so the key exists but holds nothing.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, ((Character) value).charValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                // Object arrays dispatch on the array's component type, not on its elements.
                // String[] is tested before CharSequence[] because String implements CharSequence.
                // An Integer[] is stored whole through putSerializable.
                Class<?> componentType = value.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(key, (Serializable) value);
                } else {
                    throw new IllegalArgumentException("Illegal value array type " + componentType.getCanonicalName() + " for key \"" + key + '\"');
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else {
                // A value that matches none of the earlier branches and is not a SizeF is rejected
                // here.
                if (!(value instanceof SizeF)) {
                    throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '\"');
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        }
        return bundle;
    }

    /**
     * A null closeable does nothing. With cause null, an exception from close() reaches the
     * caller. With cause set, a close() failure is passed to u6.d_2.f together with cause instead
     * of being thrown.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // Without a pending cause, a failure from close() itself propagates to the caller.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // The pending cause is not thrown here. Control returns normally to the
                    // caller, which still holds it.
                    u6.d_2.f(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException, leaves through rethrowUnchecked
            // unchanged; nothing is wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast targets an erased type variable, so it checks nothing and the original
        // throwable is thrown as is. The RuntimeException return type only lets callers write
        // throw in front of the call.
        throw (T) th;
    }

    /**
     * Splits a packed ARGB int into its channels and passes red, green, blue and alpha in that
     * order. For example, 0x80FF0000 gives 255, 0, 0 and alpha 128 / 255 = 0.50196, printed as
     * 0.502.
     */
    public static String formatRgba(int color) {
        // Locale.US fixes the decimal separator to a point on every device. Pattern #.### keeps up
        // to three fraction digits and drops trailing zeros, so alpha 255 prints as 1 and alpha 0
        // as 0.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        decimalFormat.applyPattern("#.###");
        // The & 255 after >> 24 removes sign extension, because any alpha above 127 makes the int
        // negative.
        String alpha = decimalFormat.format(((color >> 24) & 255) / 255.0f);
        return o8.a_2.p("rgba(", (color >> 16) & 255, ", ", (color >> 8) & 255, ", ").append(color & 255).append(", ").append(alpha)
                .append(")").toString();
    }

    /**
     * Calls result once, synchronously, with the value from F0.c_2.r(placement) wrapped in a
     * D8.j_2.
     */
    public static final void emitPlacement(kotlin.jvm.functions.Function1 result, v8.d_2 placement) {
        D8.i_2 failure = F0.c_2.r(placement);
        result.invoke(new D8.j_2(failure));
    }

    /**
     * Returns 0 when layoutManager.v() or state.b() is 0, or when either child is null. Without
     * smoothScrollbar it counts positions, so H values 3 and 7 give |3 - 7| + 1 = 5. With
     * smoothScrollbar it returns d(endChild) - g(startChild), capped at orientationHelper.n().
     */
    public static int computeItemSpan(d4.Q_2 state, t_2 orientationHelper, View startChild, View endChild, F_2 layoutManager, boolean smoothScrollbar) {
        if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                return Math.abs(F_2.H(startChild) - F_2.H(endChild)) + 1;
            }
            int decoratedSpan = orientationHelper.d(endChild) - orientationHelper.g(startChild);
            return Math.min(orientationHelper.n(), decoratedSpan);
        }
        return 0;
    }

    /**
     * Uses the same guard as computeItemSpan. itemsBefore is the smaller H value; with
     * reverseLayout it is state.b() - max - 1, floored at 0. With 20 items and H values 3 and 7
     * that gives 3, or 12 reversed. Without smoothScrollbar this count is the result.
     */
    public static int computeItemOffset(d4.Q_2 state, t_2 orientationHelper, View startChild, View endChild, F_2 layoutManager, boolean smoothScrollbar, boolean reverseLayout) {
        if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
            int min = Math.min(F_2.H(startChild), F_2.H(endChild));
            int max = Math.max(F_2.H(startChild), F_2.H(endChild));
            int itemsBefore;
            if (reverseLayout) {
                itemsBefore = Math.max(0, state.b() - max - 1);
            } else {
                itemsBefore = Math.max(0, min);
            }
            if (!smoothScrollbar) {
                return itemsBefore;
            }
            // Smooth mode scales itemsBefore by the average distance per visible item and adds m()
            // - g(startChild). With d(end) 500, g(start) 0 and H values 3 and 7, each item gets
            // 500 / 5 = 100, so 3 items before give 300 plus m().
            return Math.round(itemsBefore
                    * ((float) Math.abs(orientationHelper.d(endChild) - orientationHelper.g(startChild)) / (Math.abs(F_2.H(startChild) - F_2.H(endChild)) + 1))
                    + (orientationHelper.m() - orientationHelper.g(startChild)));
        }
        return 0;
    }

    /**
     * Uses the same guard. Without smoothScrollbar it returns state.b() itself. Smooth mode
     * returns the average distance per visible item times state.b(), so 100 per item over 20 items
     * gives 2000.
     */
    public static int computeScrollExtent(d4.Q_2 state, t_2 orientationHelper, View startChild, View endChild, F_2 layoutManager, boolean smoothScrollbar) {
        if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbar) {
                return state.b();
            }
            // The float division comes before the multiplication, so a fractional per-item value
            // is kept until the final int cast truncates it.
            return (int) ((float) (orientationHelper.d(endChild) - orientationHelper.g(startChild)) / (Math.abs(F_2.H(startChild) - F_2.H(endChild)) + 1) * state.b());
        }
        return 0;
    }

    public abstract void onScrollStateChanged(int p0);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onStateChanged(int p0);

    public abstract boolean isCaptured();

    public abstract void onViewReleased(View p0, float p1, float p2);

    public abstract int clampVertical(View p0, int p1);

    public int getViewElevation(View view) {
        return 0;
    }

    public abstract int clampHorizontal(View p0, int p1);

    public abstract void onViewPositionChanged(View p0, int p1, int p2);

    public abstract boolean canCaptureView(View p0, int p1);

    public int getViewCount() {
        return 0;
    }

    public abstract InputFilter[] applyInputFilters(InputFilter[] p0);

    /**
     * Looks for a system-installed content provider answering
     * androidx.content.action.LOAD_EMOJI_FONT. When one is found, it builds a font request for
     * emojicompat-emoji-font from the provider's authority, package and signing certificates, and
     * wraps it in an o2.q_2. Returns null when no such system provider exists or its package
     * cannot be found while reading signatures.
     */
    public static o2.q_2 createEmojiFontRequest(Context context) {
        // SDK P and later read signatures through o2.b_2, and older versions through
        // com.google.gson.internal.f; both are called through the same p method below.
        com.google.gson.internal.f signatureReader = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new o2.b_2(12)
                : new com.google.gson.internal.f(12);
        PackageManager packageManager = context.getPackageManager();
        M1.e_2.e("Package manager required to locate emoji font provider", packageManager);
        ProviderInfo providerInfo = null;
        // Providers are checked in the order the package manager returns them. Non-system ones are
        // passed over, and the first with FLAG_SYSTEM set wins.
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ProviderInfo candidate = it.next().providerInfo;
            if (candidate != null) {
                ApplicationInfo applicationInfo = candidate.applicationInfo;
                // The test needs only the FLAG_SYSTEM bit; other flag bits do not matter.
                if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    providerInfo = candidate;
                    break;
                }
            }
        }
        K1.d_2 fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = signatureReader.p(packageManager, packageName);
                ArrayList certificates = new ArrayList();
                int length = signatures.length;
                for (int index = 0; index < length; index++) {
                    certificates.add(signatures[index].toByteArray());
                }
                // All certificates go into one inner list, so the request carries a single
                // certificate set.
                List certificateSets = Collections.singletonList(certificates);
                fontRequest = new K1.d_2(authority, packageName, "emojicompat-emoji-font", certificateSets, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontRequest == null) {
            return null;
        }
        return new o2.q_2(new o2.p_2(context, fontRequest));
    }

    public static final c1.e_2 createTypefaceConfig(Context context) {
        j5.f scaleHolder = new j5.f(23);
        context.getApplicationContext();
        // Before SDK S the value is 0; from SDK S on, it comes from c1.l.a.a(context). It is
        // combined with the j5.f(23) holder into the c1.e_2.
        int scale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? c1.l.a.a(context) : 0;
        return new c1.e_2(scaleHolder, new c1.a_2(scale));
    }

    /**
     * Draws into one image cached in the static a.a_2 fields and returns that same object. A later
     * call may draw over it or replace it, so the caller must finish with the result first.
     */
    public static final v0.e_2 renderBlurBitmap(s0.c_2 drawContext, float radius) {
        // The casts bind before * 2, so radius 3.2 gives ceil 4.0, int 4 and size 8.
        int size = (int) (float) Math.ceil(radius) * 2;
        v0.e_2 image = a.a_2.a;
        v0.a_2 canvas = a.a_2.b;
        x0.b_2 drawScope = a.a_2.c;
        reuse: {
            // A cached image at least size wide and high is kept even when larger, so the result
            // can exceed size by size. Only a missing or too-small image is replaced, together
            // with its canvas.
            if (image != null && canvas != null) {
                Bitmap cachedBitmap = image.a;
                if (size <= cachedBitmap.getWidth() && size <= cachedBitmap.getHeight()) {
                    break reuse;
                }
            }
            image = v0.B_2.f(size, size, 1);
            a.a_2.a = image;
            canvas = v0.B_2.a(image);
            a.a_2.b = canvas;
        }
        // The draw scope is created once and kept in a.a_2.c for later calls.
        if (drawScope == null) {
            drawScope = new x0.b_2();
            a.a_2.c = drawScope;
        }
        x0.a_2 drawParams = drawScope.y;
        l1.m_2 layoutDirection = drawContext.y.getLayoutDirection();
        Bitmap bitmap = image.a;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Packs width into the high 32 bits and height into the low 32, each as raw float bits; an
        // 8 by 8 image packs 8.0f twice.
        long packedSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        l1.c_2 previousDensity = drawParams.a;
        l1.m_2 previousDirection = drawParams.b;
        v0.m_2 previousCanvas = drawParams.c;
        long previousSize = drawParams.d;
        // The scope's density, direction, canvas and size were saved just above. They are swapped
        // in for this draw and restored after canvas.q(), so the shared scope returns to its
        // earlier values.
        drawParams.a = drawContext;
        drawParams.b = layoutDirection;
        drawParams.c = canvas;
        drawParams.d = packedSize;
        // canvas.d() and canvas.q() bracket three drawing calls. The first uses v0.o_2.b over
        // drawScope.e(), and the next two use the black colour with radius packed into both
        // halves.
        canvas.d();
        x0.d_2.R(0.0F, 58, v0.o_2.b, drawScope.e(), drawScope);
        long black = v0.B_2.d(4278190080L);
        long radiusBits = Float.floatToRawIntBits(radius);
        // radiusBits << 32 combined with the low bits of the same float gives the pair (radius,
        // radius).
        x0.d_2.R(0.0F, 120, black, Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32, drawScope);
        x0.d_2.Z(radius, 120, v0.B_2.d(4278190080L),
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, drawScope);
        canvas.q();
        drawParams.a = previousDensity;
        drawParams.b = previousDirection;
        drawParams.c = previousCanvas;
        drawParams.d = previousSize;
        return image;
    }

    /**
     * Renders bytes as C-style escaped text. Double quote, single quote and backslash get a
     * backslash, and bytes 7 to 13 use their letter escapes. Printable ASCII 32 to 126 is copied
     * as is, and any other byte becomes a backslash plus three octal digits.
     */
    public static String escapeBytes(com.google.crypto.tink.shaded.protobuf.h_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.e(i);
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Java bytes are signed, so values 128 to 255 arrive negative and
                                // also take this octal path.
                                if (b < 32 || b > 126) {
                                    sb.append('\\');
                                    // The unsigned shifts and masks give the octal digits of the
                                    // low eight bits. Byte 0xFF, read as -1, gives 3, 7, 7,
                                    // written \377. Byte 0 gives \000, and 127 gives \177.
                                    sb.append((char) (((b >>> 6) & 3) + 48));
                                    sb.append((char) (((b >>> 3) & 7) + 48));
                                    sb.append((char) ((b & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) b);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public static final n_2 addInterceptors(n_2 interceptors) {
        // Calls d twice on the same chain: first with a D2.w_2, then with a D2.o_2, both built
        // from I2.e_2.a. It returns what the second call returns.
        return interceptors.d(new D2.w_2(I2.e_2.a)).d(new D2.o_2(I2.e_2.a));
    }

    /**
     * Tries the themed path first and falls back to Resources.getDrawable with a theme.
     * NoClassDefFoundError turns the themed path off for the process. IllegalStateException is
     * rethrown when both contexts share a package; otherwise the drawable is loaded without a
     * theme. Resources.NotFoundException falls through to the fallback, which throws again if the
     * id is still unknown.
     */
    public static Drawable getDrawableSafely(Context context, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (themedDrawableEnabled) {
                return loadThemedDrawable(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Every later call in this process skips straight to the fallback below.
            themedDrawableEnabled = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return resourceContext.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            // Falls back to the plain resource lookup below.
        }
        // Only the fallback supplies the context's own theme when none was given.
        if (theme == null) {
            theme = resourceContext.getTheme();
        }
        return resourceContext.getResources().getDrawable(resId, theme);
    }

    public static String findCustomTabsPackage(Context context, List list, boolean ignoreDefault) {
        List candidates;
        PackageManager packageManager = context.getPackageManager();
        if (list == null) {
            candidates = new ArrayList();
        } else {
            candidates = list;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        if (!ignoreDefault) {
            ResolveInfo defaultHandler = packageManager.resolveActivity(intent, 0);
            if (defaultHandler != null) {
                String defaultPackage = defaultHandler.activityInfo.packageName;
                // A new list is built, so the caller's list is never modified.
                ArrayList withDefault = new ArrayList(candidates.size() + 1);
                withDefault.add(defaultPackage);
                if (list != null) {
                    withDefault.addAll(list);
                }
                candidates = withDefault;
            }
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String packageName : (List<String>) candidates) {
            // setPackage on the one reused intent limits each resolveService call to that single
            // package.
            serviceIntent.setPackage(packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return packageName;
            }
        }
        // From SDK R on, package visibility rules can hide these services, and the warning is
        // logged only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.w("CustomTabsClient",
                    "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    /**
     * Prefers the real parent. A detached view falls back to a ViewParent stored under tag id
     * 2131362455; any other tag value, or no tag, gives null.
     */
    public static final ViewParent getViewParentOrTag(View view) {
        Object tag;
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag2 = view.getTag(2131362455);
        if (tag2 instanceof ViewParent) {
            tag = tag2;
        } else {
            tag = null;
        }
        return (ViewParent) tag;
    }

    /**
     * Returns the last value reached from start in whole steps without passing end, or end itself
     * for an empty range. Start 0, end 10, step 3 gives 9 (0, 3, 6, 9), and start 1 gives 10.
     * Start 10, end 0, step -3 gives 1 (10, 7, 4, 1). Step 0 throws IllegalArgumentException.
     */
    public static final int alignToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Java's % can be negative, so each remainder is shifted by step into 0 to step -
                // 1; for example, -1 % 3 is -1 and becomes 2.
                int endMod = end % step;
                int endRemainder = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int difference = (endRemainder - (startMod < 0 ? startMod + step : startMod)) % step;
                // difference is how far end lies past the last reachable value. For start 0, end
                // 10, step 3 it is (1 - 0) % 3 = 1, giving 10 - 1 = 9.
                return end - (difference < 0 ? difference + step : difference);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                // A negative step mirrors the positive case with positiveStep = -step and moves up
                // from end instead. For start 10, end 0, the difference is (1 - 0) % 3 = 1, giving
                // 0 + 1 = 1.
                int positiveStep = -step;
                int startMod = start % positiveStep;
                int startRemainder = startMod < 0 ? startMod + positiveStep : startMod;
                int endMod = end % positiveStep;
                int difference = (startRemainder - (endMod < 0 ? endMod + positiveStep : endMod)) % positiveStep;
                return (difference < 0 ? difference + positiveStep : difference) + end;
            }
        }
        // Reached when start is not below end with a positive step, or not above end with a
        // negative one; for example, start 5, end 5, step 2 returns 5.
        return end;
    }

    /**
     * True whenever bit 15 (value 32768) is set, whatever the other bits are. 32783 and 33023 both
     * have it; 255 and 15 do not.
     */
    public static boolean isFlagBitSet(int flag) {
        if ((flag & 32768) != 0) {
            return true;
        }
        return false;
    }
}
