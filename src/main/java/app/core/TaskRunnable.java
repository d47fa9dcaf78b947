/*
 * Runs one deferred action per kind when invoked. The actions include rebuilding an outline,
 * unregistering network and constraint listeners, firing a text-classification intent, scheduling
 * work, placing a magnifier, searching a slot table and building a serialization name map. Each
 * call reads only the two fields set at construction. It returns Unit or the value the kind
 * computes, so a caller that uses the result must know which kind it built. Any throwable, checked
 * ones included, escapes unchanged through sneakyThrow. Some kinds hold shared locks or open slot
 * readers, and those readers are closed in finally blocks.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.descriptors.SerialKind;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import http2.ReaderRunnable;

import app.ui.colors.ActionRunnable;
import constraints.NetworkLog;
import constraints.SharedNetworkCallback;
import controllers.ConstraintController;
import controllers.ConstraintListener;
import descriptors.Descriptor;
import dispatch.DispatchRunnable;
import editing.EditValue;
import executors.TaskExecutorProvider;
import kotlin.NoWhenBranchMatchedException;
import flows.ValueChannel;
import geometry.RectPacking;
import hashing.HashedSet;
import inspection.CompositionSource;
import inspection.SlotLocation;
import jobs.SubmitRunnable;
import jsonconfig.AlternativeNames;
import jsonconfig.JsonSettings;
import jsonsupport.NamingChecks;
import lambdas.SuspendBlock;
import layout.Coordinates;
import layout.LayoutLocals;
import logging.Logger;
import node.DrawScopeNode;
import node.NodeUtils;
import offsets.Offset2D;
import kotlin.text.Regex;
import requests.RequestSource;
import requests.RequestSourceImpl;
import responder.ResponderNode;
import responder.ResponseTarget;
import runtime.ChangeRecorder;
import runtime.Composer;
import runtime.MutableValue;
import runtime.SlotMath;
import runtime.SlotReader;
import runtime.SlotTable;
import runtime.SlotValueHolder;
import scope.Launcher;
import selection.HandleSwitchMap;
import selection.ObserverLaunchBlock;
import selection.SelectionManager;
import serialerrors.SerializationFailure;
import slottree.SlotTreeBuilder;
import storage.TransactionalDatabase;
import tasks.PendingTask;
import tasks.QueuedTask;
import text.AnnotatedText;
import text.LayoutResult;
import text.MultiParagraph;
import text.RangeMath;
import textfield.FieldState;
import textfield.HandleKind;
import textfield.LayoutProxy;
import trackers.ConstraintTracker;
import unit.DpPair;
import unit.IntPair;
import util.ActivityOptionsHelper;
import workimpl.MatcherSupport;
import workimpl.Schedulers;
import workimpl.WorkCoordinator;

/**
 * One Function0 covers many small tasks, picked by kind. Receiver and payload are cast without
 * checks, so their types must match the kind.
 */
public final class TaskRunnable implements Function0<Object> {
    /**
     * Values 0 to 21 have their own case. Every other value, negative ones included, falls to the
     * default, which offers payload to a channel.
     */
    public final int kind;
    /**
     * For kinds 1 and 5, receiver is an ObjectRef that gets the result in place of the return
     * value.
     */
    public final Object receiver;
    public final Object payload;

