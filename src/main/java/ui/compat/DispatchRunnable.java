/*
 * Runs one of many small deferred actions, picked by an integer type code, on a single target
 * object, so a single Runnable class serves many posting sites. run() switches on type and casts
 * target to the class that case needs, with no check beforehand. A mismatched pair therefore fails
 * with ClassCastException only when the runnable runs. Two constructors fix the code for player
 * cases: 19 keeps the controller, and 20 keeps the queued message. Any code outside 0 to 28
 * reaches the default branch.
 */
package ui.compat;

import tasks.OutOfFrameTask;

import common.ObjectHolder;

import util.ObjectPair;

import fetch.FetchCallback;

import media.SessionState;

import owner.SemanticsTracker;
import owner.ImagePlugin;

import toast.ToastHolder;

import app.holder.HolderTask;
import app.holder.ListenerRegistry;
import app.holder.LogUtil;
import app.holder.LoopHandler;
import app.holder.NetworkTypeUpdate;

import app.download.ConverterHolder;

import app.platform.NoisyAudioReceiver;
import app.platform.PlatformUtils;

import app.auth.service.SessionHelper;

import app.sync.SyncAction;

import player.PlayerController;
import player.PlayerCore;
import player.PlayerException;
import player.QueuedMessage;

import analytics.AnalyticsDispatcher;
import analytics.ListenerCallback;
import analytics.ListenerEvent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.lifecycle.G_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;

import app.alextran.immich.ImmichApp;

import codec.CodecAction;
import codec.CodecRenderer;
import codec.CodecWatchdog;

import com.example.ok_http.StreamingRequestBody;
import com.google.android.material.carousel.CarouselLayoutManager;

import activity.DeferredAction;
import activity.PendingRunnable;

import credentials.CredentialRequestHandler;
import credentialerrors.CredentialError;

import engine.EngineRegistry;
import errors.ErrorReporter;
import frames.FrameTask;
import jobs.CancellableTask;
import network.NetworkChangeTask;
import scheduling.ScheduledTask;
import app.alextran.immich.background.BackgroundWorker;

import java.util.Locale;

import bandwidth.BandwidthEstimator;
import bandwidth.NetworkTypeListener;
import bandwidth.PercentileWindow;

import org.chromium.net.impl.CronetUrlRequest;

import connectivity.NetworkStateSink;
import connectivity.NetworkWatcher;

public final class DispatchRunnable implements Runnable {

    // Selects which action run() performs on the target.
    public final int type;

    /**
     * Its runtime class must match the case chosen by type, because run() casts it blindly.
     */
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The int argument is ignored; only the controller is stored.
     */
    public DispatchRunnable(PlayerController controller, int unused) {
        this.type = 19;
        this.target = controller;
    }

