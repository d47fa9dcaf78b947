/*
 * Continuation for the SessionWorker suspending method D: on resumption it records the result,
 * sets the label's top bit and calls D again with itself.
 */
package app.glance.session;

import androidx.glance.session.SessionWorker;

public final class ExtendedRecord extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
	public final SessionWorker worker;
    public int label;
    public Object result;

	public ExtendedRecord(final SessionWorker worker, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation)
	{
		super(continuation);
		this.worker = worker;
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		this.result = result;
		this.label |= 0x80000000;
		return this.worker.D(this);
	}
}
