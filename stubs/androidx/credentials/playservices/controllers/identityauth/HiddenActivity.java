// Stand-in for androidx.credentials' HiddenActivity; no Play services UI exists here to run the flow
package androidx.credentials.playservices.controllers.identityauth;

import android.app.Activity;

public class HiddenActivity extends Activity {
}
