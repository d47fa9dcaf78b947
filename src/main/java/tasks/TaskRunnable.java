/*
 * Runs one of many small jobs chosen by kind, so a single Runnable class can be posted to handlers
 * and executors for unrelated work. Most kinds hand the argument to a callback, a metrics session,
 * a decoder or a listener. The larger kinds finish a map snapshot by drawing a logo and
 * attribution and replying with PNG bytes or an error, decode a Base64 thumbhash into a pointer
 * and its dimensions, apply a player update once all pending acknowledgements have arrived, and
 * react to audio routing changes, where kind 20 posts a kind 21 task to a handler.
 */
package tasks;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import D8.j_2;


import collect.ArrayHelpers;

import snapshotlayout.Placement;
import snapshotlayout.SnapshotLayout;
import snapshotlayout.SnapshotSlot;

import channel.ChannelConfig;

import media.Capabilities;
import media.MediaTimeline;
import media.PeriodInfo;
import media.TimelineUpdate;

import callbacks.FetcherHolder;
import callbacks.Reply;
import callbacks.Result;
import callbacks.ResultCallback;

import checks.Envelope;

import messages.Message;

import common.Acceptor;
import common.EventRegistry;
import common.PlatformInfo;

import app.channel.ResultWrapper;

import fetch.FetchCallback;

import player.AdapterRegistry;
import player.ArrayTimeline;
import player.PlayerEvent;
import player.PlayerImpl;
import player.PlayerListener;
import player.SyncToken;
import player.TaskResult;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.TextView;

import app.alextran.immich.images.ThumbHash;

import audio.ExtendedRecord;
import audio.HdmiUtils;
import audio.RouteInfo;
import audio.RouterImpl;
import audio.RouterState;

import maps.SnapshotHolder;

import binding.ConverterBinding;

import loader.Loader;
import loader.LockHolder;
import loader.Releasable;

import mediasource.EventSink;
import mediasource.PeriodId;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import conversion.ConverterHolder;

import org.maplibre.android.log.Logger;
import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;

import tracking.Tracker;

import holders.CallbackHolder;

import sources.ResultSource;

import metrics.Analytics;
import metrics.EventBuilder;
import metrics.MetricsHolder;

import requests.TaskRequest;

import asserts.Requirements;

import futures.TaskHolder;

import routing.RouteHolder;

import routingstate.AudioRouterHolder;

import events.Dispatcher;
import events.Event;
import events.EventPost;

import tokens.ResourceToken;

import decode.DecodeHost;

import decoding.DecodeRequest;

import outputs.OutputHolder;

