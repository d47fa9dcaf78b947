/*
 * Resumes a suspended gesture call: it stores the result, sets the sign bit of labelBits, and
 * calls a_2.a with null and 0L. owner and lastValue hold values across the suspension.
 */
package app.core2;

public final class ScrollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int labelBits;

   public GestureScope owner;

   public kotlin.jvm.internal.Ref.FloatRef lastValue;

   public ScrollContinuation(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return androidx.compose.foundation.gestures.a_2.a(null, 0L, this);
   }
}
