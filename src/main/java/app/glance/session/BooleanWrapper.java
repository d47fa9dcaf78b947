package app.glance.session;

public final class BooleanWrapper extends internals.BaseLambda implements functions.NoArgFunction
{
	public BooleanWrapper(final int arity)
	{
		super(arity);
	}

	@Override
	public final Object invoke()
	{
		// Every call returns a new task; nothing is cached between calls.
		return tasks.Tasks.newTask();
	}
}
