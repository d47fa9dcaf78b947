// Stand-in for Flutter's EventChannel.EventSink
package messaging;

public interface EventReporter {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
