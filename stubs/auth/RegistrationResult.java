// Stand-in for Play services' public-key registration result: a pending intent or an error
package auth;

public final class RegistrationResult {
    public final android.app.PendingIntent pendingIntent;
    public final ErrorInfo error;

    public RegistrationResult(android.app.PendingIntent pendingIntent, ErrorInfo error) {
        this.pendingIntent = pendingIntent;
        this.error = error;
    }
}
