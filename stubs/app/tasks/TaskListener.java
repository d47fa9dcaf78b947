// Stand-in for Play services' listener callbacks (release notify, failure)
package app.tasks;

public interface TaskListener {
    void release(Object event);

    void onError(Exception exception);
}
