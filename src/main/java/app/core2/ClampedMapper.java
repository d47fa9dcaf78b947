/*
 * Runs each velocity through the DragState's onDelta, turning NaN into 0, and records on the state
 * whether the result was positive or negative.
 */
package app.core2;

public final class ClampedMapper implements FloatMapper {
   public final DragState state;

   public ClampedMapper(DragState state) {
      this.state = state;
   }

   @Override
   public final float transform(float originalVelocity) {
      if (Float.isNaN(originalVelocity)) {
         return 0.0F;
      } else {
         DragState dragState = this.state;
         float newVelocity = ((Number)dragState.onDelta.invoke(originalVelocity)).floatValue();
         // Both flags are false when the result is exactly 0.
         dragState.isForward.setValue(newVelocity > 0.0F);
         dragState.isBackward.setValue(newVelocity < 0.0F);
         return newVelocity;
      }
   }
}
