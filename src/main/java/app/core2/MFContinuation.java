/*
 * Resumes a suspended SuspendTarget call: it stores the result, sets the sign bit of labelBits,
 * and re-enters owner.run with itself as the continuation.
 */
package app.core2;

public final class MFContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int labelBits;
   public final SuspendTarget owner;

   public MFContinuation(SuspendTarget owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.run(this);
   }
}