    public TaskRunnable(int kind, Object receiver, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Fixes kind at 11, so invoke launches the block in taskScope. If the block is not a
     * SuspendBlock, the cast throws ClassCastException here, at construction.
     */
    public TaskRunnable(CoroutineScope taskScope, Function1 block) {
        super();
        this.kind = 11;
        this.receiver = taskScope;
        this.payload = (SuspendBlock) block;
    }

    @Override
    public Object invoke() {
        // Covering every case lets checked exceptions, such as a CanceledException from kind 8 on
        // older Android versions, leave invoke even though it declares none.
        try {
            switch (this.kind) {
                case 0: {
                    OutlineNode outlineNode = (OutlineNode) this.receiver;
                    DrawScopeNode drawScope = (DrawScopeNode) this.payload;
                    // Rebuilds the outline from the draw size and layout direction, with the draw
                    // scope passed as the third argument, and stores it on the node for later
                    // reads.
                    outlineNode.outline = outlineNode.shape.createOutline(drawScope.drawContext.size(), drawScope.getLayoutDirection(), drawScope);
                    return Unit.INSTANCE;
                }
                // Stores the node's LayoutLocals.KEY value in the shared ref so the caller can
                // read it after invoke returns.
                case 1: {
                    ((ObjectRef) this.receiver).element = NodeUtils.readLocal((LocalConsumerNode) this.payload, LayoutLocals.KEY);
                    return Unit.INSTANCE;
                }
                case 2: {
                    EditValue newValue = (EditValue) this.receiver;
                    // Only selection and composition are compared. A new value whose selection and
                    // composition match the stored ones is not written, even when other fields
                    // differ.
                    if (!RangeMath.equal(newValue.selection, ((EditValue) ((MutableValue) this.payload).getValue()).selection) || !Intrinsics.areEqual(newValue.composition, ((EditValue) ((MutableValue) this.payload).getValue()).composition)) {
                        ((MutableValue) this.payload).setValue(newValue);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    CallbackDispatcher dispatcher = (CallbackDispatcher) this.receiver;
                    ConnectivityManager manager = (ConnectivityManager) this.payload;
                    // Removal and the empty check happen under one hold of the shared lock, so no
                    // other block synchronized on it can add a request between them.
                    synchronized (SharedNetworkCallback.lock) {
                        Map requests = SharedNetworkCallback.requests;
                        requests.remove(dispatcher);
                        // the shared callback goes away with the last request
                        if (requests.isEmpty()) {
                            Logger.get().debug(NetworkLog.TAG, "NetworkRequestConstraintController unregister shared callback");
                            manager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                            // Resets the cached network, capabilities and registered flag together
                            // with the unregister, so none of them outlives the callback.
                            SharedNetworkCallback.network = null;
                            SharedNetworkCallback.capabilities = null;
                            SharedNetworkCallback.registered = false;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ConstraintController controller = (ConstraintController) this.receiver;
                    ConstraintListener listener = (ConstraintListener) this.payload;
                    ConstraintTracker tracker = controller.tracker;
                    synchronized (tracker.lock) {
                        // Tracking stops only when this listener was present and its removal left
                        // the list empty. Removing an absent listener never stops tracking, even
                        // if the list is already empty.
                        if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Runs the payload and stores its result in the shared ref rather than returning
                // it.
                case 5: {
                    ((ObjectRef) this.receiver).element = ((Function0) this.payload).invoke();
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Gets fresh coordinates from the payload on each call, measures the
                    // receiver's bounds in them and packs the bounds into one long for IntPair.
                    long size = RectPacking.pack(((ResponderNode) this.receiver).boundsOf((Coordinates) ((Function0) this.payload).invoke()));
                    return new IntPair(size);
                }
                case 7: {
                    RequestSourceImpl requestSource = (RequestSourceImpl) this.receiver;
                    // Adds the target to the request source's list. Nothing here prevents adding
                    // the same target twice.
                    requestSource.targets.add((ResponseTarget) this.payload);
                    return Unit.INSTANCE;
                }
                case 8: {
                    Context context = (Context) this.receiver;
                    TextClassification textClassification = (TextClassification) this.payload;
                    String text = textClassification.getText();
                    // The request code is the text's hashCode, or 0 when there is no text.
                    // FLAG_UPDATE_CURRENT lets a later request with the same code replace the
                    // stored intent's extras, and FLAG_IMMUTABLE keeps the receiver from filling
                    // in the intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    // From Android 14 on, the send carries activity options that allow a
                    // background activity start, and a cancelled intent is only logged. On older
                    // versions, a CanceledException from send escapes invoke through the catch
                    // below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        try {
                            pendingIntent.send(ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    } else {
                        pendingIntent.send();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    WorkCoordinator coordinator = (WorkCoordinator) this.receiver;
                    UUID id = (UUID) this.payload;
                    TransactionalDatabase database = coordinator.database;
                    // The coordinator's action for this id runs inside one database transaction.
                    // Scheduling starts only after inTransaction returns.
                    database.inTransaction(new ActionRunnable(10, coordinator, id));
                    Schedulers.schedule(coordinator.configuration, coordinator.database, coordinator.schedulers);
                    return Unit.INSTANCE;
                }
                case 10: {
                    Function1 ioTaskRunner = (Function1) this.receiver;
                    // Returns whatever the runner yields for the database, so this kind's result
                    // is not Unit.
                    return ioTaskRunner.invoke((WorkDatabase) this.payload);
                }
                case 11: {
                    CoroutineScope target = (CoroutineScope) this.receiver;
                    // UNDISPATCHED runs the observer block on the calling thread until its first
                    // suspension, instead of queueing it on the scope's dispatcher.
                    Launcher.launch(target, null, CoroutineStart.UNDISPATCHED, new ObserverLaunchBlock(null, (Function1) this.payload), 1);
                    return Unit.INSTANCE;
                }
                case 12: {
                    SelectionManager manager = (SelectionManager) this.receiver;
                    // The packed magnifier size is read once and used only in the distance test
                    // below.
                    long magnifierSize = ((DpPair) ((MutableValue) this.payload).getValue()).packed;
                    Offset2D dragPosition = manager.dragPosition();
                    // This is the result whenever any lookup below fails; it is replaced only when
                    // every step succeeds.
                    long magnifierCenter = 9205357640488583168L;
                    if (dragPosition != null) {
                        long position = dragPosition.packed;
                        AnnotatedText fieldText = manager.text();
                        // A missing drag position, missing text or empty text keeps the default
                        // center.
                        if (fieldText != null && fieldText.content.length() != 0) {
                            HandleKind handle = (HandleKind) manager.draggingHandle.getValue();
                            int branch;
                            // With no handle being dragged, the branch is -1 and the default
                            // center is kept.
                            if (handle == null) {
                                branch = -1;
                            } else {
                                // Branches 1 and 2 take the high 32 bits of the selection and
                                // branch 3 the low 32. Any other branch throws
                                // NoWhenBranchMatchedException.
                                branch = HandleSwitchMap.$SwitchMap$textfield$HandleKind[handle.ordinal()];
                            }
                            if (branch != -1) {
                                long offsetBits;
                                if (branch != 1 && branch != 2) {
                                    if (branch != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    // For this branch, the low 32 bits of the packed selection
                                    // give the handle's offset. Branches 1 and 2 use the high 32
                                    // bits, so selection (3L << 32) | 9 gives 3 there and 9 here.
                                    offsetBits = manager.value().selection & 0xffffffffL;
                                } else {
                                    offsetBits = manager.value().selection >> 32;
                                }
                                int offset = (int) offsetBits;
                                FieldState state = manager.state;
                                if (state != null) {
                                    LayoutProxy layoutProxy = state.layoutProxy();
                                    if (layoutProxy != null) {
                                        FieldState currentState = manager.state;
                                        if (currentState != null) {
                                            AnnotatedText visibleText = currentState.core.text;
                                            if (visibleText != null) {
                                                // The handle offset is mapped into the visible text
                                                // and passed, with 0 and the visible length, to
                                                // c_2.v. The result chooses the layout line.
                                                int transformed = com.bumptech.glide.c_2.v(manager.offsetMapping.mapOffset(offset), 0, visibleText.content.length());
                                                // Only the x half of the pointer's layout position
                                                // is used; y comes from the line instead.
                                                float xPos = Float.intBitsToFloat((int) (layoutProxy.toLayoutPosition(position) >> 32));
                                                LayoutResult paragraph = layoutProxy.result;
                                                MultiParagraph paragraphs = paragraph.paragraphs;
                                                int line = paragraphs.lineForOffset(transformed);
                                                float left = paragraph.lineLeft(line);
                                                float right = paragraph.lineRight(line);
                                                // clampedX comes from c_2.u, given xPos and the
                                                // smaller and larger of the line's two edges. A line
                                                // with left 200 and right 10 therefore still passes
                                                // 10 and 200.
                                                float clampedX = com.bumptech.glide.c_2.u(xPos, Math.min(left, right), Math.max(left, right));
                                                // the magnifier only follows while the pointer stays near the line
                                                if (DpPair.equal(magnifierSize, 0L)
                                                        || !(Math.abs(xPos - clampedX) > (int) (magnifierSize >> 32) / 2)) {
                                                    // Take xPos 250, clampedX 200, and 120 in the high
                                                    // 32 bits of the size. The gap of 50 is not above
                                                    // 60, so the center is set; a size equal to 0L
                                                    // always passes. For y, top 40 and bottom 60 give a
                                                    // center of 50.
                                                    float top = paragraphs.lineTop(line);
                                                    float centerY = (paragraphs.lineBottom(line) - top) / 2 + top;
                                                    // Puts the x bits high and the y bits low. Masking y
                                                    // keeps its sign bit from spilling into x.
                                                    magnifierCenter = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new Offset2D(magnifierCenter);
                }
                case 13: {
                    Executor executor = (Executor) this.receiver;
                    PendingTask task = (PendingTask) this.payload;
                    // The pending task is wrapped and handed to the given executor, not run on the
                    // calling thread.
                    executor.execute(new DispatchRunnable(task, 7));
                    return Unit.INSTANCE;
                }
                case 14: {
                    TaskExecutorProvider provider = (TaskExecutorProvider) this.receiver;
                    QueuedTask queuedTask = (QueuedTask) this.payload;
                    // The submission itself runs on the provider's background executor, not the
                    // caller's thread.
                    provider.backgroundExecutor().execute(new SubmitRunnable(5, provider, queuedTask));
                    return Unit.INSTANCE;
                }
                case 15: {
                    Regex regExpPattern = (Regex) this.receiver;
                    CharSequence input = (CharSequence) this.payload;
                    Matcher matcher = regExpPattern.toPattern().matcher(input);
                    // Matching starts at index 0 of the input, and whatever matchFrom returns
                    // becomes invoke's result.
                    return MatcherSupport.matchFrom(matcher, 0, input);
                }
                case 16: {
                    HashedSet set = (HashedSet) this.receiver;
                    ChangeRecorder recorder = (ChangeRecorder) this.payload;
                    Object[] elements = set.elements;
                    long[] metadata = set.metadata;
                    // The final metadata long is never scanned as a group. An array of fewer than
                    // two longs skips the scan entirely.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            long group = metadata[i];
                            // each long holds eight control bytes; a byte below 0x80 marks a used slot
                            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every group before lastIndex and 7 for the group
                                // at lastIndex. With lastIndex 3, i = 3 gives ~0 >>> 31 = 1, while
                                // i = 1 gives ~(-2) >>> 31 = 0.
                                int count = 8 - (~(i - lastIndex) >>> 31);
                                for (int j = 0; j < count; j++) {
                                    // Bytes are read from the low end upward, so slot j of group i
                                    // is element (i << 3) + j; for example, i = 2 and j = 5 gives
                                    // element 21.
                                    if ((0xffL & group) < 128L) {
                                        recorder.record(elements[(i << 3) + j]);
                                    }
                                    group >>= 8;
                                }
                                // A partial count occurs only at lastIndex, so the scan ends
                                // there. Groups that fail the mask test reach the same end through
                                // the i == lastIndex check.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    Uri link = (Uri) this.receiver;
                    Context context = (Context) this.payload;
                    if (link == null) {
                        // A null link falls back to the fixed scheme-only URI.
                        link = Uri.parse("galleryapp://");
                    }
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, link);
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not
                    // itself an activity.
                    viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(viewIntent);
                    return Unit.INSTANCE;
                }
                case 18: {
                    CompositionSource source = (CompositionSource) this.receiver;
                    Object target = this.payload;
                    Composer composer = source.composer;
                    SlotTable table = composer.slotTable;
                    Collection result = CollectionsKt.emptyList();
                    SlotLocation location = null;
                    // When the composer is disabled, the search is skipped and the empty list is
                    // returned.
                    if (composer.enabled) {
                        SlotReader reader = table.openReader();
                        try {
                            int next;
                            // Each group is checked first through its aux value and then through
                            // its slots. A match is the target itself or a SlotValueHolder whose
                            // value is the target, compared by identity in both cases.
                            groups: for (int group = 0; group < table.groupsSize; group = next) {
                                auxCheck: {
                                    if (reader.hasAux(group)) {
                                        Object aux = reader.aux(group);
                                        if (aux != target) {
                                            SlotValueHolder holder;
                                            if (aux instanceof SlotValueHolder) {
                                                holder = (SlotValueHolder) aux;
                                            } else {
                                                holder = null;
                                            }
                                            if ((holder != null ? holder.value : null) != target) {
                                                break auxCheck;
                                            }
                                        }
                                        location = new SlotLocation(group, null);
                                        // This unlabeled break leaves the group loop, because the
                                        // labeled block is not a loop. The null slot marks a match
                                        // found in aux.
                                        break;
                                    }
                                }
                                int[] groupData = reader.groups;
                                int anchor = SlotMath.dataAnchor(groupData, group);
                                next = group + 1;
                                // A group's slots run from its anchor to the next group's anchor
                                // at groupData[next * 5 + 4], or to reader.slotCount for the last
                                // group. For example, anchors 10 and 14 give a slotCount of 4.
                                int slotCount = (next < reader.groupCount ? groupData[next * 5 + 4] : reader.slotCount) - anchor;
                                int slot = 0;
                                while (slot < slotCount) {
                                    Object value = reader.slotAt(group, slot);
                                    if (value != target) {
                                        SlotValueHolder holder;
                                        if (value instanceof SlotValueHolder) {
                                            holder = (SlotValueHolder) value;
                                        } else {
                                            holder = null;
                                        }
                                        if ((holder != null ? holder.value : null) != target) {
                                            slot++;
                                            continue;
                                        }
                                    }
                                    location = new SlotLocation(group, slot);
                                    break groups;
                                }
                            }
                        } finally {
                            // The first reader is closed before a second one is opened for the
                            // tree walk.
                            reader.close();
                        }
                        if (location != null) {
                            int foundGroup = location.group;
                            Integer foundSlot = location.slot;
                            // enabled is read again here. If it has turned false, result stays
                            // empty and only the composer's current entries are appended.
                            if (composer.enabled) {
                                SlotReader treeReader = table.openReader();
                                try {
                                    result = SlotTreeBuilder.collect(treeReader, foundGroup, foundSlot);
                                } finally {
                                    treeReader.close();
                                }
                            }
                            // The composer's current entries always follow the collected tree
                            // entries in the returned list.
                            result = CollectionsKt.plus(result, (Iterable) composer.currentEntries());
                        }
                    }
                    // This stays the empty list when nothing matched.
                    return result;
                }
                case 19: {
                    // Kinds 19 and 20 return whatever ReaderRunnable.h and ReaderRunnable.c yield
                    // for the connection and the stream or ref.
                    return ReaderRunnable.h((Http2Connection) this.receiver, (Http2Stream) this.payload);
                }
                case 20: {
                    return ReaderRunnable.c((Http2Connection) this.receiver, (ObjectRef) this.payload);
                }
                case 21: {
                    Descriptor descriptor = (Descriptor) this.receiver;
                    JsonSettings json = (JsonSettings) this.payload;
                    Map map = new LinkedHashMap<>();
                    // The naming check runs once, before any element is read, so a failure there
                    // throws before the map is filled.
                    NamingChecks.verify(descriptor, json);
                    int elementCount = descriptor.elementCount();
                    for (int i = 0; i < elementCount; i++) {
                        Iterable annotations = descriptor.elementAnnotations(i);
                        ArrayList list = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof AlternativeNames) {
                                list.add(annotation);
                            }
                        }
                        // An element counts only when exactly one AlternativeNames annotation is
                        // present; zero or several leave it out.
                        AlternativeNames alternativeNames = (AlternativeNames) (list.size() == 1 ? list.get(0) : null);
                        if (alternativeNames != null) {
                            String[] names = alternativeNames.names();
                            if (names != null) {
                                for (String name : names) {
                                    String elementKind;
                                    if (Intrinsics.areEqual(descriptor.kind(), SerialKind.ENUM.INSTANCE)) {
                                        elementKind = "enum value";
                                    } else {
                                        elementKind = "property";
                                    }
                                    // Names are shared across all elements, so repeats throw. If
                                    // element 0 has names a and b and element 1 has b, the call
                                    // fails on b and names elements 0 and 1. A name listed twice
                                    // on the same element also throws.
                                    if (map.containsKey(name)) {
                                        String message = "The suggested name '" + name + "' for " + elementKind + " " + descriptor.elementName(i)
                                                + " is already one of the names for " + elementKind + " "
                                                + descriptor.elementName(((Number) MapsKt.getValue(map, name)).intValue()) + " in " + descriptor;
                                        throw new SerializationFailure(message);
                                    }
                                    // Maps each alternative name to the index of the element that
                                    // declares it.
                                    map.put(name, i);
                                }
                            }
                        }
                    }
                    // An empty result returns the shared empty map rather than the unused
                    // LinkedHashMap.
                    return map.isEmpty() ? MapsKt.emptyMap() : map;
                }
                // Every kind outside 0 to 21 offers payload to the receiver channel, and whether
                // the offer was accepted is ignored.
                default: {
                    ((ValueChannel) this.receiver).offer(this.payload);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable leaves unchanged. The throw keyword only lets the method end without
            // a return, since sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the same throwable object is thrown. At
        // the call site, T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
