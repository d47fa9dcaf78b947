/*
 * A single Runnable that carries an integer selector plus two untyped objects, and whose run()
 * switches on the selector to perform one of many unrelated actions. These include delivering
 * fonts and request callbacks, notifying work-execution listeners, registering and classifying
 * network connectivity, releasing wake and Wi-Fi locks, sending a cancel message over a Flutter
 * channel, finishing map offline operations, and passing credential results on. Whoever builds one
 * must pair each id with a target and payload of exactly the types that branch casts to, or run()
 * fails with ClassCastException. Cases 15 and 17 build new instances with ids 16 and 18 and run
 * them on fresh threads.
 */
package app.ui.colors;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import app.alextran.immich.background.BackgroundWorker;
import app.holder.HandlerWrapper;
import app.holder.LockController;
import app.holder.NetworkStateTracker;
import app.holder.PolymorphicHolder;
import app.holder.StateUpdate;
import app.holder.TelephonyListener;
import app.net.wrappers.ProxyCallbackWrapper;
import app.net.wrappers.ReplyHandler;
import app.net.wrappers.RequestFinishedInfoWrapper;
import app.net.wrappers.RequestFinishedListenerWrapper;
import app.platform.PlatformUtils;

import com.example.ok_http.AsyncInputStreamReader;
import com.example.ok_http.DataCallback;

import credentials.CredentialCallbackTask;

import dispatch.ListDispatcher;

import events.EventRelay;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import launching.WorkLauncher;

import observers.ValueObserver;

import offline.AdapterRegistry;
import offline.ConverterHolder;
import offline.FetchPlugin;
import offline.ManagerErrorCallback;
import offline.RegionErrorCallback;


import org.chromium.net.impl.ProxyCallbackRequestImpl;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;

import receivers.ConnectivityReceiver;
import receivers.ObservedState;

import records.ExtendedRecord;

import scheduling.WorkScheduler;

import state.StateHolder;

import worker.WorkerAction;
import worker.WorkerFlutterApi;

import workimpl.WorkCoordinator;

import workmodel.WorkId;

import workprocessing.ExecutionListener;
import workprocessing.WorkProcessor;
import workprocessing.WorkToken;

