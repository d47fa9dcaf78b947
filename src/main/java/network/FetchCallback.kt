/*
 * Keeps OkHttp cookies in a list mirrored to SharedPreferences as a JSON array of "url cookie"
 * lines. init binds the prefs and reloads them, and until it runs nothing is written. Every access
 * to the list holds the list's own monitor. setServerUrls derives the host set that loadForRequest
 * checks, and both of those fields are volatile and replaced whole rather than locked.
 */
package network

import android.content.SharedPreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Cookie jar of the app's requests, kept in prefs, and holder of the server URLs. A cookie saved
 * for one server URL is also sent to the others, which are the same server under other addresses.
 */
class FetchCallback : CookieJar {
    private var prefs: SharedPreferences? = null
    private val cookies = ArrayList<Cookie>()

    @Volatile
    var serverUrls: List<String> = emptyList()
        private set

    @Volatile
    private var serverHosts: Set<String> = emptySet()

    /**
     * Clearing first lets a repeated init replace the list rather than append to it.
     */
    fun init(prefs: SharedPreferences) {
        synchronized(cookies) {
            this.prefs = prefs
            cookies.clear()
            val stored = prefs.getString(COOKIES_KEY, null) ?: return
            for (line in Json.decodeFromString(ListSerializer(String.serializer()), stored)) {
                // Each line is split at its first space into the URL passed to Cookie.parse and
                // the cookie text. A line whose URL or cookie fails to parse is dropped.
                val separator = line.indexOf(' ')
                val url = line.substring(0, separator).toHttpUrlOrNull() ?: continue
                Cookie.parse(url, line.substring(separator + 1))?.let { cookies.add(it) }
            }
        }
    }

    fun setServerUrls(urls: List<String>) {
        serverUrls = urls
        serverHosts = urls.mapNotNull { it.toHttpUrlOrNull()?.host }.toSet()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        synchronized(this.cookies) {
            for (cookie in cookies) {
                // Name, domain and path identify a cookie, so removing first lets a newer one
                // replace the old. An expired one only removes: for example, expiresAt one second
                // in the past deletes the stored cookie and adds nothing.
                this.cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
                if (cookie.expiresAt > System.currentTimeMillis()) {
                    this.cookies.add(cookie)
                }
            }
            persist()
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val hosts = serverHosts
        val now = System.currentTimeMillis()
        synchronized(cookies) {
            if (cookies.removeAll { it.expiresAt <= now }) {
                persist()
            }
            return cookies.filter {
                it.matches(url) || (url.host in hosts && it.domain in hosts && (!it.secure || url.isHttps))
            }
        }
    }

    private fun persist() {
        val prefs = prefs ?: return
        val lines = cookies.map { (if (it.secure) "https://" else "http://") + it.domain + it.path + " " + it }
        prefs.edit().putString(COOKIES_KEY, Json.encodeToString(ListSerializer(String.serializer()), lines)).apply()
    }

    private companion object {
        const val COOKIES_KEY = "cookies"
    }
}
