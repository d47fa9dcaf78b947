/*
 * Suspend function that takes a SessionStore and returns the WidgetSession its sessions map holds
 * under the worker's l value.
 */
package app.glance.session;

import androidx.glance.session.SessionWorker;

public final class InputLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
	public final SessionWorker worker;
	public Object input;

	public InputLambda(final SessionWorker worker, final kotlin.coroutines.Continuation creator)
	{
		super(2, creator);
		this.worker = worker;
	}

	@Override
	public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation)
	{
		// Each call gets a fresh instance holding the worker and the store as input, so this one
		// is never mutated by invoke.
		InputLambda lambda = new InputLambda(this.worker, continuation);
		lambda.input = value;
		return lambda;
	}

	@Override
	public final Object invoke(final Object store, final Object continuation)
	{
		return ((InputLambda)this.create((SessionStore)store, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		// A failed result is rethrown before the lookup runs.
		support.ResultChecks.throwIfFailure(result);
		return (sessions.WidgetSession)((SessionStore)this.input).sessions.get(this.worker.l);
	}
}
