/*
 * Resumable state for SessionStore.withContext: it keeps the store and a Context across
 * suspensions, and on resumption stores the result, sets the label's top bit and re-enters
 * withContext with itself as the continuation.
 */
package app.glance.session;

import android.content.Context;

public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
	public final SessionStore owner;
    public Object result;
    public int label;
    public SessionStore request;
    public Context scope;

	public ContextContinuation(final SessionStore owner, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		this.result = result;
		this.label |= 0x80000000;
		return this.owner.withContext(null, null, this);
	}
}
