// Stand-in for a library callback interface that ComponentArray implements (role unknown, no members called)
package app.ui.colors;

public interface FetchCallback {
}
