// Stand-in for DataStore's scope error callback
package handlers;

public interface ErrorHandler {
    void onError(Throwable cause);
}
