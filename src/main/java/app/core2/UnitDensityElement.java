/*
 * A DurationScale context element whose scale factor is always 1. fold applies the operation once,
 * to the initial value and this element. plus, get and minusKey delegate to ElementDefaults.
 */
package app.core2;

import app.sync3.DurationScale;

public final class UnitDensityElement implements DurationScale {
   @Override
   public final float scaleFactor() {
      return 1f;
   }

   @Override
   public final Object fold(kotlin.jvm.functions.Function2 operation, Object initial) {
      return operation.invoke(initial, this);
   }

   @Override
   public final context.ContextSet plus(context.ContextSet other) {
      return contexts.ElementDefaults.plus(this, other);
   }

   @Override
   public final context.MessageValue get(context.ContextKey type) {
      return contexts.ElementDefaults.get(this, type);
   }

   @Override
   public final context.ContextSet minusKey(context.ContextKey type) {
      return contexts.ElementDefaults.minusKey(this, type);
   }
}
