/*
 * Widget types and states, the entry a refresh produces, a minimal asset, and the preference keys
 * for a widget's state. Cached images are named from their id: abc gives widget_image_abc.jpg.
 */
package app.alextran.immich.widget.model

import prefs.PrefKey

enum class WidgetType { RANDOM, MEMORIES }

enum class WidgetState { SUCCESS, LOG_IN, NO_ASSETS, ERROR }

class WidgetEntry(val imageId: String, val subtitle: String?, val deeplink: String?)

class Asset(val id: String, val localDateTime: String? = null)

val kNow = PrefKey("now")
val kImageUUID = PrefKey("uuid")
val kWidgetState = PrefKey("state")
val kSubtitleText = PrefKey("subtitle")
val kDeeplinkURL = PrefKey("deeplink")

fun imageFilename(id: String): String = "widget_image_$id.jpg"
