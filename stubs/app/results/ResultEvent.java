// Stand-in for an activity-result event
package app.results;

public interface ResultEvent {
    Object getValue();
}
