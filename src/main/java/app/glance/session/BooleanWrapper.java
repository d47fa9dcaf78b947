/*
 * Zero-argument function object whose invoke returns whatever tasks.Tasks.newTask() produces, on
 * each call.
 */
package app.glance.session;

public final class BooleanWrapper extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object>
{
	public BooleanWrapper(final int arity)
	{
		super(arity);
	}

	@Override
	public final Object invoke()
	{
		return tasks.Tasks.newTask();
	}
}
