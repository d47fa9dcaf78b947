/*
 * Holds one shared SessionCoordinator, created once at class initialization.
 */
package app.glance.session;

public abstract class SessionDefaults
{
	public static final SessionCoordinator defaults;

	static
	{
		defaults = new SessionCoordinator();
	}
}
