/*
 * Continuation for SessionStore.withKey: it keeps the store and a string key across suspensions,
 * and on resumption records the result, sets the label's top bit and re-enters withKey with
 * itself.
 */
package app.glance.session;

public final class KeyedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
	public final SessionStore owner;
    public Object result;
    public int label;
    public SessionStore request;
    public String store;

	public KeyedContinuation(final SessionStore owner, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		this.result = result;
		this.label |= 0x80000000;
		return this.owner.withKey(null, null, this);
	}
}
