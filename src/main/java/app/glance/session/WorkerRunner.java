/*
 * Single-argument suspend function that starts the owning SessionTimer with the timeout held by
 * the worker's j. invoke builds a fresh runner through create and runs it at once, returning Unit
 * whatever invokeSuspend returns.
 */
package app.glance.session;

import androidx.glance.session.SessionWorker;

public final class WorkerRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object>
{
	public final SessionTimer owner;
	public final SessionWorker worker;

	public WorkerRunner(final SessionTimer owner, final kotlin.coroutines.Continuation continuation, final SessionWorker sessionWorker)
	{
		super(1, continuation);
		this.owner = owner;
		this.worker = sessionWorker;
	}

	@Override
	public final Object invoke(final Object continuation)
	{
		WorkerRunner runner = (WorkerRunner)this.create((kotlin.coroutines.Continuation)continuation);
		Object unit = kotlin.Unit.INSTANCE;
		runner.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final kotlin.coroutines.Continuation create(final kotlin.coroutines.Continuation continuation)
	{
		return new WorkerRunner(this.owner, continuation, this.worker);
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		// A failed result is rethrown here, so start is skipped.
		support.ResultChecks.throwIfFailure(result);
		this.owner.start(this.worker.j.timeout);
		return kotlin.Unit.INSTANCE;
	}
}
