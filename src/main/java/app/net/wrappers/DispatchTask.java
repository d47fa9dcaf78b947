/*
 * Deferred actions that have nothing to do with each other are packed into one Runnable: three
 * untyped slots plus a kind code, and run() casts the slots according to kind. The actions cover a
 * Cronet observation callback inside a trace section, launching work and handling its completion,
 * starting a floating action mode, MapLibre offline callbacks, plugin event reporting, player
 * event forwarding, audio-track release, emoji font loading and the end of a view transition.
 * Which constructor built the task decides which argument sits in which slot, so the kind must
 * match that layout. Kind 2 schedules kind 1 on the processor's serial executor, and both take
 * processor.lock.
 */
package app.net.wrappers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Trace;
import android.util.Pair;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import actionmode.ActionModeCallbackAdapter;
import actionmode.ActionModeHost;
import actionmode.ActionModeSession;
import actionmode.ActionModeSpec;
import analytics.EventCollector;
import app.holder.ReleaseNotifier;
import async.Dispatcher;
import async.Job;
import async.Jobs;
import asynccontext.ContextCombiner;
import codec.IntListCodec;
import concurrency.SerialExecutor;
import dispatch.TaskRunnable;
import emoji.LoaderCallback;
import emoji.MetadataLoader;
import emojisetup.FontConfigTask;
import executors.TaskExecutorHolder;
import futures.FutureHolder;
import immutable.BaseList;
import immutable.FrozenList;
import immutable.ListBuilder;
import logging.LogHelper;
import media.PlayerApi;
import media.TimelinePeriod;
import mediasource.LoadEventInfo;
import mediasource.PeriodId;
import messaging.EventReporter;
import playback.AudioTrackReleaser;
import player.PlayerCore;
import player.PlayerEventHandler;
import player.SourceEventForwarder;
import plugin.EventStreamBridge;
import plugin.ServiceDescriptor;
import regions.CreateRegionCallback;
import regions.DatabaseTaskCallback;
import regions.FileSourceTaskCallback;
import regions.MergeRegionsCallback;
import regions.RegionMetadataCallback;
import regions.RegionStatusCallback;
import support.AppSupport;
import tasks.TaskHandle;
import text.TextUtil;
import tracing.TraceSection;
import transitions.EffectController;
import transitions.TransitionEffect;
import ui.compat.DispatchRunnable;
import workmodel.WorkId;
import workmodel.WorkSpecRecord;
import workprocessing.ExecutionListener;
import workprocessing.WorkIds;
import workprocessing.WorkLaunchBlock;
import workprocessing.WorkProcessor;
import workprocessing.WorkRunner;
import workprocessing.WorkRunnerBuilder;
import workprocessing.WorkSpecLookup;
import workprocessing.WorkToken;
import workruntime.LaunchExtras;
import workruntime.WorkConfig;
import workruntime.WorkLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.chromium.net.impl.CronetUrlRequestContext;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.maplibre.android.storage.FileSource;

