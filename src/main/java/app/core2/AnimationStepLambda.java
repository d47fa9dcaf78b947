/*
 * Two per-frame callbacks share one Function1, and the constructor used fixes type. Type 0 takes a
 * frame time in nanoseconds. It moves the ZeroAnimator's value one step toward ZERO_VALUE through
 * its animatable, then passes the size of that step to the callback. Type 1 takes a ContentDrawer.
 * It draws the content, then draws the outline path with the paint, shifted by scale along x,
 * inside a save/restore pair. Either way the result is Unit.
 */
package app.core2;

public final class AnimationStepLambda implements kotlin.jvm.functions.Function1<Object, Object> {
   public final float scale;
   public final Object animation;
   public final Object listener;
   /**
    * 0 selects the animator step and 1 the shifted path drawing; the casts in invoke only hold if
    * the fields came from the matching constructor.
    */
   public final int type;

   public AnimationStepLambda(ZeroAnimator animator, float scale, kotlin.jvm.functions.Function1 onDelta) {
      super();
      this.type = 0;
      this.animation = animator;
      this.scale = scale;
      this.listener = onDelta;
   }

   public AnimationStepLambda(float scale, canvas.OutlinePath path, canvas.PaintStyle paint) {
      super();
      this.type = 1;
      this.scale = scale;
      this.animation = path;
      this.listener = paint;
   }

   @Override
   public final Object invoke(Object frameTime) {
      switch(this.type) {
         case 0:
            ZeroAnimator zeroAnimator = (ZeroAnimator)this.animation;
            kotlin.jvm.functions.Function1 nextFrame = (kotlin.jvm.functions.Function1)this.listener;
            // In type 0 the argument must be a boxed Long frame time, otherwise the unboxing cast
            // fails.
            long frameNanos = (Long)frameTime;
            // On the first frame the start time is set, so playTimeNanos is 0.
            if (zeroAnimator.startTime == Long.MIN_VALUE) {
               zeroAnimator.startTime = frameNanos;
            }

            motion.FloatVector currentValue = new motion.FloatVector(zeroAnimator.value);
            float durationScale = this.scale;
            motion.FloatVector targetValue = ZeroAnimator.ZERO_VALUE;
            // with a zero scale the animation jumps to its end
            long playTimeNanos = durationScale == 0.0F ? zeroAnimator.animatable.durationNanos(new motion.FloatVector(zeroAnimator.value), targetValue, zeroAnimator.velocity) : support.AppSupport.roundDoubleToLong((frameNanos - zeroAnimator.startTime) / durationScale);
            // The animatable is asked for the state after this frame's slice only, starting from
            // the current value and velocity, not from the animation's real start.
            motion.FloatVector nextValue = (motion.FloatVector)zeroAnimator.animatable.valueAt(playTimeNanos, currentValue, targetValue, zeroAnimator.velocity);
            float nextPosition = nextValue.value;
            zeroAnimator.velocity = (motion.FloatVector)zeroAnimator.animatable.velocityAt(playTimeNanos, currentValue, targetValue, zeroAnimator.velocity);
            // The start time is moved to this frame, so the next call measures only the time since
            // this frame.
            zeroAnimator.startTime = frameNanos;
            // The delta is old minus new: a value moving from 10 to 7 reports 3.
            float delta = zeroAnimator.value - nextPosition;
            zeroAnimator.value = nextPosition;
            nextFrame.invoke(delta);
            break;
         default:
            float shiftX = this.scale;
            canvas.OutlinePath path = (canvas.OutlinePath)this.animation;
            canvas.PaintStyle paint = (canvas.PaintStyle)this.listener;
            node.ContentDrawer drawer = (node.ContentDrawer)frameTime;
            // The content is drawn before the path, so the path lands on top of it.
            drawer.drawContent();
            drawing.CanvasScope drawScope = drawer.drawScope;
            graphics.DrawContext drawContext = drawScope.drawContext;
            long initialSize = drawContext.size();
            // The save here pairs with the restore in finally, so the translation and scale never
            // leak into later drawing, even when drawing throws.
            drawContext.canvas().save();

            try {
               transforms.DrawTransform transform = drawContext.transform;
               transform.translate(shiftX, 0.0F);
               canvas.DrawCanvas drawCanvas = ((graphics.DrawContext)transform.owner).canvas();
               // pivot at the origin
               drawCanvas.translate(Float.intBitsToFloat((int)0L), Float.intBitsToFloat((int)0L));
               drawCanvas.applyScale();
               drawCanvas.translate(-Float.intBitsToFloat((int)0L), -Float.intBitsToFloat((int)0L));
               drawScope.draw(path, paint);
            } finally {
               drawContext.canvas().restore();
               // The draw context's size is put back to what it was on entry, together with the
               // canvas restore.
               drawContext.setSize(initialSize);
            }
      }

      return kotlin.Unit.INSTANCE;
   }
}