import workutil.WorkIdHandler;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 through 28 each have their own case, and every other
     * value falls through to the default branch, which treats the payload as an Exception.
     */
    public final int id;
    /**
     * The object the chosen branch casts and acts on. It is untyped because its class differs for
     * each id.
     */
    public final Object target;
    /**
     * The argument handed to the target's action. Some branches accept null here (8, 21) and
     * others dereference it directly.
     */
    public final Object payload;

    public ActionRunnable(int id, Object target, Object payload) {
        this.id = id;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                ((ColorSupport) this.target).onFontRetrieved((Typeface) this.payload);
                return;
            case 1:
                RequestFinishedListenerWrapper listenerWrapper = (RequestFinishedListenerWrapper) this.target;
                RequestFinishedInfoWrapper requestInfo = (RequestFinishedInfoWrapper) this.payload;
                // Any exception from the listener is caught and logged here rather than
                // propagating out of run() to whatever thread executes this task.
                try {
                    listenerWrapper.onRequestFinished(requestInfo);
                    return;
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    return;
                }
            case 2:
                ProxyCallbackWrapper proxyCallbackWrapper = (ProxyCallbackWrapper) this.target;
                ProxyCallbackRequestImpl request = (ProxyCallbackRequestImpl) this.payload;
                proxyCallbackWrapper.callback.onBeforeTunnelRequest(request);
                return;
            case 3:
                WorkProcessor executionTracker = (WorkProcessor) this.target;
                WorkId workKey = (WorkId) this.payload;
                // Every listener's onExecuted(workKey, false) runs while the tracker's lock is
                // held, so other threads needing that lock wait until all listeners return. The
                // loop bound is the size read once before iterating.
                synchronized (executionTracker.lock) {
                    ArrayList listeners = executionTracker.listeners;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((ExecutionListener) listener).onExecuted(workKey, false);
                    }
                }
                return;
            case 4:
                WorkScheduler scheduler = (WorkScheduler) this.target;
                WorkToken token = (WorkToken) this.payload;
                ((WorkLauncher) scheduler.launcher).stopWork(token, 3);
                return;
            case 5:
                EventRelay relay = (EventRelay) this.target;
                Object event = this.payload;
                ((EventRelay) relay.downstream).send(event);
                return;
            case 6:
                List observerList = (List) this.target;
                ObservedState observedState = (ObservedState) this.payload;
                // Each observer receives observedState.current, and that field is read again on
                // every iteration.
                for (ValueObserver observer : (Iterable<ValueObserver>) observerList) {
                    observer.onValue(observedState.current);
                }
                return;
            case 7:
                AsyncInputStreamReader.a((InputStream) this.target, (DataCallback) this.payload);
                return;
            case 8:
                Runnable first = (Runnable) this.target;
                Runnable second = (Runnable) this.payload;
                // Either runnable may be null and is then skipped. The first always runs before
                // the second, and an exception from the first stops the second from running.
                if (first != null) {
                    first.run();
                }
                if (second != null) {
                    second.run();
                    return;
                }
                return;
            case 9:
                Context audioContext = (Context) this.target;
                ConditionVariable audioManagerReady = (ConditionVariable) this.payload;
                // The static audioManager is set before the condition is opened.
                PlatformUtils.audioManager = (AudioManager) audioContext.getSystemService(Context.AUDIO_SERVICE);
                // Opening the condition releases any thread blocked on it, and because it stays
                // open, later waits return at once.
                audioManagerReady.open();
                return;
            case 10:
                WorkCoordinator workManager = (WorkCoordinator) this.target;
                UUID workId = (UUID) this.payload;
                String string = workId.toString();
                // Throws if toString() returned null, before the id string reaches WorkIdHandler.
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                WorkIdHandler.handle(workManager, string);
                return;
            case 11:
                ListDispatcher dispatcher = (ListDispatcher) this.target;
                ArrayList items = (ArrayList) this.payload;
                dispatcher.delegate.deliver(items);
                return;
            case 12:
                StateHolder stateHolder = (StateHolder) this.target;
                ExtendedRecord record = (ExtendedRecord) this.payload;
                // The new state is stored before any update is posted, so it takes effect even
                // when no StateUpdate is delivered.
                Object updated = record.apply(stateHolder.state);
                stateHolder.state = updated;
                StateUpdate stateUpdate = new StateUpdate(stateHolder, updated, 1);
                HandlerWrapper handlerWrapper = (HandlerWrapper) stateHolder.handlerWrapper;
                // The update is posted only while the handler's looper thread is alive. If that
                // thread has died, the state has still changed but nobody is told.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(stateUpdate);
                    return;
                }
                return;
            case 13:
                NetworkStateTracker networkTracker = (NetworkStateTracker) this.target;
                Context context = (Context) this.payload;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Each run registers a new receiver for CONNECTIVITY_ACTION, built with kind 1 and
                // owned by the tracker.
                context.registerReceiver(new ConnectivityReceiver(1, networkTracker), intentFilter);
                return;
            case 14:
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.target;
                Context context2 = (Context) this.payload;
                NetworkStateTracker networkTracker2 = (NetworkStateTracker) receiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE);
                int networkType;
                NetworkInfo activeNetworkInfo = null;
                // Code 0 is used when there is no connectivity service or when reading the active
                // network throws SecurityException.
                boolean unavailable = connectivityManager == null;
                if (!unavailable) {
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        unavailable = true;
                    }
                }
                if (unavailable) {
                    networkType = 0;
                } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    networkType = 1;
                } else {
                    int type = activeNetworkInfo.getType();
                    // Wi-Fi maps to 2, WiMAX to 5 and Ethernet to 7, and any non-mobile type not
                    // listed maps to 8. Mobile types go to the subtype switch below.
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        networkType = 2;
                    } else if (type == ConnectivityManager.TYPE_WIMAX) {
                        networkType = 5;
                    } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                        networkType = 7;
                    } else if (type != ConnectivityManager.TYPE_MOBILE && type != ConnectivityManager.TYPE_MOBILE_DUN && type != ConnectivityManager.TYPE_MOBILE_HIPRI) {
                        networkType = 8;
                    } else {
                        // Mobile connection: classify by its subtype
                        switch (activeNetworkInfo.getSubtype()) {
                            // GPRS and EDGE map to 3 and the listed 3G-era subtypes to 4. LTE maps
                            // to 5, the same code as WiMAX, and IWLAN to 2. NR maps to 9 on Q and
                            // later, otherwise 0, and unknown subtypes map to 6.
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                networkType = 3;
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                networkType = 4;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkType = 5;
                                break;
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                networkType = 2;
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    networkType = 9;
                                } else {
                                    networkType = 0;
                                }
                                break;
                            default:
                                networkType = 6;
                                break;
                        }
                    }
                }
                // On S and later, a code of 5 is not reported directly. A TelephonyListener is
                // registered on the tracker's executor and then unregistered at once, and this
                // success path returns without calling updateNetworkType itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService(Context.TELEPHONY_SERVICE);
                        // Throws NullPointerException if no telephony service is returned. That is
                        // a RuntimeException, so the catch below reports 5 instead.
                        telephonyManager.getClass();
                        TelephonyListener telephonyListener = new TelephonyListener(networkTracker2);
                        telephonyManager.registerTelephonyCallback(networkTracker2.executor, telephonyListener);
                        telephonyManager.unregisterTelephonyCallback(telephonyListener);
                        return;
                    } catch (RuntimeException e) {
                        networkTracker2.updateNetworkType(5);
                        return;
                    }
                }
                networkTracker2.updateNetworkType(networkType);
                return;
            case 15:
                LockController wakeLockController = (LockController) this.target;
                AtomicBoolean value = (AtomicBoolean) this.payload;
                PolymorphicHolder polymorphicHolder = (PolymorphicHolder) wakeLockController.holder;
                // The holder must be non-null, because this call throws NullPointerException
                // before the flag is checked.
                polymorphicHolder.getClass();
                // Release happens only while the flag is true, and it runs on its own named thread
                // so the caller does not wait on it.
                if (value.get()) {
                    new Thread(new ActionRunnable(16, polymorphicHolder, value), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 16:
                PolymorphicHolder wakeLockHolder = (PolymorphicHolder) this.target;
                AtomicBoolean value2 = (AtomicBoolean) this.payload;
                // The flag is read again under the holder's monitor because it may have been
                // cleared between scheduling and running. A null lock in second means there is
                // nothing to release.
                synchronized (wakeLockHolder) {
                    if (value2.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockHolder.second;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 17:
                LockController wifiLockController = (LockController) this.target;
                AtomicBoolean value3 = (AtomicBoolean) this.payload;
                PolymorphicHolder polymorphicHolder2 = (PolymorphicHolder) wifiLockController.holder;
                // The holder must be non-null, because this call throws NullPointerException
                // before the flag is checked.
                polymorphicHolder2.getClass();
                // Release happens only while the flag is true, and it runs on its own named thread
                // so the caller does not wait on it.
                if (value3.get()) {
                    new Thread(new ActionRunnable(18, polymorphicHolder2, value3), "ExoPlayer:WifiLockManager").start();
                    return;
                }
                return;
            case 18:
                PolymorphicHolder wifiLockHolder = (PolymorphicHolder) this.target;
                AtomicBoolean value4 = (AtomicBoolean) this.payload;
                // The flag is rechecked under the holder's monitor, and a null lock in second is
                // skipped.
                synchronized (wifiLockHolder) {
                    if (value4.get()) {
                        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) wifiLockHolder.second;
                        if (wifiLock != null) {
                            wifiLock.release();
                        }
                    }
                }
                return;
            case 19:
                WorkerFlutterApi api = (WorkerFlutterApi) this.target;
                BackgroundWorker worker = (BackgroundWorker) this.payload;
                WorkerAction workerAction = new WorkerAction(worker, 0);
                api.getClass();
                String suffix = api.channelSuffix;
                // The suffix is appended after a dot only when it is non-empty. For example,
                // suffix "2" gives the base name followed by ".2", and an empty suffix leaves the
                // base name alone.
                String channelName = Intrinsics.stringPlus("dev.flutter.pigeon.immich_mobile.BackgroundWorkerFlutterApi.cancel", suffix.length() > 0 ? "." + suffix : "");
                // A null message is sent on that channel using the API's codec, and the reply goes
                // to a ReplyHandler of kind 3 that holds the WorkerAction and the channel name.
                new C7.j_2(api.messenger, channelName, (p8.l) WorkerFlutterApi.codec.getValue(), null).send(null, new ReplyHandler(3, workerAction, channelName));
                return;
            case 20:
                ManagerErrorCallback errorCallback = (ManagerErrorCallback) this.target;
                String message = (String) this.payload;
                errorCallback.onError(message);
                return;
            case 21:
                OfflineManager offlineManager = (OfflineManager) this.target;
                OfflineManager.FileSourceCallback fileSourceCallback = (OfflineManager.FileSourceCallback) this.payload;
                // deactivate() runs before the callback. Only this case tolerates a null callback,
                // while cases 22 and 23 call theirs unconditionally.
                offlineManager.a.deactivate();
                if (fileSourceCallback != null) {
                    fileSourceCallback.onSuccess();
                    return;
                }
                return;
            case 22:
                OfflineManager offlineManager2 = (OfflineManager) this.target;
                FetchPlugin fetchCallback = (FetchPlugin) this.payload;
                offlineManager2.a.deactivate();
                fetchCallback.onSuccess();
                return;
            case 23:
                OfflineManager offlineManager3 = (OfflineManager) this.target;
                ConverterHolder converterCallback = (ConverterHolder) this.payload;
                offlineManager3.a.deactivate();
                converterCallback.onSuccess();
                return;
            case 24:
                OfflineRegion offlineRegion = (OfflineRegion) this.target;
                OfflineRegion.OfflineRegionDeleteCallback deleteCallback = (OfflineRegion.OfflineRegionDeleteCallback) this.payload;
                // The order is deactivate(), then the delete callback, then a direct call to
                // finalize() on the region.
                offlineRegion.b.deactivate();
                deleteCallback.onDelete();
                offlineRegion.finalize();
                return;
            case 25:
                ((AdapterRegistry) this.target).onError((OfflineRegionError) this.payload);
                return;
            case 26:
                ((AdapterRegistry) this.target).onStatusChanged((OfflineRegionStatus) this.payload);
                return;
            case 27:
                ((RegionErrorCallback) this.target).onError((String) this.payload);
                return;
            case 28:
                // Hands the credential task and its result reference to the provider's static
                // helper.
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((CredentialCallbackTask) this.target, (ObjectRef) this.payload);
                return;
            default:
                // Reached for id 29 and for any id without its own case, so the payload must be an
                // Exception.
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((CredentialCallbackTask) this.target, (Exception) this.payload);
                return;
        }
    }
}
