/*
 * Resolves an image key to a URL and enqueues a GET on one shared, lazily built OkHttp client.
 * Transport errors and non-2xx statuses go to the callback, body bytes go to the listener, and
 * cancelling the signal cancels the call.
 */
package app.download

import android.os.CancellationSignal
import app.core.CancelableFetchCallback
import network.DispatcherHolder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Fetches remote images from the photo server with the saved headers, cookies and HTTP cache. */
internal class FetcherRegistry(private val client: OkHttpClient) {

    /** key is a path on the first server URL, or a full URL. */
    fun fetch(key: String, signal: CancellationSignal, listener: ImageFetchListener, callback: CancelableFetchCallback) {
        // Null when no server URL is set or the first one does not parse; the key must then be a
        // full URL, or toHttpUrl throws from fetch itself.
        val base = DispatcherHolder.fetchCallback.serverUrls.firstOrNull()?.toHttpUrlOrNull()
        val call = client.newCall(Request.Builder().url(base?.resolve(key) ?: key.toHttpUrl()).build())
        signal.setOnCancelListener { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onFailure(e)

            override fun onResponse(call: Call, response: Response) {
                val bytes = try {
                    response.use {
                        // A non-2xx status becomes an IOException, so it takes the same failure
                        // path below.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code} for ${call.request().url}")
                        it.body!!.bytes()
                    }
                } catch (e: IOException) {
                    callback.onFailure(e)
                    return
                }
                listener.onSuccess(bytes)
            }
        })
    }

    companion object {
        /**
         * The interceptor replaces every request header with DispatcherHolder.headers, which it
         * reads on each request.
         */
        val fetcher: FetcherRegistry by lazy {
            FetcherRegistry(
                OkHttpClient.Builder()
                    .cache(DispatcherHolder.cache)
                    .cookieJar(DispatcherHolder.cookieJar)
                    .addInterceptor { chain ->
                        chain.proceed(chain.request().newBuilder().headers(DispatcherHolder.headers).build())
                    }
                    .build()
            )
        }
    }
}
