// Stand-in for Play services' SignInHubActivity (the result code and data it finishes with)
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public int a0;
    public Intent b0;
}
