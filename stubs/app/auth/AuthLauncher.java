// Stand-in for the web-auth plugin's launcher interface
package app.auth;

import android.content.Intent;
import android.net.Uri;

import app.launch.Launcher;

import com.linusu.flutter_web_auth_2.AuthenticationManagementActivity;

public interface AuthLauncher {
    void launchAuth(AuthenticationManagementActivity activity, Launcher launcher, Uri url, String redirectHost, String redirectPath);

    void launchAuthWithScheme(AuthenticationManagementActivity activity, Launcher launcher, Uri url, String redirectScheme);

    Intent getIntent();
}
