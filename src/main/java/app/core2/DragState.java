/*
 * Holds a delta callback, a mutation lock and three observable booleans: dragging, forward and
 * backward. dragMapper points back at this state, so the direction flags change whenever it maps a
 * value. drag runs the block through a LoadPagesCoroutine and returns either the suspension marker
 * or Unit.
 */
package app.core2;

public final class DragState implements Draggable {
   public final ClampedMapper dragMapper;
   public final kotlin.jvm.functions.Function1 onDelta;
   public final mutation.MutationLock mutex;
   public final snapshot.MutableValue isDragging;
   public final snapshot.MutableValue isForward;
   public final snapshot.MutableValue isBackward;

   public DragState(kotlin.jvm.functions.Function1 onDelta) {
      this.onDelta = onDelta;
      this.dragMapper = new ClampedMapper(this);
      this.mutex = new mutation.MutationLock();
      Boolean initialValue = false;
      this.isDragging = snapshot.States.mutable(initialValue);
      this.isForward = snapshot.States.mutable(initialValue);
      this.isBackward = snapshot.States.mutable(initialValue);
   }

   @Override
   public final boolean isDragInProgress() {
      return (Boolean)this.isDragging.getValue();
   }

   @Override
   public final Object drag(mutation.MutationPriority priority, DragBlock block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      Object result = coroutines.ScopeRunner.run(new LoadPagesCoroutine(this, priority, block, null), continuation);
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
   }

   @Override
   public final float dispatchDelta(float delta) {
      // Unlike dragMapper, this calls onDelta directly and leaves the direction flags untouched.
      return ((Number)this.onDelta.invoke(delta)).floatValue();
   }
}
