/*
 * Frame clock that also acts as a coroutine context element: frame waits are forwarded to a
 * BroadcastClock built around this holder, and key lookup, removal and combining go through
 * util.Extensions helpers. fold applies the operation once, to the initial value and this element.
 * The lock guards job, which cancelJob cancels only when one is set.
 */
package app.glance.session;

import composer.FrameClock;

public final class ObjectHolder implements FrameClock
{
	public final composer.BroadcastClock channel;
	public final tasks.TaskScope scope;
	public final Object lock;
	public int state;
	public tasks.Task job;
	public long lastTime;

	/**
	 * The owning SessionTimer doubles as the task scope.
	 */
	public ObjectHolder(final SessionTimer owner)
	{
		this.scope = owner;
		this.channel = new composer.BroadcastClock(new lambdas.IndexedLambda(2, this));
		this.lock = new Object();
		this.state = 5;
	}

	@Override
	public final execution.ExecutionContext minusKey(final execution.ContextKey key)
	{
		return util.Extensions.minusKey(this, key);
	}

	@Override
	public final execution.ExecutionContext plus(final execution.ExecutionContext context)
	{
		return util.Extensions.plus(this, context);
	}

	/**
	 * Reading job under the lock ensures the instance cancelled is the one present while the lock
	 * is held; a null job makes this a no-op.
	 */
	public final void cancelJob()
	{
		synchronized(this.lock)
		{
			tasks.Task job = this.job;
			if(job != null)
			{
				job.cancel(null);
			}
		}
	}

	@Override
	public final Object fold(final kotlin.jvm.functions.Function2 operation, final Object initial)
	{
		return operation.invoke(initial, this);
	}

	@Override
	public final Object withFrameNanos(final kotlin.coroutines.Continuation continuation, final kotlin.jvm.functions.Function1 onClosed)
	{
		return this.channel.withFrameNanos(continuation, onClosed);
	}

	@Override
	public final execution.ContextElement get(final execution.ContextKey key)
	{
		return util.Extensions.get(this, key);
	}
}
