/*
 * Continuation for SessionCoordinator.process: it keeps the collector, lock handle and state
 * between suspensions, and on resumption records the result, sets the label's top bit and
 * re-enters process with itself.
 */
package app.glance.session;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
	public final SessionCoordinator owner;
    public Object result;
    public int label;
    public kotlin.coroutines.jvm.internal.SuspendLambda collector;
    public sync.LockHandle flow;
    public Object state;

	public FlowContinuation(final SessionCoordinator owner, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		this.result = result;
		this.label |= 0x80000000;
		return this.owner.process(null, this);
	}
}