public final class TaskRunnable implements Runnable {
    /**
     * kind picks the branch in run; target and argument have no fixed type and must match what
     * that branch casts them to, or run throws ClassCastException.
     */
    public final int kind; public final Object target; public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Every branch returns or throws after its own work, and any kind outside 0 to 28 falls to the
     * default branch.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Forwards a timeline update to the listener of the binding's output.
            default: {
                final ConverterBinding converterBinding = (ConverterBinding)this.target;
                final TimelineUpdate timelineUpdate = (TimelineUpdate)this.argument;
                ((OutputHolder)converterBinding.output).listener.onUpdate(timelineUpdate);
                return;
            }
            case 0: {
                final MapSnapshotter snapshotter = (MapSnapshotter)this.target;
                final MapSnapshot mapSnapshot = (MapSnapshot)this.argument;

                // Nothing is drawn and no reply is sent unless d is set.
                if (snapshotter.d != null) {
                    final Bitmap bitmap = mapSnapshot.getBitmap();
                    final Canvas canvas = new Canvas(bitmap);
                    final Context context = snapshotter.a_3;
                    final float density = context.getResources().getDisplayMetrics().density;
                    // The density is truncated before the multiply, so a density of 2.75 gives 2 *
                    // 4 = 8 pixels, used as the bottom padding and, through margin, as the layout
                    // margin.
                    final int padding = (int)density * 4;
                    final Drawable drawable = context.getResources().getDrawable(2131231034, null);
                    Bitmap logoBitmap = null;

                    // A BitmapDrawable is reused when its bitmap already has the intrinsic size
                    // and scaled to that size otherwise; any other drawable is rendered into a new
                    // ARGB_8888 bitmap.
                    if (drawable != null) {
                        final int intrinsicWidth = drawable.getIntrinsicWidth();
                        final int intrinsicHeight = drawable.getIntrinsicHeight();

                        if (drawable instanceof BitmapDrawable) {
                            final BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;

                            if (bitmapDrawable.getBitmap() == null) {
                                throw new IllegalArgumentException("bitmap is null");
                            }

                            if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                                logoBitmap = bitmapDrawable.getBitmap();
                            }
                            else {
                                logoBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                            }
                        }
                        else {
                            // The current bounds are saved, the drawable is drawn at its intrinsic
                            // size into the new bitmap, and the bounds are put back, so the
                            // drawable is left as it was found.
                            final Rect bounds = drawable.getBounds();
                            final int left = bounds.left;
                            final int top = bounds.top;
                            final int right = bounds.right;
                            final int bottom = bounds.bottom;
                            logoBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                            drawable.draw(new Canvas(logoBitmap));
                            drawable.setBounds(left, top, right, bottom);
                        }
                    }

                    // Throws when the drawable could not be loaded, because logoBitmap then stays
                    // null.
                    Intrinsics.checkNotNull(logoBitmap);
                    final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    // Both divisions are between ints, so a 1080-pixel-wide display and a
                    // 512-pixel-wide bitmap give 2.0. A bitmap wider than the display gives 0, and
                    // the float division by 0 below then yields infinity, so that side no longer
                    // limits the scale.
                    final float widthRatio = displayMetrics.widthPixels / bitmap.getWidth();
                    final float heightRatio = displayMetrics.heightPixels / bitmap.getHeight();
                    final float scaledWidth = logoBitmap.getWidth() / widthRatio;
                    final float scaledHeight = logoBitmap.getHeight() / heightRatio;
                    // min reduces to the smaller of 1/widthRatio and 1/heightRatio, and the scale
                    // is twice that value clamped to the range 0.6 to 1.0. Ratios 2 and 3 give
                    // 2/3, a ratio of 4 gives 0.5, which is raised to 0.6, and a ratio of 1 gives
                    // 1.0.
                    final float min = Math.min(scaledWidth / logoBitmap.getWidth(), scaledHeight / logoBitmap.getHeight());
                    float scale;
                    if (min * 2 > 1.0f) {
                        scale = 1.0f;
                    }
                    else {
                        scale = min * 2;
                        if (scale < 0.6f) {
                            scale = 0.6f;
                        }
                    }
                    final Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    // The same matrix scales both the logo and the icon, and the same scale is
                    // passed to both a calls, so whichever image the chosen layout uses matches
                    // the text scale.
                    final Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), 2131231033, null);
                    final Bitmap scaledLogo = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
                    Intrinsics.checkNotNullExpressionValue(scaledLogo, "createBitmap(...)");
                    final Bitmap scaledIcon = Bitmap.createBitmap(iconBitmap, 0, 0, iconBitmap.getWidth(), iconBitmap.getHeight(), matrix, true);
                    Intrinsics.checkNotNullExpressionValue(scaledIcon, "createBitmap(...)");
                    final TextView attributionView = snapshotter.a(mapSnapshot, false, scale);
                    final TextView shortAttributionView = snapshotter.a(mapSnapshot, true, scale);
                    final float margin = padding;
                    final SnapshotLayout layout = new SnapshotLayout();

                    layout.mapBitmap = bitmap;
                    layout.logo = scaledLogo;
                    layout.icon = scaledIcon;
                    layout.attribution = attributionView;
                    layout.attributionAlt = shortAttributionView;
                    layout.margin = margin;

                    // Layouts are tried in this order: full attribution with logo, alternate
                    // attribution with logo, full with icon, alternate with icon, full alone,
                    // alternate alone, and last kind 3, which places nothing.
                    final SnapshotSlot[] slots = new SnapshotSlot[7];
                    final SnapshotSlot slot0 = new SnapshotSlot(0);
                    final SnapshotSlot slot1 = new SnapshotSlot(1);
                    final SnapshotSlot slot5 = new SnapshotSlot(5);
                    final SnapshotSlot slot6 = new SnapshotSlot(6);
                    final SnapshotSlot slot2 = new SnapshotSlot(2);
                    final SnapshotSlot slot4 = new SnapshotSlot(4);
                    final SnapshotSlot slot3 = new SnapshotSlot(3);

                    slots[0] = slot0;
                    slots[1] = slot1;
                    slots[2] = slot5;
                    slots[3] = slot6;
                    slots[4] = slot2;
                    slots[5] = slot4;
                    slots[6] = slot3;

                    // Try the layouts in order until one fits into the snapshot.
                    Placement placement = null;
                    for (final SnapshotSlot snapshotSlot : Arrays.asList(slots)) {
                        switch (snapshotSlot.kind) {
                            case 0: {
                                // The full attribution must fit in 80% of the width, rounded down.
                                // For a 512-pixel bitmap the limit is 4096/10 = 409, so with a
                                // margin of 8 and a 100-pixel logo the text may be at most 409 - 8
                                // - 116 = 285 pixels wide.
                                if (layout.attribution.getMeasuredWidth() + layout.margin + (layout.margin * 2.0f + layout.logo.getWidth()) <= layout.mapBitmap.getWidth() * 8 / 10) {
                                    placement = new Placement(layout.logo, SnapshotLayout.placeAttribution(layout.mapBitmap, layout.attribution, layout.margin), false);
                                    break;
                                }
                                placement = null;
                                break;
                            }
                            case 1: {
                                // The alternate view may use the whole bitmap width instead of
                                // 80%.
                                if (layout.attributionAlt.getMeasuredWidth() + layout.margin + (layout.margin * 2.0f + layout.logo.getWidth()) <= layout.mapBitmap.getWidth()) {
                                    placement = new Placement(layout.logo, SnapshotLayout.placeAttribution(layout.mapBitmap, layout.attributionAlt, layout.margin), true);
                                    break;
                                }
                                placement = null;
                                break;
                            }
                            case 2: {
                                if (layout.attribution.getMeasuredWidth() + layout.margin + layout.margin <= layout.mapBitmap.getWidth() * 8 / 10) {
                                    placement = new Placement(null, SnapshotLayout.placeAttribution(layout.mapBitmap, layout.attribution, layout.margin), false);
                                    break;
                                }
                                placement = null;
                                break;
                            }
                            case 3: {
                                // Always succeeds, so the loop always ends with a non-null
                                // placement, but this one has neither a logo nor an origin.
                                placement = new Placement(null, null, false);
                                break;
                            }
                            case 4: {
                                if (layout.attributionAlt.getMeasuredWidth() + layout.margin + layout.margin <= layout.mapBitmap.getWidth()) {
                                    placement = new Placement(null, SnapshotLayout.placeAttribution(layout.mapBitmap, layout.attributionAlt, layout.margin), true);
                                    break;
                                }
                                placement = null;
                                break;
                            }
                            case 5: {
                                if (layout.attribution.getMeasuredWidth() + layout.margin + (2.0f * layout.margin + layout.icon.getWidth()) <= layout.mapBitmap.getWidth() * 8 / 10) {
                                    placement = new Placement(layout.icon, SnapshotLayout.placeAttribution(layout.mapBitmap, layout.attribution, layout.margin), false);
                                    break;
                                }
                                placement = null;
                                break;
                            }
                            default: {
                                if (layout.attributionAlt.getMeasuredWidth() + layout.margin + (layout.margin * 2.0f + layout.icon.getWidth()) <= layout.mapBitmap.getWidth()) {
                                    placement = new Placement(layout.icon, SnapshotLayout.placeAttribution(layout.mapBitmap, layout.attributionAlt, layout.margin), true);
                                    break;
                                }
                                placement = null;
                                break;
                            }
                        }
                        // The first layout that fits wins, and later ones are not tried.
                        if (placement != null) {
                            break;
                        }
                    }
                    // Records whether the chosen layout measured the alternate view, so the
                    // drawing step below draws that same view.
                    layout.altAttribution = placement.altAttribution;

                    if (mapSnapshot.isShowLogo()) {
                        final Bitmap bitmap2 = mapSnapshot.getBitmap();
                        final Bitmap logo = placement.logo;
                        if (logo != null) {
                            // The logo sits margin pixels from the left edge and padding pixels
                            // above the bottom edge.
                            canvas.drawBitmap(logo, margin, bitmap2.getHeight() - logo.getHeight() - padding, null);
                        }
                    }

                    if (mapSnapshot.isShowAttribution()) {
                        final PointF origin = placement.origin;
                        if (origin != null) {
                            // The translation is wrapped in save and restore, so the canvas
                            // transform is back to normal for anything drawn later.
                            canvas.save();
                            canvas.translate(origin.x, origin.y);
                            (layout.altAttribution ? layout.attributionAlt : layout.attribution).draw(canvas);
                            canvas.restore();
                        }
                        else {
                            // With no origin, which is the kind 3 layout, no attribution is drawn;
                            // an error naming the snapshot size and its attribution sources is
                            // logged instead.
                            final Bitmap bitmap3 = mapSnapshot.getBitmap();
                            final int width = bitmap3.getWidth();
                            final int height = bitmap3.getHeight();
                            final String sources = ArrayHelpers.joinToString(63, mapSnapshot.getAttributions());
                            final StringBuilder sb = new StringBuilder("Could not generate attribution for snapshot size: ");
                            sb.append(width);
                            sb.append(" x ");
                            sb.append(height);
                            sb.append(". You are required to provide your own attribution for the used sources: ");
                            sb.append(sources);
                            Logger.e("Mbgl-MapSnapshotter", sb.toString());
                        }
                    }

                    // Clears the owner's pending snapshot, sends the bitmap encoded as PNG to the
                    // reply, then clears d and e, so a later error task for this snapshotter finds
                    // e empty and does nothing.
                    final SnapshotHolder holder = snapshotter.d;
                    Intrinsics.checkNotNull(holder);
                    holder.owner.pendingSnapshot = null;
                    final Bitmap bitmap4 = mapSnapshot.getBitmap();
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap4.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    holder.reply.success(byteArrayOutputStream.toByteArray());
                    snapshotter.d = null;
                    snapshotter.e = null;
                    return;
                }
                return;
            }
            // Error path: only when e is set, it clears the owner's pending snapshot, replies
            // SNAPSHOT_ERROR with the message, and clears both d and e; with e null the task does
            // nothing.
            case 1: {
                final MapSnapshotter mapSnapshotter = (MapSnapshotter)this.target;
                final String message = (String)this.argument;
                final SnapshotHolder errorHolder = mapSnapshotter.e;
                if (errorHolder != null) {
                    errorHolder.owner.pendingSnapshot = null;
                    errorHolder.reply.error("SNAPSHOT_ERROR", message, null);
                    mapSnapshotter.d = null;
                    mapSnapshotter.e = null;
                }
                return;
            }
            // Kinds 2 to 6 hand the argument to a callback. Kinds 4 to 6 fetch the callback from
            // the holder when the task runs, and kind 6 passes the envelope's value rather than
            // the envelope itself.
            case 2: {
                ((ResultCallback)this.target).handle(this.argument);
                return;
            }
            case 3: {
                ((ResultCallback)this.target).onResult((Result)this.argument);
                return;
            }
            case 4: {
                ((CallbackHolder)this.target).callback().handle((Message)this.argument);
                return;
            }
            case 5: {
                ((CallbackHolder)this.target).callback().onResult((Result)this.argument);
                return;
            }
            case 6: {
                ((CallbackHolder)this.target).callback().handle(((Envelope)this.argument).value);
                return;
            }
            // Decodes a Base64 thumbhash. ThumbHash.decode fills dimensions with width, height and
            // row bytes and returns a native pointer, and all four values go into one map as
            // longs.
            case 7: {
                final String encoded = (String)this.target;
                final ResultWrapper reply = (ResultWrapper)this.argument;
                try {
                    final byte[] bytes = Base64.getDecoder().decode(encoded);
                    final int[] dimensions = new int[3];
                    Intrinsics.checkNotNull(bytes);
                    final long pointer = ThumbHash.decode(bytes, dimensions);
                    // A zero pointer counts as failure. The exception thrown here, like a Base64
                    // decoding error, is caught below and completed as a failure result, so the
                    // reply is completed on every path.
                    if (pointer != 0L) {
                        reply.complete(new j_2(kotlin.collections.MapsKt.mapOf(new Pair[] { new Pair("pointer", pointer), new Pair("width", (long)dimensions[0]), new Pair("height", (long)dimensions[1]), new Pair("rowBytes", (long)dimensions[2]) })));
                        return;
                    }
                    throw new IllegalArgumentException("invalid thumbhash");
                }
                catch (final Exception ex) {
                    reply.complete(new j_2(ResultKt.createFailure(ex)));
                    return;
                }
            }
            // Hands the fetcher holder to the callback. If callback was never set, Kotlin's
            // UninitializedPropertyAccessException is thrown instead, so the throw null after it
            // is never reached.
            case 8: {
                final FetchCallback fetchCallback = (FetchCallback)this.target;
                final FetcherHolder fetcherHolder = (FetcherHolder)this.argument;
                final ResultCallback callback = fetchCallback.callback;
                if (callback != null) {
                    callback.onResult(fetcherHolder);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
            case 9: {
                final PlayerImpl playerImpl = (PlayerImpl)this.target;
                final TaskRequest taskRequest = (TaskRequest)this.argument;
                // Each request acknowledges some operations, and the update is applied only when
                // the count reaches zero. With 3 pending, a request acknowledging 2 leaves 1 and
                // returns; the next request acknowledging 1 applies its playback info.
                final int remainingAcks = playerImpl.pendingOperationAcks -= taskRequest.operationAcks;
                // A requested discontinuity is remembered even while the update is still waiting,
                // so a later request that brings the count to zero still reports it with this
                // reason.
                if (taskRequest.positionDiscontinuity) {
                    playerImpl.pendingDiscontinuityReason = taskRequest.discontinuityReason;
                    playerImpl.pendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    final MediaTimeline timeline = ((TaskResult)taskRequest.playbackInfo).timeline;
                    final boolean wasEmpty = playerImpl.playbackInfo.timeline.isEmpty();
                    int windowIndex = -1;
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset to -1 and 0.
                    if (!wasEmpty && timeline.isEmpty()) {
                        playerImpl.maskingWindowIndex = -1;
                        playerImpl.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        final List childTimelines = Arrays.asList(((ArrayTimeline)timeline).timelines);
                        // Child timelines are matched to media source holders by index; require
                        // checks that the two counts are equal before any holder is updated.
                        Requirements.require(childTimelines.size() == playerImpl.mediaSourceHolders.size());
                        for (int j = 0; j < childTimelines.size(); ++j) {
                            ((AdapterRegistry)playerImpl.mediaSourceHolders.get(j)).timeline = (MediaTimeline)childTimelines.get(j);
                        }
                    }
                    final boolean pending = playerImpl.pendingDiscontinuity;
                    long positionUs = -9223372036854775807L;
                    boolean discontinuity = true;
                    if (pending) {
                        final boolean bothEmpty = ((TaskResult)taskRequest.playbackInfo).timeline.isEmpty() && playerImpl.playbackInfo.timeline.isEmpty();
                        final boolean samePeriod = ((TaskResult)taskRequest.playbackInfo).periodId.equals(playerImpl.playbackInfo.periodId);
                        final boolean samePosition = ((TaskResult)taskRequest.playbackInfo).requestedPositionUs == playerImpl.playbackInfo.positionUs;
                        // No discontinuity is reported when both the old and new timelines are
                        // empty, or when both the period and the position are unchanged.
                        if (bothEmpty || (samePeriod && samePosition)) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            windowIndex = playerImpl.currentWindowIndex();
                            // For a non-ad period in a non-empty timeline, the requested position
                            // is shifted by the period's offset in its window, giving a
                            // window-relative position. Ad periods and empty timelines keep the
                            // requested value as it is.
                            if (!timeline.isEmpty() && !((TaskResult)taskRequest.playbackInfo).periodId.isAd()) {
                                final TaskResult taskResult = (TaskResult)taskRequest.playbackInfo;
                                final PeriodId periodId = taskResult.periodId;
                                final long requestedPositionUs = taskResult.requestedPositionUs;
                                final Object periodUid = periodId.periodUid;
                                final PeriodInfo period = playerImpl.period;
                                timeline.getPeriod(periodUid, period);
                                positionUs = requestedPositionUs + period.positionInWindowUs;
                            }
                            else {
                                positionUs = ((TaskResult)taskRequest.playbackInfo).requestedPositionUs;
                            }
                        }
                    }
                    else {
                        positionUs = -9223372036854775807L;
                        discontinuity = false;
                    }
                    // The pending flag is cleared before the update call. When no discontinuity is
                    // reported, positionUs keeps its initial value and windowIndex stays -1.
                    playerImpl.pendingDiscontinuity = false;
                    playerImpl.updatePlaybackInfo((TaskResult)taskRequest.playbackInfo, 1, discontinuity, playerImpl.pendingDiscontinuityReason, positionUs, windowIndex);
                    return;
                }
                return;
            }
            case 10: {
                ((ResultCallback)this.target).onResult((Reply)this.argument);
                return;
            }
            // Works like kind 8, but for a result source and a reply.
            case 11: {
                final ResultSource resultSource = (ResultSource)this.target;
                final Reply reply = (Reply)this.argument;
                final ResultCallback callback = resultSource.callback;
                if (callback != null) {
                    callback.onResult(reply);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
            // Kinds 12 to 16 pass each media metrics event type to the matching report method of
            // the holder's playback session.
            case 12: {
                ((MetricsHolder)this.target).playbackSession.reportTrackChangeEvent((TrackChangeEvent)this.argument);
                return;
            }
            case 13: {
                ((MetricsHolder)this.target).playbackSession.reportNetworkEvent((NetworkEvent)this.argument);
                return;
            }
            case 14: {
                ((MetricsHolder)this.target).playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent)this.argument);
                return;
            }
            case 15: {
                ((MetricsHolder)this.target).playbackSession.reportPlaybackMetrics((PlaybackMetrics)this.argument);
                return;
            }
            case 16: {
                ((MetricsHolder)this.target).playbackSession.reportPlaybackStateEvent((PlaybackStateEvent)this.argument);
                return;
            }
            case 17: {
                // An IllegalStateException from complete is swallowed, so that failure never
                // leaves run.
                try {
                    ((TaskHolder)this.target).complete(this.argument);
                }
                catch (final IllegalStateException ignored) {}
                return;
            }
            case 18: {
                final ExtendedRecord extendedRecord = (ExtendedRecord)this.target;
                // The empty synchronized block waits until no other thread holds the token's
                // monitor, and makes that thread's earlier writes visible here before the
                // analytics event is built.
                synchronized ((SyncToken)this.argument) {}
                final PlayerListener listener = extendedRecord.listener;
                final String description = PlatformInfo.description;
                final Analytics analytics = listener.owner.analytics;
                // The event time comes from the current period id of the analytics queue.
                analytics.send(analytics.eventTime((PeriodId)analytics.queue.current), 1013, new EventBuilder(15));
                return;
            }
            case 19: {
                final ExtendedRecord extendedRecord = (ExtendedRecord)this.target;
                final PlayerEvent playerEvent = (PlayerEvent)this.argument;
                final PlayerListener listener = extendedRecord.listener;
                final String description = PlatformInfo.description;
                // Dispatches the player event through the owner's event registry.
                EventRegistry.dispatch(listener.owner.events, playerEvent);
                return;
            }
            case 20: {
                final RouteHolder routeHolder = (RouteHolder)this.target;
                // A null routed device is ignored. Otherwise the device is posted as a kind 21
                // task to the holder's handler, so the route update runs on that handler's thread.
                final AudioDeviceInfo routedDevice = ((AudioRouting)this.argument).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler)routeHolder.handler).post(new TaskRunnable(21, routeHolder, routedDevice));
                    return;
                }
                return;
            }
            case 21: {
                final RouteHolder routeHolder = (RouteHolder)this.target;
                final AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo)this.argument;
                // Nothing happens without a router or route info, or when the device matches the
                // one already recorded.
                if (((RouterState)routeHolder.router) != null) {
                    final RouteInfo routeInfo = ((RouterImpl)((AudioRouterHolder)routeHolder.owner).target).routeInfo;
                    if (routeInfo != null && !audioDeviceInfo.equals(routeInfo.routedDevice)) {
                        routeInfo.routedDevice = audioDeviceInfo;
                        final Context context = routeInfo.context;
                        final Capabilities capabilities = routeInfo.capabilities;
                        final List devices = routeInfo.devices();
                        final Tracker tracker = HdmiUtils.tracker;
                        // registerReceiver with a null receiver returns the current sticky HDMI
                        // audio plug intent without registering anything. That intent is combined
                        // with the new device and the device list to update the route info.
                        routeInfo.update(HdmiUtils.fromIntent(context, context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), capabilities, audioDeviceInfo, devices));
                    }
                    return;
                }
                return;
            }
            case 22: {
                final Dispatcher dispatcher = (Dispatcher)this.target;
                final Event event = (Event)this.argument;
                // Wraps the event with its dispatcher and posts it to the dispatcher's queue
                // rather than handling it here.
                dispatcher.queue.post(new EventPost(event, dispatcher));
                return;
            }
            case 23: {
                final Runnable runnable = (Runnable)this.target;
                final ResourceToken resourceToken = (ResourceToken)this.argument;
                // The token is released in finally, so it is freed even when the wrapped runnable
                // throws.
                try {
                    runnable.run();
                    return;
                }
                finally {
                    resourceToken.release();
                }
            }
            case 24: {
                ((DecodeHost)this.target).decode((DecodeRequest)this.argument);
                return;
            }
            case 25: {
                final ChannelConfig channelConfig = (ChannelConfig)this.target;
                final TaskRunnable taskRunnable = (TaskRunnable)this.argument;
                ((Releasable)channelConfig.releasable).release();
                final LockHolder lockHolder = (LockHolder)channelConfig.lockHolder;
                synchronized (lockHolder.lock) {
                    lockHolder.reset();
                    taskRunnable.run();
                }
                return;
            }
            case 26: {
                final Loader loader = (Loader)this.target;
                // Runs the load on the current thread with the loader's options and stores the
                // returned value in result.
                loader.result.set(loader.load((EventRegistry)this.argument, loader.options, 0));
                return;
            }
            // Kinds 24, 27 and 28 simply forward the argument to a decode host, an acceptor and an
            // event sink.
            case 27: {
                ((Acceptor)this.target).accept(this.argument);
                return;
            }
            case 28: {
                ((EventSink)this.target).consume((ConverterHolder)this.argument);
                return;
            }
        }
    }
}
