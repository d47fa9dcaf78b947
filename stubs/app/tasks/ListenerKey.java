// Stand-in for Play services' ListenerHolder.ListenerKey
package app.tasks;

public class ListenerKey {
}
