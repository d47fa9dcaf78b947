/*
 * Wraps single platform calls for edge effects, job stop reasons, mock locations, location updates
 * and notification actions. The edge-effect helpers try the newer API first. On any Throwable they
 * fall back to an older call or a neutral value. buildLocationRequest turns a LocationRequestSpec
 * into a platform request with fixed limits.
 */
package app.core;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.widget.EdgeEffect;


import execution.UpdateExecutor;
import locationcompat.LocationRequestSpec;
import tracking.UpdateListener;

public abstract class PlatformCompat {
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            // The two-argument constructor can be absent on older platforms. Any Throwable,
            // including NoSuchMethodError, falls back to the context-only constructor.
            return new EdgeEffect(context, null);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            // When getDistance is unavailable, no distance is reported.
            return 0.0F;
        }
    }

    public static int sanitizeStopReason(JobParameters jobParameters) {
        // The accepted range is 0 to 15. For example, 3 is returned as is, while 16 or -1 become
        // -512.
        int stopReason = jobParameters.getStopReason();
        // reasons outside the known range are reported as -512
        if (stopReason < 0 || stopReason >= 16) {
            return -512;
        }
        return stopReason;
    }

    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }

    public static float pullEdgeDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable unused) {
            // The fallback still applies the pull through onPull but reports 0, because onPull
            // returns nothing to measure.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0F;
        }
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider, LocationRequest locationRequest, UpdateExecutor executor, UpdateListener listener) {
        locationManager.requestLocationUpdates(provider, locationRequest, executor, listener);
    }

    public static void disableAuthentication(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static LocationRequest buildLocationRequest(LocationRequestSpec spec) {
        long interval = spec.intervalMillis;
        // A minUpdateIntervalMillis of -1 means unset and takes the interval instead, so interval
        // 5000 with -1 gives a 5000 minimum.
        LocationRequest.Builder builder = new LocationRequest.Builder(interval).setQuality(spec.quality).setMinUpdateIntervalMillis(spec.minUpdateIntervalMillis != -1L ? spec.minUpdateIntervalMillis : interval).setDurationMillis(Long.MAX_VALUE);
        // Duration and update count are unbounded, and a maximum delay of 0 asks for updates
        // without batching.
        return builder.setMaxUpdates(Integer.MAX_VALUE).setMinUpdateDistanceMeters(spec.minUpdateDistanceMeters).setMaxUpdateDelayMillis(0L).build();
    }
}
