package app.core2;

public final class ProcessStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final ZeroAnimator owner;
   public float spilledFloat;
   public kotlin.jvm.functions.Function0 spilledAction;
   public kotlin.jvm.functions.Function1 spilledValue;

   public ProcessStepContinuation(ZeroAnimator owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering animateToZero. The spilled fields keep its
      // locals across suspension; the Kotlin function starts afresh, so it gets the spilled
      // callbacks back.
      this.label |= Integer.MIN_VALUE;
      return this.owner.animateToZero(this.spilledValue, (kotlin.jvm.functions.Function0) this.spilledAction, this);
   }
}
