/*
 * Starts the pointer-input coroutine that matches kind, for the receiver fixed at construction.
 * The options are a press block, a drag loop, a context-menu press, handle dragging, a state
 * observer loop or a text gesture block. Each branch casts receiver to the type its kind needs and
 * passes the continuation down, so a wrong receiver type shows up as a ClassCastException once
 * input starts. Every branch hands the suspension marker back unchanged, so the caller suspends,
 * and turns any finished result into Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import gesture.DragDeltaHandler;
import gesture.DragLoopBlock;
import gesture.DragNode;
import gesture.DragStartHandler;
import gesture.DragStopHandler;
import gesture.DragTickHandler;
import handles.HandleDragBlock;
import handles.HandleNode;
import menu.ContextMenuState;
import node.NodeUtils;
import pointer.PointerScope;
import pointer.PointerScopeImpl;
import press.ContextMenuPressBlock;
import scope.Launcher;
import app.sync.StateObserverLoopKt;
import textfield.TextGestureBlock;
import textfield.TextGestureNode;
import util.MotionState;

public final class PointerSuspendHandler implements PointerInputEventHandler {
    /**
     * Values 0 to 4 pick their own branch in invoke; every other value, negative ones included,
     * runs the text gesture block.
     */
    public final int kind;
    public final Object receiver;

    public PointerSuspendHandler(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(PointerScope pointerScope, Continuation continuation) {
        switch (kind) {
            case 0: {
                Object result = com.bumptech.glide.c_2.p(pointerScope, new PressBlock((PressTarget) receiver, null), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 1: {
                MotionState motionState = new MotionState();
                LongRef start = new LongRef();
                DragNode dragNode = (DragNode) receiver;
                // Reads the layout position of the zero offset once, before the loop starts.
                // onTick reads it later through the shared ref.
                start.element = NodeUtils.requireLayout(dragNode).positionOf(0L);
                // The start, delta and tick handlers share one MotionState, so whatever one of
                // them records during a drag is visible to the others.
                DragStartHandler onStart = new DragStartHandler(0, dragNode, motionState);
                DragDeltaHandler onDelta = new DragDeltaHandler(motionState, pointerScope, dragNode, 1);
                // Stop and cancel use the same handler class and differ only in the trailing flag.
                DragStopHandler onStop = new DragStopHandler(dragNode, 0);
                DragStopHandler onCancel = new DragStopHandler(dragNode, 1);
                DragTickHandler onTick = new DragTickHandler(dragNode, start, motionState, 0);
                Object result = Launcher.withScope(new DragLoopBlock(pointerScope, dragNode, onStart, onDelta, onStop, onCancel, onTick, null), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = com.bumptech.glide.c_2.p(pointerScope, new ContextMenuPressBlock(null, new MethodReference(1, (ContextMenuState) receiver, ContextMenuState.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 0, 2)), continuation);
                // The nested comparison ends the same way as the other branches: the suspension
                // marker is passed up and anything else becomes Unit.
                return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 3: {
                Object result = com.bumptech.glide.c_2.p(pointerScope, new HandleDragBlock((HandleNode) receiver, null), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 4: {
                // Casts pointerScope to PointerScopeImpl, so this branch needs that
                // implementation. receiver must be a Function1, which is handed to each observer
                // loop run.
                Object result = ((PointerScopeImpl) pointerScope).handlePointerInput((kotlin.jvm.functions.Function2<app.input.StateHandle, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (handle, cont) -> StateObserverLoopKt.stateObserverLoop(handle, (kotlin.jvm.functions.Function1) (Function1) receiver, cont), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 to 4 lands here, so receiver must be a TextGestureNode.
                Object result = Launcher.withScope(new TextGestureBlock(pointerScope, (TextGestureNode) receiver, null), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        }
    }
}
