package background

/**
 * The background worker's constraints: run only while charging, and wait at least this long.
 */
data class BackgroundWorkerSettings(val requiresCharging: Boolean, val minimumDelaySeconds: Long)
