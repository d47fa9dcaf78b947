/*
 * Continuation for WidgetSession.run: between suspensions it keeps the callback, channel receiver,
 * session and Context, and on resumption records the result, sets the label's top bit and calls
 * run again with itself.
 */
package app.glance.session;

import android.content.Context;

public final class TaggedValue extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
	public final sessions.WidgetSession owner;
    public Object result;
    public int label;
    public kotlin.jvm.functions.Function1 callback;
    public channels.ChannelReceiver flow;
    public sessions.WidgetSession store;
    public Context block;

	public TaggedValue(final sessions.WidgetSession owner, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		this.result = result;
		this.label |= 0x80000000;
		return this.owner.run(null, null, this);
	}
}
