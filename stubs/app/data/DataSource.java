// Stand-in for Compose's MouseSelectionObserver
package app.data;

public interface DataSource {
}
