// Stand-in for Flutter's MethodChannel.Result
package securestorage;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
