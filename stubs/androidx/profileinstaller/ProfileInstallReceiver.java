// Stand-in for AndroidX ProfileInstaller's ProfileInstallReceiver
package androidx.profileinstaller;

public abstract class ProfileInstallReceiver extends android.content.BroadcastReceiver {
}
