// Stand-in for Play services' BeginSignInResult
package auth;

public final class SignInResult {
    public final android.app.PendingIntent pendingIntent;

    public SignInResult(android.app.PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
