/*
 * Single-argument function object that packs seventeen unrelated callbacks into one class: kind
 * picks the action, target and extra are the values captured at construction, and the call
 * argument supplies the rest. The actions cover a one-shot channel signal, publishing inset and
 * cutout rulers during layout, registering component callbacks, creating and disposing text input
 * sessions, removing frame callbacks, a focus-order check, composition content updates,
 * accessibility listener setup, failing queued data updates, popup positioning and layer
 * placement. Any kind outside 0 to 15 runs the last action, so a new kind needs its own case ahead
 * of default.
 */
package app.glance.session;

import foundation.UnregisterCallbacks;

import layout.InsetsOwner;
import layout.InsetsRulers;
import layout.InsetsType;
import layout.InsetsValues;
import layout.Placer;

import node.WeakEntry;

import platform.ChoreographerRef;
import platform.CompositionWrapper;
import platform.ContentBlock;
import platform.FrameScheduler;
import platform.InputSession;
import platform.InputSessionOwner;

import widgets.RangeHolder;

import android.content.Context;
import android.graphics.Rect;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;

import composer.MutableValue;

import tasks.CompletableTask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object>
{
	/**
	 * Chooses the action in invoke; it is fixed at construction.
	 */
	public final int kind;
	/**
	 * Captured values handed to the chosen action; their runtime types must match the casts in
	 * that kind's case, or invoke throws ClassCastException.
	 */
	public final Object target;
	public final Object extra;

	public DispatchLambda(final int kind, final Object target, final Object extra)
	{
		super(1);
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	// The kind selects which captured action runs for the argument.
	@Override
	public final Object invoke(final Object argument)
	{
		switch(this.kind)
		{
			case 0:
				return this.signalOnce((AtomicBoolean) this.target, this.extra);
			case 1:
				return this.provideInsetRulers((node.RulerScope) argument, (InsetsOwner) this.target, this.extra);
			case 2:
				return this.registerConfigurationCallbacks((composer.EffectScope) argument, (Context) this.target, (platform.ConfigurationCallbacks) this.extra);
			case 3:
				return this.registerResourceCallbacks((composer.EffectScope) argument, (Context) this.target, (platform.ResourceCallbacks) this.extra);
			case 4:
				return this.createInputSession((tasks.TaskScope) argument, (input.InputConnector) this.target, (InputSessionOwner) this.extra);
			case 5:
				return this.disposeInputSession((Throwable) argument, (InputSession) this.target, (InputSessionOwner) this.extra);
			case 6:
				return this.removeFrameTask((Throwable) argument, (FrameScheduler) this.target, (platform.FrameTask) this.extra);
			case 7:
				return this.cancelFrameCallback((Throwable) argument, (ChoreographerRef) this.target, (platform.FrameTask) this.extra);
			case 8:
				return this.isNextFocusTarget((View) argument, (View) this.target, (View) this.extra);
			case 9:
				return this.updateContent((platform.TreeOwners) argument, (CompositionWrapper) this.target, (kotlin.jvm.functions.Function2) this.extra);
			case 10:
				return this.watchView((composer.EffectScope) argument, (View) this.target, (kotlin.jvm.functions.Function0) this.extra);
			case 11:
				return this.updateRange((foundation.Endpoint) argument, (RangeHolder) this.target, (foundation.Endpoint) this.extra);
			case 12:
				return this.onLifecycleEvent((androidx.lifecycle.m_2) argument, (widgets.AccessibilityWatcher) this.target, (AccessibilityManager) this.extra);
			case 13:
				return this.cancelPendingUpdates((Throwable) argument, (handlers.ErrorHandler) this.target, (store.UpdateQueue) this.extra);
			case 14:
				return this.updatePopup((composer.EffectScope) argument, (popup.PopupView) this.target, (popup.Positioner) this.extra);
			case 15:
				return this.placeLayer((Placer) argument, (layout.PlaceableItem) this.target, (graphics.LayerSpec) this.extra);
			default:
				return this.placeLayerNode((Placer) argument, (layout.PlaceableItem) this.target, (graphics.LayerNode) this.extra);
		}
	}

	/**
	 * compareAndSet lets only the first call, on any thread, send Unit into the channel; later
	 * calls just return Unit. trySend's result is ignored, so a full or closed channel drops the
	 * signal while the flag stays set.
	 */
	final Object signalOnce(final AtomicBoolean flag, final Object channel)
	{
		Object unit = kotlin.Unit.INSTANCE;
		if(flag.compareAndSet(false, true))
		{
			((channels.ChannelSource) channel).trySend(unit);
		}
		return unit;
	}

	final Object provideInsetRulers(final node.RulerScope scope, final InsetsOwner owner, final Object provider)
	{
		// Rulers are provided only while at least one insets type is active; otherwise the scope
		// is left untouched.
		if(owner.state.activeTypes.count() > 0)
		{
			scope.changed = true;
			node.Coordinator coordinator = scope.coordinator;
			layout.Coordinates coords = coordinator.coordinates();
			// When the scope's position equals this constant, position is filled from the rounded
			// window position and size from the coordinates, before any ruler is provided.
			if(geometry.PackedValues.areEqual(scope.position, 9223372034707292159L))
			{
				scope.position = util.Extensions.roundOffset(coords.positionInWindow(0L));
				scope.size = coords.size();
			}
			coordinator.layoutNode().rulerTracker.invalidate();
			long size = coords.size();
			collection.LookupMap cache = ((layout.InsetsProvider) provider).values;
			// The size is packed into one long, high 32 bits as w and low 32 bits as h; for
			// example 0x0000043800000780 gives w 1080 and h 1920.
			int w = (int)(size >> 32), h = (int)(size & 4294967295L);
			InsetsType[] keys = androidx.compose.ui.layout.b_2.b;
			InsetsType key;
			int i = 0, s = keys.length;
			while(i < s)
			{
				// Every key in the keys array must have an entry in the provider's map;
				// checkNotNull throws if one is missing.
				Object value = cache.get(key = keys[i++]);
				kotlin.jvm.internal.Intrinsics.checkNotNull(value);
				InsetsValues insets = (InsetsValues)value;
				androidx.compose.ui.layout.b_2.a(scope, ((InsetsRulers)key).current, insets.currentValue, w, h);
				// Source and target rulers are provided only while the insets report visible,
				// whereas current and maximum are provided for every key.
				if((Boolean) insets.visible.getValue())
				{
					androidx.compose.ui.layout.b_2.a(scope, insets.sourceRulers, insets.sourceValue, w, h);
					androidx.compose.ui.layout.b_2.a(scope, insets.targetRulers, insets.targetValue, w, h);
				}
				androidx.compose.ui.layout.b_2.a(scope, ((InsetsRulers)key).maximum, insets.maximumValue, w, h);
			}
			// Bounds and cutoutRulers are read by the same index, so the rulers list must be at
			// least as long as the bounds list; each rectangle edge goes to the matching ruler
			// edge.
			if(owner.state.cutoutBounds.isNotEmpty())
			{
				collection.ElementList set = owner.state.cutoutBounds;
				Object[] values = set.content;
				s = set.size;
				i = 0;
				while(i < s)
				{
					MutableValue element = (MutableValue)values[i];
					layout.CutoutRulers rulers = (layout.CutoutRulers)owner.state.cutoutRulers.get(i);
					Rect bounds = (Rect)element.getValue();
					scope.provide(rulers.left(), bounds.left);
					scope.provide(rulers.top(), bounds.top);
					scope.provide(rulers.right(), bounds.right);
					scope.provide(rulers.bottom(), bounds.bottom);
					i++;
				}
			}
		}
		return kotlin.Unit.INSTANCE;
	}

	final UnregisterCallbacks registerConfigurationCallbacks(final composer.EffectScope scope, final Context context, final platform.ConfigurationCallbacks callbacks)
	{
		// The callbacks are registered on the application context, not the one passed in; the
		// returned UnregisterCallbacks gets kind 2 plus the original context and callbacks.
		Context app = context.getApplicationContext();
		app.registerComponentCallbacks(callbacks);
		return new UnregisterCallbacks(2, context, callbacks);
	}

	final UnregisterCallbacks registerResourceCallbacks(final composer.EffectScope scope, final Context context, final platform.ResourceCallbacks callbacks)
	{
		// Same as the configuration case, but the returned UnregisterCallbacks gets kind 3.
		Context app = context.getApplicationContext();
		app.registerComponentCallbacks(callbacks);
		return new UnregisterCallbacks(3, context, callbacks);
	}

	final InputSession createInputSession(final tasks.TaskScope scope, final input.InputConnector connector, final InputSessionOwner owner)
	{
		// The scope argument is unused; the session is built from the connector and a lambda that
		// captures the owner.
		return new InputSession(connector, new lambdas.IndexedLambda(10, owner));
	}

	final Object disposeInputSession(final Throwable cause, final InputSession session, final InputSessionOwner owner)
	{
		// Under the session lock the session is marked disposed and each still-reachable
		// connection releases and clears its pending request; cleared weak entries and connections
		// without a request are skipped, and the list is emptied afterwards.
		synchronized(session.lock)
		{
			session.disposed = true;
			vectors.ObjectVector connections = session.connections;
			Object[] values = connections.items;
			int i = 0, size = connections.size;
			while(i < size)
			{
				textinput.ConnectionRef connection = (textinput.ConnectionRef)((WeakEntry)values[i++]).get();
				if(connection == null)
					continue;
				input.InputRequest request = connection.request;
				if(request == null)
					continue;
				connection.release(request);
				connection.request = null;
			}
			session.connections.clear();
		}
		// Outside the lock, the owner's pending reference is cleared and its handle disposed.
		textinput.SessionState state = owner.state;
		state.pending.set(null);
		state.handle.dispose();
		return kotlin.Unit.INSTANCE;
	}

	final Object removeFrameTask(final Throwable cause, final FrameScheduler scheduler, final platform.FrameTask task)
	{
		// The cause is ignored, so normal completion and failure both remove the task, always
		// under the scheduler lock.
		synchronized(scheduler.lock)
		{
			scheduler.pendingTasks.remove(task);
		}
		return kotlin.Unit.INSTANCE;
	}

	/**
	 * Removes the task from the Choreographer regardless of the cause.
	 */
	final Object cancelFrameCallback(final Throwable cause, final ChoreographerRef ref, final platform.FrameTask task)
	{
		((Choreographer)ref.choreographer).removeFrameCallback(task);
		return kotlin.Unit.INSTANCE;
	}

	// Walks up from the view until a forward-focus match is found or the root is reached.
	final Boolean isNextFocusTarget(final View start, final View root, final View expected)
	{
		View current = start;
		// The matcher is built once from start's forward-focus id, so every level of the search
		// looks for that same id.
		platform.IdMatcher matcher = new platform.IdMatcher(start.getNextFocusForwardId(), 1);
		View found = null;
		View child = null;
		while(true)
		{
			View next = platform.ViewLookup.findNext(current, matcher, child);
			// A miss below the root climbs one level and passes the previous view as child to
			// findNext; a miss at the root, or a parent that is not a View, ends the search with
			// found still null.
			if(next == null && current != root)
			{
				ViewParent parent = current.getParent();
				if(parent != null && parent instanceof View)
				{
					child = current;
					current = (View)parent;
					continue;
				}
			}
			else
			{
				found = next;
			}
			// True when the found view is the expected one; when nothing is found, true only if
			// expected is null.
			return found == expected;
		}
	}

	final Object updateContent(final platform.TreeOwners owners, final CompositionWrapper wrapper, final kotlin.jvm.functions.Function2 content)
	{
		// A disposed wrapper ignores updates entirely.
		if(!(wrapper.disposed))
		{
			androidx.lifecycle.v_2 lifecycle = owners.lifecycleOwner.currentLifecycle();
			wrapper.lastContent = content;
			// The first call only records the lifecycle and passes the wrapper to lifecycle.a,
			// leaving the content stored but unset; later calls set it at once when lifecycle.c
			// compares at or above CREATED.
			if(wrapper.lifecycle == null)
			{
				wrapper.lifecycle = lifecycle;
				lifecycle.a(wrapper);
			}
			else if(lifecycle.c.compareTo(androidx.lifecycle.n_2.CREATED) >= 0)
			{
				composer.ContentHost composition = wrapper.original;
				ContentBlock block = new ContentBlock(wrapper, content, 1);
				composition.setContent(new composable.ComposableLambda(1330788943, block, true));
			}
		}
		return kotlin.Unit.INSTANCE;
	}

	final effects.DisposeEffect watchView(final composer.EffectScope scope, final View view, final kotlin.jvm.functions.Function0 callback)
	{
		// The scope is unused; the watcher over the view and callback is handed to a
		// DisposeEffect.
		widgets.ViewWatcher watcher = new widgets.ViewWatcher(view, callback);
		return new effects.DisposeEffect(4, watcher);
	}

	final Object updateRange(final foundation.Endpoint end, final RangeHolder holder, final foundation.Endpoint start)
	{
		// The argument is the end and the captured extra the start, so the pair is stored as start
		// then end.
		foundation.EndpointPair pair = new foundation.EndpointPair(start, end);
		holder.range.setValue(pair);
		return kotlin.Unit.INSTANCE;
	}

	final Object onLifecycleEvent(final androidx.lifecycle.m_2 event, final widgets.AccessibilityWatcher listener, final AccessibilityManager manager)
	{
		// Only ON_RESUME acts: the manager's current enabled and touch-exploration flags are
		// copied first, then the listener is registered for changes to both. Other events do
		// nothing.
		if(event == androidx.lifecycle.m_2.ON_RESUME)
		{
			listener.enabled.setValue(manager.isEnabled());
			listener.touchExplorationEnabled.setValue(manager.isTouchExplorationEnabled());
			manager.addTouchExplorationStateChangeListener(listener);
			manager.addAccessibilityStateChangeListener(listener);
		}
		return kotlin.Unit.INSTANCE;
	}

	// Closes the queue and fails every update still waiting in it.
	final Object cancelPendingUpdates(final Throwable cause, final handlers.ErrorHandler handler, final store.UpdateQueue queue)
	{
		Object unit = kotlin.Unit.INSTANCE;
		// The handler sees the cause before the channel is closed with it.
		handler.onError(cause);
		channels.ChannelSource channel = (channels.ChannelSource)queue.channel;
		channel.close(cause, false);
		Object drained;
		// Drains with tryReceive until it yields nothing; each message's ack is completed with a
		// failure carrying the cause, or a new CancellationException when cause is null.
		do
		{
			Object message = channels.ChannelResults.valueOrNull(channel.tryReceive());
			if(message != null)
			{
				CompletableTask ack = ((persist.UpdateMessage)message).ack;
				Throwable error = cause;
				if(cause == null)
				{
					error = new CancellationException("DataStore scope was cancelled before updateData could complete");
				}
				ack.complete(new tasks.Failure(error, false));
				// drained only keeps the loop going while messages keep arriving.
				drained = unit;
			}
			else
			{
				drained = null;
			}
		}while(drained != null);
		return unit;
	}

	final popup.PopupDisposer updatePopup(final composer.EffectScope scope, final popup.PopupView view, final popup.Positioner positioner)
	{
		// The new positioner is set before updatePosition so the recalculation uses it.
		view.setPositionProvider(positioner);
		view.updatePosition();
		return new popup.PopupDisposer();
	}

	final Object placeLayer(final Placer scope, final layout.PlaceableItem item, final graphics.LayerSpec spec)
	{
		// Places the item at the origin using the spec's layer block.
		Placer.placeWithLayer(scope, item, 0, 0, spec.layerBlock, 4);
		return kotlin.Unit.INSTANCE;
	}

	final Object placeLayerNode(final Placer scope, final layout.PlaceableItem item, final graphics.LayerNode layerNode)
	{
		// Same placement as placeLayer, with the block taken from a layer node.
		Placer.placeWithLayer(scope, item, 0, 0, layerNode.layerBlock, 4);
		return kotlin.Unit.INSTANCE;
	}
}
