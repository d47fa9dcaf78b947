// Stand-in for Flutter's MethodChannel.Result as the plugins call it: notImplemented, error, success
package N7;

public interface b_2 extends p8.o_2 {
    void a();

    void b(String errorCode, String errorMessage, Object errorDetails);

    void c(Object result);
}
