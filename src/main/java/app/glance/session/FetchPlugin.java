/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.glance.session;

public interface FetchPlugin
{
}