public final class DispatchTask implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int kind;

    /**
     * The three slots are untyped, and run() casts them by kind, so a task whose slot layout does
     * not match its kind fails with ClassCastException when it runs.
     */
    public final Object subject;

    public final Object extra;

    public final Object value;

    /**
     * This overload applies when the first argument is statically an EventStreamBridge and the
     * second a String: the bridge goes to subject and the string to value, the layout kinds 17 and
     * 18 read.
     */
    public DispatchTask(EventStreamBridge bridge, String str, Object obj, int kind) {
        this.kind = kind;
        this.subject = bridge;
        this.value = str;
        this.extra = obj;
    }

    /**
     * Positional mapping: first argument to value, second to subject, third to extra. Kind 2
     * builds its kind 1 follow-up this way, with processor, future holder and runner in that
     * order.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.value = obj;
        this.subject = obj2;
        this.extra = obj3;
    }

    /**
     * When the third argument is statically a String, this overload is chosen over the positional
     * one, so the first argument lands in subject and the string in value. Kinds 4, 7 and 9 read
     * exactly this layout.
     */
    public DispatchTask(Object obj, Object obj2, String str, int kind) {
        this.kind = kind;
        this.subject = obj;
        this.extra = obj2;
        this.value = str;
    }

    @Override
    public final void run() {
        // Starts as true, so in kind 1 a get that is interrupted or fails still reports reschedule
        // = true. index is the listener cursor for kind 1.
        boolean reschedule = true;
        int index = 0;
        switch (this.kind) {
            case 0: {
                String str = (String) this.value;
                Runnable task = (Runnable) this.subject;
                TaskHandle handle = (TaskHandle) this.extra;
                HashSet set = CronetUrlRequestContext.y;
                // The label concatenates the value slot, so a null value appears as "null" in the
                // trace instead of failing.
                TraceSection.begin("CronetUrlRequestContext#postObservationTaskToExecutor " + str + " running callback");
                // The trace section is closed even when the callback or the finish hook throws.
                try {
                    try {
                        // Exceptions from the callback are logged and swallowed, but Errors are
                        // not caught here. The handle's finish hook runs in either case.
                        task.run();
                    } catch (Exception e) {
                        LogHelper.error("CronetUrlRequestContext", "Exception thrown from observation task", e);
                    } finally {
                        if (handle != null) {
                            handle.finish();
                        }
                    }
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        // If ending the section also throws, that failure is attached as
                        // suppressed, so the original throwable is the one rethrown.
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            }
            case 1: {
                WorkProcessor processor = (WorkProcessor) this.value;
                FutureHolder futureHolder = (FutureHolder) this.subject;
                WorkRunner runner = (WorkRunner) this.extra;
                processor.getClass();
                // Kind 2 registers this task as a listener on this same future, running on the
                // processor's serial executor.
                try {
                    reschedule = ((Boolean) futureHolder.future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (processor.lock) {
                    WorkId id = WorkIds.idOf(runner.workSpec);
                    String workSpecId = id.workSpecId;
                    // The mapping is removed only if it still points to this runner. A newer
                    // runner that a later kind 2 registered under the same spec id stays in place.
                    if (processor.getWorker(workSpecId) == runner) {
                        processor.removeWorker(workSpecId);
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    ArrayList listeners = processor.listeners;
                    int size = listeners.size();
                    // Listeners are notified in list order while processor.lock is still held. The
                    // size is read once, before the loop starts.
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((ExecutionListener) listener).onExecuted(id, reschedule);
                    }
                }
                return;
            }
            case 2: {
                // The handle's owner is the processor. The token's WorkId generation decides
                // whether this launch goes ahead.
                TaskHandle handle = (TaskHandle) this.value;
                WorkToken token = (WorkToken) this.subject;
                LaunchExtras launchExtras = (LaunchExtras) this.extra;
                WorkProcessor processor = (WorkProcessor) handle.owner;
                processor.getClass();
                WorkId id = token.id;
                String workSpecId = id.workSpecId;
                ArrayList arrayList = new ArrayList();
                // The lookup object receives arrayList, and that same list is later handed to
                // WorkRunnerBuilder.
                WorkSpecRecord workSpec = (WorkSpecRecord) processor.database.n(new WorkSpecLookup(processor, arrayList, workSpecId));
                // When no spec is stored, nothing is launched; a TaskRunnable of kind 3 for this
                // id is posted to the serial executor instead.
                if (workSpec == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id);
                    ((SerialExecutor) processor.taskExecutor.serialExecutor).execute(new TaskRunnable(3, processor, id));
                    return;
                }
                synchronized (processor.lock) {
                    // These checks run under the same lock that kind 1 takes before removing a
                    // worker, so the worker cannot vanish between the check and the token update.
                    boolean running = processor.getWorker(workSpecId) != null;
                    if (running) {
                        Set set2 = (Set) processor.tokens.get(workSpecId);
                        // Tokens only join a set whose first token has the same generation, so
                        // comparing with the first token is enough. Example: if generation 2 is
                        // running, a new generation 2 token is only added to the set, while a
                        // generation 3 token posts TaskRunnable kind 3 and is not launched.
                        if (((WorkToken) set2.iterator().next()).id.generation == id.generation) {
                            set2.add(token);
                            WorkLogger.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing");
                        } else {
                            ((SerialExecutor) processor.taskExecutor.serialExecutor).execute(new TaskRunnable(3, processor, id));
                        }
                        return;
                    }
                    // A token whose generation differs from the stored spec, for example token 1
                    // against stored 2, is not launched and posts TaskRunnable kind 3.
                    if (workSpec.generation != id.generation) {
                        ((SerialExecutor) processor.taskExecutor.serialExecutor).execute(new TaskRunnable(3, processor, id));
                        return;
                    }
                    Context context = processor.context;
                    WorkConfig configuration = processor.configuration;
                    TaskExecutorHolder taskExecutor = processor.taskExecutor;
                    WorkDatabase workDatabase = processor.database;
                    WorkRunnerBuilder builder = new WorkRunnerBuilder(context, configuration, taskExecutor, processor, workDatabase, workSpec, arrayList);
                    // When no extras are given, builder.launchExtras keeps whatever value the
                    // builder set.
                    if (launchExtras != null) {
                        builder.launchExtras = launchExtras;
                    }
                    WorkRunner runner = new WorkRunner(builder);
                    Dispatcher dispatcher = (Dispatcher) runner.taskExecutor.dispatcher;
                    Job job = Jobs.create();
                    dispatcher.getClass();
                    // Runs WorkLaunchBlock in the runner's dispatcher combined with a fresh Job.
                    // The holder's future yields the Boolean that kind 1 reads as reschedule.
                    FutureHolder futureHolder = com.bumptech.glide.d_2.E(ContextCombiner.combine(dispatcher, job), new WorkLaunchBlock(runner, null));
                    // The listener is added before the worker is put in the map, but all of this
                    // happens under processor.lock. Kind 1 needs that lock, so it cannot check the
                    // map before the put.
                    futureHolder.future.addListener(new DispatchTask(processor, futureHolder, runner, 1), (SerialExecutor) processor.taskExecutor.serialExecutor);
                    processor.workers.put(workSpecId, runner);
                    HashSet hashSet = new HashSet();
                    hashSet.add(token);
                    // The token set starts with only this token; later tokens of the same
                    // generation join it through the running check above.
                    processor.tokens.put(workSpecId, hashSet);
                }
                // Logged after the lock has been released.
                WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + ": processing " + id);
                return;
            }
            case 3: {
                ActionModeHost host = (ActionModeHost) this.value;
                ActionModeSpec spec = (ActionModeSpec) this.subject;
                ActionModeSession session = (ActionModeSession) this.extra;
                // If the view returns no mode, the session is closed.
                ActionMode mode = host.view.startActionMode(new ActionModeCallbackAdapter(spec), ActionMode.TYPE_FLOATING);
                Intrinsics.areEqual(host.currentMode, mode);
                if (mode == null) {
                    session.close();
                    return;
                }
                return;
            }
            case 4: {
                OfflineManager.FileSourceCallback fileSourceCallback = (OfflineManager.FileSourceCallback) this.extra;
                OfflineManager offlineManager = (OfflineManager) this.subject;
                String error = (String) this.value;
                // Cases 4 through 15 each call deactivate before invoking their callback; case 16
                // does not.
                offlineManager.a.deactivate();
                // Only this offline case checks its callback for null; the deactivate call above
                // runs either way.
                if (fileSourceCallback != null) {
                    fileSourceCallback.onError(error);
                    return;
                }
                return;
            }
            case 5: {
                OfflineManager offlineManager = (OfflineManager) this.subject;
                CreateRegionCallback createCallback = (CreateRegionCallback) this.extra;
                String error = (String) this.value;
                Context context = offlineManager.c;
                // Cases 5 and 6 make the same two calls on the manager's context before the
                // callback: case 5 for the failure path, case 6 for the created region.
                org.maplibre.android.net.b_2.c(context).b();
                FileSource.b(context).deactivate();
                createCallback.onError(error);
                return;
            }
            case 6: {
                OfflineRegion offlineRegion = (OfflineRegion) this.extra;
                OfflineManager offlineManager = (OfflineManager) this.value;
                CreateRegionCallback createCallback = (CreateRegionCallback) this.subject;
                Context context = offlineManager.c;
                org.maplibre.android.net.b_2.c(context).b();
                FileSource.b(context).deactivate();
                createCallback.onCreate(offlineRegion);
                return;
            }
            case 7: {
                OfflineManager offlineManager = (OfflineManager) this.subject;
                FileSourceTaskCallback taskCallback = (FileSourceTaskCallback) this.extra;
                String error = (String) this.value;
                offlineManager.a.deactivate();
                taskCallback.onError(error);
                return;
            }
            case 8: {
                OfflineManager offlineManager = (OfflineManager) this.value;
                OfflineManager.ListOfflineRegionsCallback listOfflineRegionsCallback = (OfflineManager.ListOfflineRegionsCallback) this.subject;
                OfflineRegion[] regions = (OfflineRegion[]) this.extra;
                offlineManager.a.deactivate();
                listOfflineRegionsCallback.onList(regions);
                return;
            }
            case 9: {
                OfflineManager offlineManager = (OfflineManager) this.subject;
                OfflineManager.ListOfflineRegionsCallback listOfflineRegionsCallback = (OfflineManager.ListOfflineRegionsCallback) this.extra;
                String error = (String) this.value;
                offlineManager.a.deactivate();
                listOfflineRegionsCallback.onError(error);
                return;
            }
            case 10: {
                OfflineManager offlineManager = (OfflineManager) this.subject;
                MergeRegionsCallback mergeCallback = (MergeRegionsCallback) this.extra;
                String error = (String) this.value;
                offlineManager.a.deactivate();
                mergeCallback.onError(error);
                return;
            }
            case 11: {
                OfflineManager offlineManager = (OfflineManager) this.value;
                MergeRegionsCallback mergeCallback = (MergeRegionsCallback) this.subject;
                OfflineRegion[] regions = (OfflineRegion[]) this.extra;
                offlineManager.a.deactivate();
                mergeCallback.onMerge(regions);
                return;
            }
            case 12: {
                OfflineManager offlineManager = (OfflineManager) this.subject;
                DatabaseTaskCallback databaseCallback = (DatabaseTaskCallback) this.extra;
                String error = (String) this.value;
                offlineManager.a.deactivate();
                databaseCallback.onError(error);
                return;
            }
            // Unlike the status cases, the delete error path also clears a flag on the region
            // before deactivating.
            case 13: {
                OfflineRegion offlineRegion = (OfflineRegion) this.subject;
                OfflineRegion.OfflineRegionDeleteCallback offlineRegionDeleteCallback = (OfflineRegion.OfflineRegionDeleteCallback) this.extra;
                String error = (String) this.value;
                offlineRegion.d = false;
                offlineRegion.b.deactivate();
                offlineRegionDeleteCallback.onError(error);
                return;
            }
            case 14: {
                OfflineRegion offlineRegion = (OfflineRegion) this.subject;
                RegionStatusCallback statusCallback = (RegionStatusCallback) this.extra;
                String error = (String) this.value;
                offlineRegion.b.deactivate();
                statusCallback.onError(error);
                return;
            }
            case 15: {
                RegionStatusCallback statusCallback = (RegionStatusCallback) this.subject;
                OfflineRegion offlineRegion = (OfflineRegion) this.value;
                OfflineRegionStatus offlineRegionStatus = (OfflineRegionStatus) this.extra;
                offlineRegion.b.deactivate();
                statusCallback.onStatus(offlineRegionStatus);
                return;
            }
            case 16: {
                RegionMetadataCallback metadataCallback = (RegionMetadataCallback) this.extra;
                OfflineRegion offlineRegion = (OfflineRegion) this.value;
                byte[] metadata = (byte[]) this.subject;
                // The same array is stored and passed on without a copy, so the region and the
                // callback hold one shared array.
                offlineRegion.f = metadata;
                metadataCallback.onUpdate(metadata);
                return;
            }
            case 17: {
                EventStreamBridge bridge = (EventStreamBridge) this.subject;
                String message = (String) this.value;
                Object details = this.extra;
                // Without a sink attached, the error event and the success event are both dropped
                // without any error.
                EventReporter reporter = bridge.sink;
                if (reporter != null) {
                    // The error code is built from the bridge's eventPrefix and "Error"; the
                    // message and details are passed through unchanged.
                    reporter.error(TextUtil.join(new StringBuilder(), bridge.eventPrefix, "Error"), message, details);
                    return;
                }
                return;
            }
            case 18: {
                EventStreamBridge bridge = (EventStreamBridge) this.subject;
                String id = (String) this.value;
                ServiceDescriptor serviceDescriptor = (ServiceDescriptor) this.extra;
                EventReporter reporter = bridge.sink;
                if (reporter != null) {
                    Intrinsics.checkNotNullParameter(id, "id");
                    HashMap hashMap = new HashMap();
                    hashMap.put("id", id);
                    // The "service" entry is left out when no descriptor is given. When present,
                    // it is described with the "service." prefix.
                    if (serviceDescriptor != null) {
                        hashMap.put("service", serviceDescriptor.describe("service."));
                    }
                    reporter.success(hashMap);
                    return;
                }
                return;
            }
            case 19: {
                PlayerEventHandler eventHandler = (PlayerEventHandler) this.value;
                ListBuilder listBuilder = (ListBuilder) this.subject;
                PeriodId periodId = (PeriodId) this.extra;
                EventCollector eventCollector = eventHandler.eventCollector;
                // The built periods are stored on the tracker as an immutable copy. The first
                // period and the given id are stored only when the list is non-empty, so an empty
                // list leaves the earlier values in place.
                BaseList periods = listBuilder.build();
                com.google.crypto.tink.internal.p_2 queueTracker = eventCollector.queueTracker;
                PlayerApi player = eventCollector.player;
                player.getClass();
                queueTracker.getClass();
                queueTracker.b = FrozenList.copyOf(periods);
                if (!periods.isEmpty()) {
                    queueTracker.e = (PeriodId) periods.get(0);
                    periodId.getClass();
                    queueTracker.f = periodId;
                }
                // This field is computed only while it is still null, from the player and values
                // already stored on the tracker.
                if (((PeriodId) queueTracker.d) == null) {
                    queueTracker.d = com.google.crypto.tink.internal.p_2.h(player, (FrozenList) queueTracker.b, (PeriodId) queueTracker.e, (TimelinePeriod) queueTracker.a);
                }
                // The cast requires the PlayerApi to be a PlayerCore; the tracker is then
                // refreshed with its current timeline.
                queueTracker.o(((PlayerCore) player).getCurrentTimeline());
                return;
            }
            case 20: {
                SourceEventForwarder forwarder = (SourceEventForwarder) this.value;
                Pair pair = (Pair) this.subject;
                // The pair carries an Integer and a PeriodId, which are forwarded with the load
                // info to the owner's collector.
                LoadEventInfo loadEventInfo = (LoadEventInfo) this.extra;
                ((EventCollector) forwarder.owner.collector).onSourceEvent((Integer) pair.first, (PeriodId) pair.second, loadEventInfo);
                return;
            }
            case 21:
                flushAndRelease();
                return;
            case 22: {
                FontConfigTask fontConfigTask = (FontConfigTask) this.value;
                IntListCodec intListCodec = (IntListCodec) this.subject;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    // Every failure is caught below, including the exception thrown when no font
                    // request is available: the codec receives the throwable and the pool is shut
                    // down.
                    o2.q_2 fontRequest = AppSupport.createEmojiFontRequest(fontConfigTask.context);
                    if (fontRequest != null) {
                        o2.p_2 metadataLoader = (o2.p_2) (MetadataLoader) fontRequest.a;
                        // The loader's executor is replaced under the loader's own lock before
                        // load is called, so the loader already holds this pool when loading
                        // starts.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        ((MetadataLoader) fontRequest.a).load(new LoaderCallback(intListCodec, threadPoolExecutor));
                        // On success the pool is not shut down here.
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    intListCodec.fail(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            // Every kind not matched above, negative values included, ends the view transition and
            // then reports the effect as finished to its controller.
            default: {
                ViewGroup container = (ViewGroup) this.value;
                View view = (View) this.subject;
                TransitionEffect effect = (TransitionEffect) this.extra;
                Intrinsics.checkNotNullParameter(container, "$container");
                Intrinsics.checkNotNullParameter(effect, "this$0");
                container.endViewTransition(view);
                ((EffectController) effect.operation.controller).onEffectFinished(effect);
                return;
            }
        }
    }

    /**
     * Flushes and releases the track, then, even if either call throws, posts the release notice
     * and decrements the shared pending count.
     */
    private final void flushAndRelease() {
        AudioTrack audioTrack = (AudioTrack) this.value;
        Handler handler = (Handler) this.subject;
        ReleaseNotifier releaseNotifier = (ReleaseNotifier) this.extra;
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // The notice is posted only while the handler's looper thread is alive, so nothing is
            // queued to a thread that has finished.
            if (handler.getLooper().getThread().isAlive()) {
                handler.post(new DispatchRunnable(25, releaseNotifier));
            }
            synchronized (AudioTrackReleaser.releaseLock) {
                // One count covers all pending releases. With two pending, the first release
                // lowers it to 1 and keeps the executor; the second lowers it to 0, shuts the
                // executor down and clears the static reference.
                int remaining = AudioTrackReleaser.pendingReleases - 1;
                AudioTrackReleaser.pendingReleases = remaining;
                if (remaining == 0) {
                    ExecutorService executorService = AudioTrackReleaser.releaseExecutor;
                    executorService.getClass();
                    executorService.shutdown();
                    AudioTrackReleaser.releaseExecutor = null;
                }
            }
        }
    }
}
