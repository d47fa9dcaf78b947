package network

import android.content.Context
import android.content.SharedPreferences
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cronet.CronetDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.Headers
import org.chromium.net.CronetEngine
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Process-wide network state: prefs, saved request headers, the cookie jar that also holds the
 * server URLs, the OkHttp cache and the Cronet engine. AppSupport fills it once per process.
 */
object DispatcherHolder {
    @JvmField
    val instance: DispatcherHolder = this

    // The same monitor AppSupport takes for the one-time setup.
    @JvmField
    val lock: Any = this

    @Volatile
    @JvmField
    var initialized = false

    lateinit var appContext: Context

    lateinit var prefs: SharedPreferences

    @JvmField
    var clientCert: String? = null

    @JvmField
    val fetchCallback = FetchCallback()

    val cookieJar: FetchCallback
        get() = fetchCallback

    @JvmField
    var headers: Headers = Headers.headersOf()

    @JvmField
    var cache: Cache? = null

    lateinit var cronetDir: File

    @JvmField
    var cronetEngine: CronetEngine? = null

    private const val CACHE_SIZE = 100L * 1024 * 1024

    private val dataSourceExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun createCache(dir: File): Cache = Cache(dir, CACHE_SIZE)

    @JvmStatic
    fun buildCronetEngine(): CronetEngine =
        CronetEngine.Builder(appContext)
            .enableHttp2(true)
            .setStoragePath(cronetDir.path)
            .enableHttpCache(CronetEngine.Builder.HTTP_CACHE_DISK, CACHE_SIZE)
            .setUserAgent(System.getProperty("http.agent"))
            .build()

    /** Data sources for the video player: the saved headers, then the caller's on top. */
    fun createDataSourceFactory(requestHeaders: Map<String, String>): DataSource.Factory {
        val properties = HashMap<String, String>()
        synchronized(lock) {
            for ((name, value) in headers) {
                properties[name] = value
            }
        }
        properties.putAll(requestHeaders)
        return CronetDataSource.Factory(cronetEngine!!, dataSourceExecutor).setDefaultRequestProperties(properties)
    }

    /** Empties the HTTP cache and gives the number of bytes it held. */
    suspend fun fetchResult(): Result<Long> = withContext(Dispatchers.IO) {
        runCatching {
            val httpCache = cache ?: return@runCatching 0L
            val size = httpCache.size()
            httpCache.evictAll()
            size
        }
    }
}
