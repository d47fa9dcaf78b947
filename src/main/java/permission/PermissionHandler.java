package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;

/**
 * PermissionApi: battery-optimization state and the media-management permission (Android 12+),
 * whose settings page is opened from the activity when one is attached.
 */
public final class PermissionHandler implements f8.a_2, f8.f_2 {
    private final Context context;
    private Activity activity;

    public PermissionHandler(Context context) {
        this.context = context;
    }

    public boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public boolean hasManageMediaPermission() {
        return Build.VERSION.SDK_INT >= 31 && MediaStore.canManageMedia(context);
    }

    /** Opens the settings page unless the permission is held; tells whether it was opened. */
    public boolean requestManageMediaPermission() {
        if (Build.VERSION.SDK_INT < 31 || hasManageMediaPermission()) {
            return false;
        }
        manageMediaPermission();
        return true;
    }

    /** Opens the page where the user grants or revokes the permission. */
    public void manageMediaPermission() {
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_MANAGE_MEDIA, Uri.parse("package:" + context.getPackageName()));
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onAttachedToEngine(f8.d_2 binding) {
    }

    @Override
    public void onDetachedFromEngine(f8.d_2 binding) {
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }
}
