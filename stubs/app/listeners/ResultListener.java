// Stand-in for an activity-result listener
package app.listeners;

import app.results.ResultEvent;

public interface ResultListener {
    void handleResult(ResultEvent event);
}
