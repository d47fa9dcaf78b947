/*
 * Fetches photo metadata for widgets from the server's JSON API. The public fetch calls build an
 * /api URL with buildUrl and pass it to request, which does the blocking HTTP exchange on the IO
 * dispatcher and parses the reply. asset then turns each JSON object into an Asset. fromSettings
 * picks the server URL, preferring the in-memory list over the one saved in preferences.
 */
package data

import android.content.Context
import app.alextran.immich.widget.model.Asset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.DispatcherHolder
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate

/** The widgets' client of the photo server's API, at the first server URL the app has saved. */
class ConverterBinding(private val serverUrl: String) {

    fun buildUrl(path: String, params: List<Pair<String, String>>): URL {
        val query = params.joinToString("&") {
            URLEncoder.encode(it.first.toString(), "UTF-8") + "=" + URLEncoder.encode(it.second.toString(), "UTF-8")
        }
        return URL(serverUrl.trimEnd('/') + "/api" + path + if (query.isEmpty()) "" else "?$query")
    }

    /**
     * The JSON body makes request use POST; the server's array answer becomes one Asset per
     * element.
     */
    suspend fun fetchAssets(): List<Asset> =
        request(buildUrl("/search/random", emptyList()), """{"size":1,"type":"IMAGE"}""").jsonArray.map { asset(it) }

    suspend fun fetchAsset(id: String): Asset = asset(request(buildUrl("/assets/$id", emptyList()), null))

    /** The assets of the memories shown on the given day. */
    suspend fun fetchPreview(date: LocalDate): List<Asset> =
        request(buildUrl("/memories", listOf(Pair("for", date.toString()))), null).jsonArray
            .flatMap { it.jsonObject["assets"]?.jsonArray ?: emptyList() }
            .map { asset(it) }

    /**
     * A missing id throws, while a missing localDateTime leaves the date null.
     */
    private fun asset(json: JsonElement): Asset {
        val obj = json.jsonObject
        return Asset(obj.getValue("id").jsonPrimitive.content, (obj["localDateTime"] as? kotlinx.serialization.json.JsonPrimitive)?.content)
    }

    private suspend fun request(url: URL, body: String?): JsonElement = withContext(Dispatchers.IO) {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // Reading the code sends the request and waits for the answer.
            val code = connection.responseCode
            // Auth failures raise SecurityException, a different type from the IOException used
            // for other non-2xx codes.
            if (code == 401 || code == 403) {
                throw SecurityException("Not logged in: $code")
            }
            if (code !in 200..299) {
                throw java.io.IOException("Server answered $code for $url")
            }
            Json.parseToJsonElement(connection.inputStream.use { it.readBytes().decodeToString() })
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** The client for the saved server URL, or null when the app has none. */
        fun fromSettings(context: Context): ConverterBinding? {
            // The in-memory URL list wins. Only when it is empty is the preferences JSON list
            // read, and an empty or absent list yields null.
            val url = DispatcherHolder.fetchCallback.serverUrls.firstOrNull()
                ?: context.getSharedPreferences("immich.ssl", Context.MODE_PRIVATE).getString("immich.server_urls", null)
                    ?.let { Json.decodeFromString(ListSerializer(String.serializer()), it).firstOrNull() }
            return url?.let { ConverterBinding(it) }
        }
    }
}
