// Stand-in for Cronet's HttpEngine RequestFinishedInfo.Listener wrapper
package app.net.wrappers;

public interface RequestFinishedListenerWrapper {
    void onRequestFinished(RequestFinishedInfoWrapper requestInfo);
}
