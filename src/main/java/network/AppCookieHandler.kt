/*
 * Bridges java.net's cookie hooks to the app's shared cookie jar. get turns stored cookies into
 * one request header, and put parses Set-Cookie response headers and saves them.
 */
package network

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.CookieHandler
import java.net.URI

/** Lets java.net connections share the app's cookie jar. */
class AppCookieHandler : CookieHandler() {
    override fun get(uri: URI, requestHeaders: Map<String, List<String>>): Map<String, List<String>> {
        val url = uri.toString().toHttpUrlOrNull() ?: return emptyMap()
        val cookies = DispatcherHolder.cookieJar.loadForRequest(url)
        if (cookies.isEmpty()) {
            return emptyMap()
        }
        // All cookies go in one header, e.g. "a=1; b=2".
        return mapOf("Cookie" to listOf(cookies.joinToString("; ") { it.name + "=" + it.value }))
    }

    override fun put(uri: URI, responseHeaders: Map<String, List<String>>) {
        val url = uri.toString().toHttpUrlOrNull() ?: return
        val cookies = ArrayList<Cookie>()
        for ((name, values) in responseHeaders) {
            // The name check ignores case and skips the null key java.net uses for the status
            // line. Values that fail to parse are dropped.
            if (name != null && name.equals("Set-Cookie", ignoreCase = true)) {
                values.mapNotNullTo(cookies) { Cookie.parse(url, it) }
            }
        }
        if (cookies.isNotEmpty()) {
            DispatcherHolder.cookieJar.saveFromResponse(url, cookies)
        }
    }
}
