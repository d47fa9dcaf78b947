// Stand-in for the background_downloader plugin's Auth: tokens and where they go
package downloader

import android.content.Context
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class Auth(private val json: JsonObject) {
    val accessToken: String? get() = (json["accessToken"] as? JsonPrimitive)?.contentOrNull
    val expiresAt: Long? get() = (json["expiresAt"] as? JsonPrimitive)?.longOrNull
    val refreshUrl: String? get() = (json["refreshUrl"] as? JsonPrimitive)?.contentOrNull
    val queryParams: Map<String, String> get() = strings("queryParams")
    val headers: Map<String, String> get() = strings("headers")

    /** Puts the access token in place of every {accessToken} in the values. */
    fun applyTokens(values: Map<String, String>): Map<String, String> =
        values.mapValues { it.value.replace("{accessToken}", accessToken ?: "") }

    private fun strings(key: String): Map<String, String> =
        json[key]?.jsonObject?.mapValues { it.value.jsonPrimitive.content } ?: emptyMap()

    companion object {
        /** Refreshing is the plugin's own exchange with the token server, not made here: no new task. */
        fun refreshAccessToken(context: Context, task: Task): Task? = null
    }
}
