// Stand-in for Cronet's HttpEngine RequestFinishedInfo wrapper
package app.net.wrappers;

public class RequestFinishedInfoWrapper {
}
