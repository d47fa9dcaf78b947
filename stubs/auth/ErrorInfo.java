// Stand-in for Play services' AuthenticatorErrorResponse (code and message)
package auth;

public final class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
