// Stand-in for Play services' BeginSignInResult (pending intent y)
package e6;

import android.app.PendingIntent;

public class f {
    public PendingIntent y;
}
