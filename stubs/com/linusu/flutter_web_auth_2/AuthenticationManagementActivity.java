// Stand-in for the web-auth plugin's AuthenticationManagementActivity
package com.linusu.flutter_web_auth_2;

public class AuthenticationManagementActivity extends android.app.Activity {
}
