// Stand-in for Compose's TextDragObserver
package app.state;

public interface LocalStore {
}