    /**
     * The controller is not stored; run() only needs the message.
     */
    public DispatchRunnable(PlayerController controller, QueuedMessage message) {
        this.type = 20;
        this.target = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // A holder with no toast set is skipped silently.
            case 0:
                Toast toast = (Toast) ((ToastHolder) this.target).toast;
                if (toast != null) {
                    toast.show();
                    break;
                }
                break;
            // Decrements a counter on the request; the value is not used here.
            case 1:
                ((CronetUrlRequest) this.target).g.d.decrementAndGet();
                break;
            case 2:
                CancellableTask cancellableTask = (CancellableTask) this.target;
                // A null target is allowed and does nothing.
                if (cancellableTask != null) {
                    cancellableTask.cancel(null);
                }
                break;
            case 3:
                ((NetworkWatcher) this.target).check();
                break;
            case 4:
                ImagePlugin imagePlugin = (ImagePlugin) this.target;
                // The flag is cleared before the check below, so it stays false even when the
                // check throws.
                imagePlugin.hoverExitReceived = false;
                MotionEvent motionEvent = imagePlugin.lastMotionEvent;
                // The flag is cleared first; the stored event must be ACTION_HOVER_EXIT or
                // this throws.
                if (motionEvent.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                imagePlugin.sendMotionEvent(motionEvent);
                break;
            case 5:
                OutOfFrameTask outOfFrameTask = (OutOfFrameTask) this.target;
                // endSection sits in finally so begin and end stay paired even if the task throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    outOfFrameTask.invoke();
                } finally {
                    Trace.endSection();
                }
                break;
            case 6:
                SemanticsTracker semanticsTracker = (SemanticsTracker) this.target;
                Trace.beginSection("measureAndLayout");
                try {
                    semanticsTracker.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                // Runs only after layout has finished, each step in its own trace section.
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    semanticsTracker.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Reached only if both steps return normally; an exception leaves the flag set.
                semanticsTracker.checkingForSemanticsChanges = false;
                break;
            case 7:
                StreamingRequestBody.a((StreamingRequestBody) this.target);
                break;
            case 8:
                // The pair holds the Context in first and the receiver to remove in second.
                ObjectPair receiverPair = (ObjectPair) this.target;
                ((Context) receiverPair.first).unregisterReceiver((NoisyAudioReceiver) receiverPair.second);
                break;
            case 9:
                NoisyAudioReceiver noisyAudioReceiver = (NoisyAudioReceiver) this.target;
                // Acts only while the manager still reports itself registered.
                if (noisyAudioReceiver.manager.registered) {
                    noisyAudioReceiver.listener.player.updatePlayWhenReady(3, false);
                    break;
                }
                break;
            case 10:
                NetworkChangeTask networkChangeTask = (NetworkChangeTask) this.target;
                NetworkStateSink stateSink = networkChangeTask.stateSink;
                // The manager comes from the task's connectivity holder; the active network's
                // transport types are pushed to the sink.
                ConnectivityManager connectivityManager = (ConnectivityManager) networkChangeTask.connectivity.value;
                stateSink.update(SessionHelper.getTransportTypes(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                break;
            case 11:
                FetchCallback fetchCallback = (FetchCallback) this.target;
                // Cancelled callbacks are skipped; any exception from get() is reported rather
                // than thrown out of run().
                if (!fetchCallback.isCancelled()) {
                    try {
                        fetchCallback.get();
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                }
                break;
            case 12:
                NetworkTypeUpdate networkTypeUpdate = (NetworkTypeUpdate) this.target;
                NetworkTypeListener listener = (NetworkTypeListener) networkTypeUpdate.listenerRef.get();
                // If the reference no longer yields a listener, the update is dropped.
                if (listener != null) {
                    int networkType = networkTypeUpdate.observer.getNetworkType();
                    BandwidthEstimator estimator = listener.meter;
                    // The estimator's fields are read and reset under its own monitor, so the
                    // update happens as one step for other code that locks it.
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // Proceeds only when no type is recorded yet (0) or reset-on-change is
                        // set, and then only if the type changed or the country is still unknown.
                        // For example, previous 0, new 2, country null leads to a full reset
                        // below.
                        if (previousType == 0 || estimator.resetOnNetworkTypeChange) {
                            if (previousType != networkType || estimator.countryCode == null) {
                                // Stored even for types 0, 1 and 8, which then skip the reset.
                                estimator.networkType = networkType;
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (estimator.countryCode == null) {
                                        Context meterContext = estimator.context;
                                        String country;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // The country comes from the telephony network ISO if
                                        // there is one, otherwise from the default locale. Either
                                        // way it is resolved only once.
                                        if (meterContext != null
                                                && (telephonyManager = (TelephonyManager) meterContext.getSystemService(Context.TELEPHONY_SERVICE)) != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            country = com.bumptech.glide.d_2.O(networkCountryIso);
                                        } else {
                                            country = com.bumptech.glide.d_2.O(Locale.getDefault().getCountry());
                                        }
                                        estimator.countryCode = country;
                                    }
                                    estimator.bitrateEstimate = estimator.getInitialBitrateEstimate(networkType);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int streamCount = estimator.streamCount;
                                    // Elapsed time counts only while streams are active; with no
                                    // streams the sample length is 0.
                                    int sampleElapsedMs = streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTimeMs) : 0;
                                    long sampleBytes = estimator.sampleBytesTransferred;
                                    // The pending sample is reported with the new estimate before
                                    // the counters are zeroed, so bytes already counted are not
                                    // lost silently.
                                    estimator.maybeNotifyBandwidthSample(sampleBytes, sampleElapsedMs, estimator.bitrateEstimate);
                                    estimator.sampleStartTimeMs = elapsedRealtime;
                                    estimator.sampleBytesTransferred = 0L;
                                    estimator.totalBytesTransferred = 0L;
                                    estimator.totalElapsedTimeMs = 0L;
                                    PercentileWindow percentileWindow = estimator.slidingPercentile;
                                    // Empties the sliding percentile window and returns its sort
                                    // order, index and weight to their starting values.
                                    percentileWindow.samples.clear();
                                    percentileWindow.sortOrder = -1;
                                    percentileWindow.nextSampleIndex = 0;
                                    percentileWindow.totalWeight = 0;
                                }
                            }
                        }
                    }
                    break;
                }
                break;
            case 13:
                ImmichApp immichApp = (ImmichApp) this.target;
                // Background work is queued only when no engine is active (count at most 0).
                if (EngineRegistry.activeCount.get() <= 0) {
                    BackgroundWorker.enqueue(immichApp);
                }
                break;
            case 14:
                ((CarouselLayoutManager) this.target).n0();
                break;
            case 15:
                FrameTask.execute((FrameTask) this.target);
                break;
            case 16:
                ((CredentialRequestHandler) this.target).callback().onError(new CredentialError(3, "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                break;
            case 17:
                ConverterHolder converterHolder = (ConverterHolder) this.target;
                try {
                    // Sends a holder wrapping null; any exception from the send is ignored.
                    converterHolder.callback.send(new ObjectHolder(null));
                    break;
                } catch (Exception ignored) {
                    break;
                }
            case 18:
                PlayerCore playerCore = (PlayerCore) this.target;
                SessionState sessionState = playerCore.sessionState;
                Context playerContext = playerCore.context;
                int audioSessionId = PlatformUtils.getAudioManager(playerContext).generateAudioSessionId();
                // ERROR means no session id was generated; it is stored as 0.
                if (audioSessionId == android.media.AudioManager.ERROR) {
                    audioSessionId = 0;
                }
                Integer audioSessionIdValue = Integer.valueOf(audioSessionId);
                // The value is set here at once; the posted task carries the same Integer to the
                // handler thread.
                sessionState.value = audioSessionIdValue;
                HolderTask holderTask = new HolderTask(sessionState, audioSessionIdValue, 0);
                LoopHandler loopHandler = (LoopHandler) sessionState.handler;
                // The task is posted only if the looper's thread is alive. Otherwise only the
                // direct assignment above takes effect.
                boolean threadAlive = loopHandler.handler.getLooper().getThread().isAlive();
                if (threadAlive) {
                    loopHandler.post(holderTask);
                    break;
                }
                break;
            case 19:
                AnalyticsDispatcher analyticsCollector = ((PlayerController) this.target).analyticsCollector;
                analyticsCollector.sendEvent(analyticsCollector.currentEventTime(), 1034, new SyncAction(29));
                break;
            case 20:
                QueuedMessage queuedMessage = (QueuedMessage) this.target;
                try {
                    // The empty block only waits until no other thread holds the message's
                    // monitor, and makes that thread's earlier writes visible here.
                    synchronized (queuedMessage) {
                    }
                    try {
                        queuedMessage.target.handleMessage(queuedMessage.type, queuedMessage.payload);
                    } finally {
                        // The message is marked processed even when the handler throws.
                        queuedMessage.markAsProcessed(true);
                    }
                } catch (PlayerException e) {
                    // Logged, then rethrown unchecked, because run() cannot throw checked
                    // exceptions.
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
            case 21:
                G_2 lifecycleOwner = (G_2) this.target;
                v_2 registry = lifecycleOwner.D;
                // ON_STOP below needs A to be true, set here or by an earlier run, so a stop is
                // never dispatched before a pause has been recorded.
                if (lifecycleOwner.z == 0) {
                    lifecycleOwner.A = true;
                    registry.e(m_2.ON_PAUSE);
                }
                if (lifecycleOwner.y == 0 && lifecycleOwner.A) {
                    registry.e(m_2.ON_STOP);
                    lifecycleOwner.B = true;
                    break;
                }
                break;
            case 22:
                AnalyticsDispatcher analyticsDispatcher = (AnalyticsDispatcher) this.target;
                // The event is sent before the listeners are released, so they still receive it.
                analyticsDispatcher.sendEvent(analyticsDispatcher.currentEventTime(), 1028, new ListenerEvent(8));
                analyticsDispatcher.listeners.release();
                break;
            case 23:
                ((ScheduledTask) this.target).fire();
                break;
            case 24:
                ((CodecAction) this.target).perform();
                break;
            case 25:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                // Does nothing when run on any thread other than the registry's owner thread.
                if (Thread.currentThread() == listenerRegistry.ownerThread) {
                    listenerRegistry.sendEvent(-1, new ListenerCallback(4));
                    break;
                }
                break;
            case 26:
                CodecWatchdog codecWatchdog = (CodecWatchdog) this.target;
                // At or past 300000 the renderer is flagged for reset and the counter restarts
                // from 0.
                if (codecWatchdog.elapsedTime >= 300000) {
                    ((CodecRenderer) codecWatchdog.owner.renderer).needsReset = true;
                    codecWatchdog.elapsedTime = 0L;
                    break;
                }
                break;
            case 27:
                ((com.google.android.material.timepicker.e_2) this.target).e();
                break;
            case 28:
                PendingRunnable pendingRunnable = (PendingRunnable) this.target;
                Runnable runnable = pendingRunnable.pending;
                if (runnable != null) {
                    // The pending runnable is cleared only after it returns; if it throws, it
                    // stays set.
                    runnable.run();
                    pendingRunnable.pending = null;
                }
                break;
            default:
                // Catches every other type value, including negative ones.
                DeferredAction.execute((DeferredAction) this.target);
                break;
        }
    }
}
