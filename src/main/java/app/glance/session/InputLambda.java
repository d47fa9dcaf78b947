package app.glance.session;

import androidx.glance.session.SessionWorker;

public final class InputLambda extends coroutines.SuspendBlock implements functions.TwoArgFunction
{
	public final SessionWorker worker;
	public Object input;

	public InputLambda(final SessionWorker worker, final execution.ContinuationHandle creator)
	{
		super(2, creator);
		this.worker = worker;
	}

	@Override
	public final execution.ContinuationHandle create(final Object value, final execution.ContinuationHandle continuation)
	{
		// Each create yields a new lambda with the same worker and the given value, so invokes
		// never share input.
		InputLambda lambda = new InputLambda(this.worker, continuation);
		lambda.input = value;
		return lambda;
	}

	@Override
	public final Object invoke(final Object store, final Object continuation)
	{
		// The first argument must be a SessionStore; anything else fails the cast.
		return ((InputLambda)this.create((SessionStore)store, (execution.ContinuationHandle)continuation)).invokeSuspend(core.UnitValue.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		support.ResultChecks.throwIfFailure(result);
		// Returns at once without suspending, giving whatever the sessions lookup yields for the
		// worker's l.
		return (sessions.WidgetSession)((SessionStore)this.input).sessions.get(this.worker.l);
	}
}
