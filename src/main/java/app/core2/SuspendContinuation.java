package app.core2;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final EventWriter owner;
   public long spilledLong;

   public SuspendContinuation(EventWriter owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering dispatchDelta. spilledLong holds the available
      // velocity across suspension, and the Kotlin function starts afresh, so it gets it back.
      this.label |= Integer.MIN_VALUE;
      return this.owner.dispatchDelta(0L, this.spilledLong, this);
   }
}
