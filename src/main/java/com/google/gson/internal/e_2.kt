/*
 * Works out the installed version of a remote module, acts as an allocate-and-recycle bitmap pool,
 * and turns download task status and progress events into queued posts with persisted cleanup.
 * Static helpers build requests, merge JSON maps stored in SharedPreferences, delete text around a
 * collapsed cursor, build a location symbol layer, schedule widget image work, interpolate a value
 * by zoom and draw a line path. Version lookup caches which route it takes in u6.c_2.c and stores
 * any loader it builds in a reflected static field. Status handling shares the maps in b0_2 with
 * the resume-data helper and takes the b0_2.T write lock before it rewrites persisted maps.
 */
package com.google.gson.internal

import J4.A_2
import J4.B_2
import J4.C_2
import J4.G_2
import J4.K_2
import J4.L_2
import J4.Q_2
import J4.S_2
import J4.z_2
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Build
import android.os.RemoteException
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import app.alextran.immich.widget.ImageDownloadWorker
import app.alextran.immich.widget.model.WidgetType
import app.alextran.immich.widget.model.imageFilename
import app.alextran.immich.widget.model.kImageUUID
import com.google.android.gms.dynamite.DynamiteModule.DynamiteLoaderClassLoader
import java.io.File
import java.io.Serializable
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.concurrent.write
import app.sync2.A0_2
import app.sync2.E1
import app.sync2.F2_2
import downloader.Task as K1_2
import app.sync2.M1_2
import app.sync2.P2_2
import app.sync2.U1_2
import app.sync2.Y1_2
import app.sync2.Z1_2
import app.sync2.b0_2
import app.sync2.b2_2
import app.sync2.ChannelRegistry
import app.sync2.TaskRequest
import app.sync2.c2_2
import app.sync2.m0_2
import app.sync2.u2_2
import app.sync2.x2_2
import app.sync2.y1_2
import app.sync2.z0_2
import o.x_2
import org.maplibre.android.style.layers.SymbolLayer
import q9.E_2
import q9.a0_2
import x2.Y_2

/**
 * Implements eight interfaces. Many members are empty or throw UnsupportedOperationException; the
 * rest delegate to library calls.
 */
class e_2() : r_2, p8.d_2, o3.p_2, x_2, s5.a_2,
    M5.a_2, u6.b_2, y5.m_2 {

    /**
     * The argument is ignored, so this behaves the same as the no-argument constructor.
     */
    constructor(unused: Any?) : this()

    /**
     * Returns the version of the module and first decides, once per cache, between the V2 route
     * and the loader route. The decision is read and written inside a lock on u6.c_2, so
     * concurrent callers see a single stored value. A 0 result means no version could be read.
     */
    override fun a(context: Context?, forceStaging: Boolean): Int {
        try {
            var useV2: Boolean? = null
            synchronized(u6.c_2::class.java) {
                useV2 = u6.c_2.c
                if (useV2 == null) {
                    try {
                        // Reads the static sClassLoader field by reflection from the class as
                        // loaded through the app's class loader. A missing class or field, or
                        // denied access, ends in the catch clauses below, which switch V2 off.
                        val field: Field = context!!.applicationContext.classLoader
                            .loadClass(DynamiteLoaderClassLoader::class.java.name)
                            .getDeclaredField("sClassLoader")
                        // Locks on the class that declares the field, so reading and replacing the
                        // static loader happen as one step.
                        synchronized(field.declaringClass) {
                            val loader = field.get(null) as ClassLoader?
                            if (loader === ClassLoader.getSystemClassLoader()) {
                                useV2 = false
                            } else if (loader != null) {
                                try {
                                    // An already-installed loader is passed to u6.c_2.e. A u6.a_2
                                    // failure from that call is ignored, and V2 is chosen either
                                    // way.
                                    u6.c_2.e(loader)
                                } catch (e: u6.a_2) {
                                }
                                useV2 = true
                            } else {
                                // Returning here leaves u6.c_2.c null, so the next call runs the
                                // whole decision again.
                                if (!u6.c_2.c(context)) {
                                    return 0
                                }
                                if (!u6.c_2.e && !java.lang.Boolean.TRUE.equals(null)) {
                                    try {
                                        // The query runs with its last argument true, and the path
                                        // is then read from u6.c_2.d. A null or empty path returns
                                        // the version without installing a loader or caching a
                                        // decision.
                                        val moduleVersion = u6.c_2.d(context, forceStaging, true)
                                        val modulePath = u6.c_2.d
                                        if (modulePath == null || modulePath.isEmpty()) {
                                            return moduleVersion
                                        }
                                        // Reuses the loader from u6.d_2.q0() when there is one.
                                        // Otherwise it builds a loader over the module path with
                                        // the system loader as parent, using one construction on
                                        // API 29 and above and another below.
                                        var moduleLoader = u6.d_2.q0()
                                        if (moduleLoader == null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                p0.g_2.c()
                                                val path = u6.c_2.d
                                                l6.v_2.g(path)
                                                moduleLoader = p0.g_2.b(ClassLoader.getSystemClassLoader(), path)
                                            } else {
                                                val path = u6.c_2.d
                                                l6.v_2.g(path)
                                                val systemClassLoader = ClassLoader.getSystemClassLoader()
                                                moduleLoader = u6.e_2(path, systemClassLoader)
                                            }
                                        }
                                        u6.c_2.e(moduleLoader)
                                        field.set(null, moduleLoader)
                                        u6.c_2.c = java.lang.Boolean.TRUE
                                        return moduleVersion
                                    } catch (e: u6.a_2) {
                                        // A failed load stores the system loader as the refusal
                                        // marker, so later calls on any thread take the non-V2
                                        // branch without another attempt.
                                        field.set(null, ClassLoader.getSystemClassLoader())
                                        useV2 = false
                                    }
                                } else {
                                    field.set(null, ClassLoader.getSystemClassLoader())
                                    useV2 = false
                                }
                            }
                        }
                    } catch (e: ClassNotFoundException) {
                        Log.w(
                            "DynamiteModule",
                            "Failed to load module via V2: $e"
                        )
                        useV2 = false
                    } catch (e: IllegalAccessException) {
                        Log.w(
                            "DynamiteModule",
                            "Failed to load module via V2: $e"
                        )
                        useV2 = false
                    } catch (e: NoSuchFieldException) {
                        Log.w(
                            "DynamiteModule",
                            "Failed to load module via V2: $e"
                        )
                        useV2 = false
                    }
                    // Caches the choice made in this block, so later calls skip the reflection.
                    u6.c_2.c = useV2
                }
            }

            var result = 0
            // On the V2 route the version query runs with its last argument false. A u6.a_2
            // failure is logged and leaves the result at 0.
            if (useV2!!) {
                try {
                    result = u6.c_2.d(context, forceStaging, false)
                } catch (e: u6.a_2) {
                    val message = e.message
                    Log.w(
                        "DynamiteModule",
                        "Failed to retrieve remote module version: $message"
                    )
                }
            } else {
                // On the other route, a null loader leaves the result at 0.
                val dynamiteLoader = u6.c_2.f(context)
                if (dynamiteLoader != null) {
                    var cursor: Cursor? = null
                    var remoteVersion = 0
                    try {
                        // Transaction code 6 returns the loader's interface version. Each reply is
                        // recycled once its int has been read.
                        val versionReply = dynamiteLoader.k(dynamiteLoader.o(), 6)
                        val interfaceVersion = versionReply.readInt()
                        versionReply.recycle()
                        // Interface versions below 3 use older calls: version 2 sends code 5 and
                        // anything lower sends code 3. Both write the wrapped context, the module
                        // name, and the staging flag as 1 or 0, then return the first int of the
                        // reply.
                        if (interfaceVersion < 3) {
                            val moduleVersion: Int
                            if (interfaceVersion == 2) {
                                Log.w(
                                    "DynamiteModule",
                                    "IDynamite loader version = 2, no high precision latency measurement."
                                )
                                val wrappedContext = t6.b_2(context)
                                val data = dynamiteLoader.o()
                                D6.h_2.b(data, wrappedContext)
                                data.writeString("com.google.android.gms.cronet_dynamite")
                                data.writeInt(if (forceStaging) 1 else 0)
                                val reply = dynamiteLoader.k(data, 5)
                                moduleVersion = reply.readInt()
                                reply.recycle()
                            } else {
                                Log.w(
                                    "DynamiteModule",
                                    "IDynamite loader version < 2, falling back to getModuleVersion2"
                                )
                                val wrappedContext = t6.b_2(context)
                                val data = dynamiteLoader.o()
                                D6.h_2.b(data, wrappedContext)
                                data.writeString("com.google.android.gms.cronet_dynamite")
                                data.writeInt(if (forceStaging) 1 else 0)
                                val reply = dynamiteLoader.k(data, 3)
                                moduleVersion = reply.readInt()
                                reply.recycle()
                            }
                            return moduleVersion
                        }
                        // When the state object from u6.c_2.h already holds a cursor, its first
                        // column is returned and no remote query is made.
                        val cachedState = u6.c_2.h.get() as u6.f?
                        if (cachedState != null) {
                            val cachedCursor = cachedState.a
                            if (cachedCursor != null) {
                                return cachedCursor.getInt(0)
                            }
                        }
                        // The query passes the wrapped context, the staging flag and the Long held
                        // by u6.c_2.i. A null cursor or an empty one logs a warning and returns 0.
                        cursor = t6.b_2.u(dynamiteLoader.s(t6.b_2(context), forceStaging, u6.c_2.i.get() as Long)) as Cursor?
                        if (cursor == null || !cursor.moveToFirst()) {
                            Log.w("DynamiteModule", "Failed to retrieve remote module version.")
                            cursor?.close()
                            return result
                        }
                        // Only a positive version is offered to the state object, and only when
                        // its slot is empty, so the first cursor stored is kept.
                        remoteVersion = cursor.getInt(0)
                        if (remoteVersion > 0) {
                            val state = u6.c_2.h.get() as u6.f?
                            if (state != null && state.a == null) {
                                // the cursor stays open, cached for this thread
                                state.a = cursor
                                cursor = null
                            }
                        }
                    } catch (e: RemoteException) {
                        // A remote failure is logged and returns 0. Any other throwable closes the
                        // cursor and is rethrown.
                        val message = e.message
                        Log.w(
                            "DynamiteModule",
                            "Failed to retrieve remote module version: $message"
                        )
                        cursor?.close()
                        return result
                    } catch (e: Throwable) {
                        cursor?.close()
                        throw e
                    }
                    cursor?.close()
                    result = remoteVersion
                }
            }
            return result
        } catch (e: Throwable) {
            // Any throwable from the lookup is passed to l6.v_2.g and then rethrown. A failure
            // inside that call is logged and swallowed, so the original throwable is the one that
            // propagates.
            try {
                l6.v_2.g(context)
            } catch (e2: Exception) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e2)
            }
            throw e
        }
    }

    /**
     * The next four overrides do nothing.
     */
    override fun b(menu: o.l?, flag: Boolean) = Unit

    override fun c(value: Int) = Unit

    override fun d() = Unit

    override fun e(bitmap: Bitmap, pool: s5.a_2) = Unit

    /**
     * Allocates a new bitmap on every call and never reuses one. A null config throws through the
     * non-null assertion.
     */
    override fun f(i: Int, i1: Int, config: Bitmap.Config?): Bitmap? {
        return Bitmap.createBitmap(i, i1, config!!)
    }

    /**
     * Recycles the bitmap at once instead of keeping it for reuse.
     */
    override fun g(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * The options are ignored and only the buffer is passed on.
     */
    override fun h(buffer: ByteBuffer, options: g8.g_2) {
        p8.w_2.c(buffer)
    }

    /**
     * Creates a new SHA-256 digest on each call. The checked NoSuchAlgorithmException is rethrown
     * unchecked, since Java platforms must provide SHA-256.
     */
    override fun i(): Any {
        return try {
            t5.h_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun j() = Unit

    override fun k() {
        throw UnsupportedOperationException()
    }

    /**
     * Looks up the module by the same package name that the version queries above write into their
     * parcels.
     */
    override fun l(context: Context?): Int {
        return u6.c_2.a(context, "com.google.android.gms.cronet_dynamite");
    }

    /**
     * Matches f: a fresh bitmap on every call, with a non-null config required.
     */
    override fun m(i: Int, i1: Int, config: Bitmap.Config?): Bitmap? {
        return Bitmap.createBitmap(i, i1, config!!)
    }

    override fun n(value: o3.z_2?) {
        throw UnsupportedOperationException()
    }

    /**
     * Always reports false.
     */
    override fun o(menu: o.l?): Boolean {
        return false;
    }

    override fun q(first: Int, second: Int): o3.G_2? {
        throw UnsupportedOperationException()
    }

    /**
     * Returns a new empty TreeMap that sorts by natural order, so its keys must be mutually
     * comparable.
     */
    override fun v(): Any {
        return TreeMap<Any, Any>();
    }

    /**
     * Does nothing.
     */
    fun w(info: AccessibilityNodeInfo?, node: io.flutter.view.m_2?) = Unit

    /**
     * Cancels the widget's scheduled work, then deletes its cached image file. The delete happens
     * only when the stored UUID is present and non-empty. The result of delete is ignored, so a
     * missing file is not an error.
     */
    suspend fun u(context: Context, widgetId: Int) {
        // G and x both tag their work with the widget id, so this cancels the one-shot and the
        // periodic refresh.
        K4.x_2.w0(context).l(widgetId.toString())
        // Maps the widget id to its glance id and loads that widget's stored state, which is cast
        // to m2.b_2.
        val glanceId: x2.c_2 = Y_2(context).a(widgetId)
        val widgetState = Q_2.Y(context, glanceId) as m2.b_2

        val imageUUID = widgetState.c(kImageUUID) as String?
        if (imageUUID != null && imageUUID.isNotEmpty()) {
            File(context.cacheDir, imageFilename(imageUUID)).delete()
        }
    }

    /**
     * Handles one status event for a task in four stages: requeue handling, a forced-cancel
     * override, a final progress sentinel, and a status post. For statuses where a() is true it
     * also removes the task from persisted state and may hand the update to m0_2.a.
     */
    suspend fun E(
        task: K1_2,
        status: u2_2,
        prefs: SharedPreferences,
        taskException: M1_2? = null,
        responseBody: String? = null,
        responseHeaders: Map<String, String>? = null,
        responseStatusCode: Int? = null,
        mimeType: String? = null,
        charSet: String? = null,
        context: Context
    ) {
        // b0_2.P holds the tasks that are waiting to be requeued. remove returns true only when
        // this task was one of them.
        val tasksToRequeue = b0_2.P
        if (tasksToRequeue.remove(task)) {
            // For a task waiting to be requeued, paused, canceled or failed stops here: the stored
            // string and resume data for its id go to P2_2.b.j, and no progress or status is
            // posted. Null is posted once the set becomes empty.
            if (status == u2_2.paused || status == u2_2.canceled || status == u2_2.failed) {
                val storedString = b0_2.R[task.a] as String?
                val resumeData = b0_2.K[task.a] as E1?
                P2_2.b.j(z0_2(context, task, storedString, resumeData))
                if (b0_2.P.isEmpty()) {
                    P2_2.b.j(null)
                }
                return
            }
            // For any other status the task just leaves the set, with null posted when the set
            // becomes empty, and normal processing continues.
            if (tasksToRequeue.isEmpty()) {
                P2_2.b.j(null)
            }
        }

        var currentStatus = status
        var exception = taskException
        var statusCode = responseStatusCode
        // Any task id listed in b0_2.N is treated as canceled, whatever status arrived.
        if (b0_2.N.contains(task.a)) {
            currentStatus = u2_2.canceled
        }
        // Example: a failed task with r = 2 sets retryNeeded. The -1.0 progress is then skipped,
        // and the status is posted even when task.o asks only for progress.
        val retryNeeded = currentStatus == u2_2.failed && task.r > 0
        var canSendStatusUpdate = true
        // report the matching final progress value
        when (currentStatus.ordinal) {
            // The branch is picked by u2_2's declaration ordinal, so ordinals 2, 3, 4, 5 and 7
            // send 1.0, -3.0, -1.0, -2.0 and -5.0, and other ordinals send nothing. Reordering
            // u2_2's constants would change the sentinel each status gets.
            2 -> C(task, 1.0, prefs, -1L, -1.0, -1000L)
            3 -> C(task, -3.0, prefs, -1L, -1.0, -1000L)
            4 -> if (!retryNeeded) {
                C(task, -1.0, prefs, -1L, -1.0, -1000L)
            }
            // Example: a cancel recorded at t=0 blocks a second one at t=2000, which sends neither
            // progress nor status. At t=3500 the entry has been filtered out, so a cancel is sent
            // again and re-recorded.
            5 -> {
                val now = System.currentTimeMillis()
                // forget cancel updates sent more than three seconds ago
                b0_2.L = b0_2.L.filter { now - it.value < 3000L } as MutableMap<String, Long>
                canSendStatusUpdate = b0_2.L[task.a] == null
                if (canSendStatusUpdate) {
                    b0_2.L[task.a] = System.currentTimeMillis()
                    C(task, -2.0, prefs, -1L, -1.0, -1000L)
                }
            }
            7 -> C(task, -5.0, prefs, -1L, -1.0, -1000L)
        }

        // When a() is true the update carries details; otherwise it carries only the task and
        // status.
        val update: x2_2
        if (currentStatus.a()) {
            // A failure always carries an exception, defaulting to M1_2(A0_2.general), and every
            // other status drops it.
            if (currentStatus == u2_2.failed) {
                if (exception == null) {
                    exception = M1_2(A0_2.general)
                }
            } else {
                exception = null
            }
            // The HTTP status code is kept only for complete and notFound.
            if (currentStatus != u2_2.complete && currentStatus != u2_2.notFound) {
                statusCode = null
            }
            // Header keys are lowercased with Locale.ROOT, so the result does not depend on the
            // device locale.
            val headers = responseHeaders
                ?.filter { it.key != null && it.value != null }
                ?.mapKeys { it.key.lowercase(Locale.ROOT) }
            update = x2_2(task, currentStatus, exception, responseBody, statusCode, headers, mimeType, charSet)
        } else {
            update = x2_2(task, currentStatus, null, null, null, null, null, null)
        }

        // A status is posted when task.o is status or statusAndProgress, or when a retry is
        // pending.
        if (canSendStatusUpdate) {
            val updates = task.o
            if (updates == F2_2.status || updates == F2_2.statusAndProgress || retryNeeded) {
                val updateStatus = update.b
                val body = update.d
                // Argument positions are fixed, and null fills a slot that does not apply. A
                // failure sends the ordinal, three exception fields and the body; other statuses
                // send the ordinal, then fields gated by a(), with the status code only for
                // complete and notFound.
                val argList = if (updateStatus == u2_2.failed) {
                    val updateException = update.c
                    arrayListOf(
                        updateStatus.ordinal,
                        updateException?.a?.y,
                        updateException?.c,
                        updateException?.b,
                        body
                    )
                } else {
                    arrayListOf(
                        updateStatus.ordinal,
                        if (updateStatus.a()) body else null,
                        if (updateStatus.a()) update.f_2 else null,
                        if (updateStatus == u2_2.complete || updateStatus == u2_2.notFound) update.e else null,
                        if (updateStatus.a()) update.g else null,
                        if (updateStatus.a()) update.h else null
                    )
                }
                // b2_2 is the follow-up handler that goes with this request.
                B("statusUpdate", task, argList, b2_2(task, update, prefs, null))
            }
        }

        // Statuses where a() is false skip all cleanup below.
        if (!currentStatus.a()) {
            return
        }
        // For a failure, the work tagged "taskId=<id>" is cancelled and the operation is run
        // through c2_2 on Dispatchers.IO. Any throwable from that is logged, not propagated.
        if (currentStatus == u2_2.failed) {
            val operation: G_2 = K4.x_2.w0(context).l("taskId=" + task.a)
            try {
                d9.B_2.K(kotlinx.coroutines.Dispatchers.IO, c2_2(operation, null))
            } catch (e: Throwable) {
                Log.w("BackgroundDownloader", "Could not kill task wih id " + task.a + " in operation: " + operation)
            }
        }
        // Reads, edits and rewrites the persisted task map under b0_2.T's write lock. r takes the
        // same lock, so concurrent read-modify-write sequences on prefs cannot interleave.
        b0_2.T.write {
            val taskMap = app.platform.PlatformUtils.loadTaskMap(prefs).toMutableMap()
            taskMap.remove(task.a)
            val editor = prefs.edit()
            val json = r9.b_2.d
            editor.putString(
                "com.bbflight.background_downloader.taskMap.v2",
                json.b(E_2(a0_2.a, K1_2.serializer()), taskMap)
            )
            editor.apply()
        }
        // Records the time in y1_2.b, then passes the task id to y1_2.a.j.
        y1_2.b = System.currentTimeMillis()
        y1_2.a.j(task.a)

        // The update is passed to m0_2.a only when the task has a U1_2 whose c field is set.
        val notification: U1_2? = task.x
        if (notification == null || notification.c == null) {
            return
        }
        m0_2.a.u(context, update)
    }

    companion object {

        /**
         * Wraps the method name, task, payload and handler in a TaskRequest and sends it on
         * ChannelRegistry.taskQueue. Every status, progress and resume-data post in this code goes
         * through here.
         */
        @JvmStatic
        suspend fun B(
            method: String,
            task: K1_2,
            data: Serializable,
            handler: (Any?) -> Any?
        ) {
            // handler is a suspend lambda: the follow-up run when the post is not handled
            @Suppress("UNCHECKED_CAST")
            val request = TaskRequest(task, method, data, handler as suspend () -> Unit)
            ChannelRegistry.taskQueue.send(request)
        }

        /**
         * Posts progress only when task.o is progress or statusAndProgress. E calls it with
         * negative sentinel values and -1 for the other fields.
         */
        @JvmStatic
        suspend fun C(
            task: K1_2,
            progress: Double,
            prefs: SharedPreferences,
            expectedBytes: Long,
            networkSpeed: Double,
            timeRemaining: Long
        ) {
            if (task.o == F2_2.progress ||
                task.o == F2_2.statusAndProgress
            ) {
                B(
                    "progressUpdate",
                    task,
                    arrayListOf(
                        progress,
                        expectedBytes,
                        networkSpeed,
                        timeRemaining
                    ),
                    Y1_2(
                        task,
                        progress,
                        expectedBytes,
                        prefs,
                        null
                    )
                )
            }
        }

        /**
         * Stores the resume data by task id before posting it, so that E's requeue branch can read
         * it back from b0_2.K.
         */
        @JvmStatic
        suspend fun D(
            resumeData: E1,
            prefs: SharedPreferences
        ) {
            b0_2.K[resumeData.a.a] = resumeData
            B(
                "resumeData",
                resumeData.a,
                arrayListOf(
                    resumeData.b,
                    resumeData.c,
                    resumeData.d
                ),
                Z1_2(resumeData, prefs, null)
            )
        }

        /**
         * Merges one key into a JSON string-to-string map kept in prefs. A missing prefs entry
         * parses as "{}", an empty map, and an existing mapKey is overwritten.
         */
        @JvmStatic
        fun r(prefsKey: String, mapKey: String, newValue: String, prefs: SharedPreferences) {
            b0_2.T.write {
                val storedJson = prefs.getString(prefsKey, "{}") as String
                val json = r9.b_2.d
                val jsonAsMap = json
                    .a(
                        storedJson, E_2(
                        a0_2.a,
                        a0_2.a
                    )
                    ) as MutableMap<String, String>
                jsonAsMap.put(mapKey, newValue)
                with(prefs.edit()) {
                    putString(prefsKey,
                        json.b(
                            E_2(a0_2.a, a0_2.a),
                            jsonAsMap
                        )
                    )
                    // apply updates the in-memory prefs at once and writes to disk asynchronously.
                    apply()
                }
            }
        }

        /**
         * Deletes text around a collapsed cursor, but only when the range overlaps an o2.v_2 span.
         * It returns true only when something was deleted.
         */
        @JvmStatic
        fun A(
            connection: q2.b_2?,
            editable: Editable?,
            offsetStart: Int,
            offsetEnd: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Negative offsets, a missing editable, no selection and a non-empty selection all
            // return false with no change.
            if (editable == null || offsetStart < 0 || offsetEnd < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            var deleteStart: Int
            var deleteEnd: Int
            if (inCodePoints) {
                // a surrogate pair counts as one; a broken pair yields -1
                deleteStart = run {
                    // Walks backward from the cursor. Example: in "a😀b" (a at index 0, the pair at
                    // 1 and 2, b at 3), with the cursor at 3 and one code point requested, index 2
                    // is a low surrogate and index 1 completes the pair, giving 1. Counting chars
                    // would give 2 and split the pair.
                    var index = selectionStart
                    var remaining = Math.max(offsetStart, 0)
                    val textLength = editable.length
                    if (index < 0 || textLength < index || remaining < 0) {
                        return@run -1
                    }
                    var waitingForHighSurrogate = false
                    while (remaining != 0) {
                        index--
                        if (index < 0) {
                            return@run if (waitingForHighSurrogate) -1 else 0
                        }
                        val c = editable[index]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                return@run -1
                            }
                            remaining--
                            waitingForHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                        } else if (Character.isHighSurrogate(c)) {
                            return@run -1
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                    index
                }
                // Walks forward, mirroring the walk above. Reaching the end of the text returns
                // its length, unless the walk stops partway through a pair.
                deleteEnd = run {
                    var index = selectionEnd
                    var remaining = Math.max(offsetEnd, 0)
                    val textLength = editable.length
                    if (index < 0 || textLength < index || remaining < 0) {
                        return@run -1
                    }
                    var waitingForLowSurrogate = false
                    while (remaining != 0) {
                        if (index >= textLength) {
                            return@run if (waitingForLowSurrogate) -1 else textLength
                        }
                        val c = editable[index]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                return@run -1
                            }
                            remaining--
                            index++
                            waitingForLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                            index++
                        } else if (Character.isLowSurrogate(c)) {
                            return@run -1
                        } else {
                            index++
                            waitingForLowSurrogate = true
                        }
                    }
                    index
                }
                if (deleteStart == -1 || deleteEnd == -1) {
                    return false
                }
            } else {
                // Offsets are in chars here and are clamped to the text. Example: cursor 5 with
                // offsetStart 10 gives a start of 0.
                deleteStart = Math.max(selectionStart - offsetStart, 0)
                deleteEnd = Math.min(selectionEnd + offsetEnd, editable.length)
            }

            // The range is widened to cover each overlapping span completely. With no overlapping
            // span nothing is deleted.
            val connectionSpans = editable.getSpans(deleteStart, deleteEnd, o2.v_2::class.java)
            if (connectionSpans != null && connectionSpans.isNotEmpty()) {
                for (connectionSpan in connectionSpans) {
                    val spanStart = editable.getSpanStart(connectionSpan)
                    val spanEnd = editable.getSpanEnd(connectionSpan)
                    deleteStart = Math.min(spanStart, deleteStart)
                    deleteEnd = Math.max(spanEnd, deleteEnd)
                }
                deleteStart = Math.max(deleteStart, 0)
                deleteEnd = Math.min(deleteEnd, editable.length)
                // connection must be non-null only in this branch. The delete happens inside a
                // batch edit.
                connection!!.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Builds a symbol layer on "mapbox-location-source" that allows icon overlap, ignores
         * placement, and rotates icons with the map.
         */
        @JvmStatic
        fun y(layerId: String): SymbolLayer {
            val symbolLayer = SymbolLayer(layerId, "mapbox-location-source")
            // Rotation, image and offset each take the same expression shape: layerId, a fallback
            // (0, an empty string, or a literal [0, 0]), then entries keyed by location layer
            // names that point at feature properties.
            symbolLayer.f(
                aa.a_2(
                    "icon-allow-overlap",
                    java.lang.Boolean.TRUE
                ),
                aa.a_2(
                    "icon-ignore-placement",
                    java.lang.Boolean.TRUE
                ),
                aa.a_2(
                    "icon-rotation-alignment",
                    "map"
                ),
                aa.a_2(
                    "icon-rotate",
                    Z9.g_2.e(
                        Z9.b_2(layerId),
                        Z9.b_2(0.0f),
                        Z9.g_2.f(
                            "mapbox-location-foreground-layer",
                            Z9.g_2.b("mapbox-property-gps-bearing")
                        ),
                        Z9.g_2.f(
                            "mapbox-location-background-layer",
                            Z9.g_2.b("mapbox-property-gps-bearing")
                        ),
                        Z9.g_2.f(
                            "mapbox-location-shadow-layer",
                            Z9.g_2.b("mapbox-property-gps-bearing")
                        ),
                        Z9.g_2.f(
                            "mapbox-location-bearing-layer",
                            Z9.g_2.b("mapbox-property-compass-bearing")
                        )
                    )
                ),
                aa.a_2(
                    "icon-image",
                    Z9.g_2.e(
                        Z9.b_2(layerId),
                        Z9.b_2(""),

                        Z9.g_2.f(
                            "mapbox-location-foreground-layer",
                            Z9.g_2(
                                "case",
                                *arrayOf<Z9.g_2>(
                                    Z9.g_2.b("mapbox-property-location-stale"),
                                    Z9.g_2.b("mapbox-property-foreground-stale-icon"),
                                    Z9.g_2.b("mapbox-property-foreground-icon")
                                )
                            )
                        ),
                        Z9.g_2.f(
                            "mapbox-location-background-layer",
                            Z9.g_2(
                                "case",
                                *arrayOf<Z9.g_2>(
                                    Z9.g_2.b("mapbox-property-location-stale"),
                                    Z9.g_2.b("mapbox-property-background-stale-icon"),
                                    Z9.g_2.b("mapbox-property-background-icon")
                                )
                            )
                        ),
                        Z9.g_2.f(
                            "mapbox-location-shadow-layer",
                            Z9.b_2("mapbox-location-shadow-icon")
                        ),
                        Z9.g_2.f(
                            "mapbox-location-bearing-layer",
                            Z9.g_2.b("mapbox-property-shadow-icon")
                        )
                    )
                ),
                aa.a_2(
                    "icon-offset",
                    Z9.g_2.e(
                        Z9.b_2(layerId),
                        Z9.g_2(
                            "literal",
                            *arrayOf<Z9.g_2>(
                                Z9.c_2(
                                    arrayOf(0.0f, 0.0f)
                                )
                            )
                        ),
                        Z9.g_2.f(
                            Z9.b_2("mapbox-location-foreground-layer"),
                            Z9.g_2.b("mapbox-property-foreground-icon-offset")
                        ),
                        Z9.g_2.f(
                            Z9.b_2("mapbox-location-shadow-layer"),
                            Z9.g_2.b("mapbox-property-shadow-icon-offset")
                        )
                    )
                )
            )
            return symbolLayer
        }

        /**
         * The work input holds the widget type as a string and the widget id. The map keeps
         * insertion order.
         */
        @JvmStatic
        fun t(widgetId: Int, widgetType: WidgetType): J4.j_2 {
            val map = LinkedHashMap<String, Any>()
            map.put("widgetType", widgetType.toString())
            map.put("widgetId", widgetId)
            val inputData = J4.j_2(map)
            com.bumptech.glide.c_2.d0(inputData)
            return inputData
        }

        /**
         * Only the network requirement is set, to CONNECTED. The four flags are false, both
         * durations are -1, and the trigger set is empty.
         */
        @JvmStatic
        fun s(): J4.e_2 {
            val networkType = A_2.CONNECTED
            val triggers = LinkedHashSet<Nothing>()
            return J4.e_2(
                S4.g_2(null),
                networkType,
                false,
                false,
                false,
                false,
                -1L,
                -1L,
                triggers.toSet()
            )
        }

        /**
         * Enqueues one-shot image work tagged with the widget id under a unique name for that
         * widget.
         */
        @JvmStatic
        fun G(context: Context, widgetId: Int, widgetType: WidgetType) {
            val workManager: Q_2 = K4.x_2.w0(context)
            val workRequestBuilder: S_2 = B_2(ImageDownloadWorker::class.java)
            (workRequestBuilder.c as R4.q_2).j = s()
            (workRequestBuilder.c as R4.q_2).e = t(widgetId, widgetType)
            val workRequest = (workRequestBuilder.b(widgetId.toString()) as B_2).d() as C_2
            // With REPLACE, calling again for the same widget replaces the pending single-shot
            // request.
            workManager.V("ImageDownloadWorker-$widgetId-singleShot", J4.o_2.REPLACE, workRequest)
        }

        /**
         * Schedules the periodic image refresh with the same constraints and input as G, under the
         * unique name "ImageDownloadWorker-<id>".
         */
        @JvmStatic
        fun x(context: Context, widgetId: Int, widgetType: WidgetType) {
            val workManager: K4.x_2 = K4.x_2.w0(context)
            val repeatInterval: Long = 20
            val timeUnit = TimeUnit.MINUTES
            val periodicWorkRequestBuilder: S_2 =
                K_2(ImageDownloadWorker::class.java)
            val workSpec = periodicWorkRequestBuilder.c as R4.q_2
            val millis = timeUnit.toMillis(repeatInterval)
            // The interval is raised to at least 900000 ms, the stated minimum. 20 minutes is
            // 1200000 ms, so as written no warning is logged and no clipping happens.
            if (millis < 900000L) {
                z_2.e().h(
                    R4.q_2.z,
                    "Interval duration lesser than minimum allowed value; Changed to 900000"
                )
            }
            val clippedMillis = if (millis < 900000L) 900000L else millis
            workSpec.d(clippedMillis, clippedMillis)
            (periodicWorkRequestBuilder.c as R4.q_2).j = s()
            (periodicWorkRequestBuilder.c as R4.q_2).e = t(widgetId, widgetType)
            val workRequest = (periodicWorkRequestBuilder.b(widgetId.toString()) as K_2).d() as L_2

            val workId = "ImageDownloadWorker-$widgetId"
            workManager.v0(workId, workRequest)
        }

        /**
         * Maps a zoom to an output by piecewise-linear interpolation over the stops and keeps the
         * zoom's sign. stops must be sorted ascending and non-empty, and outputs must be at least
         * as long.
         */
        @JvmStatic
        fun p(zoom: Float, stops: FloatArray, outputs: FloatArray): Float {
            val absoluteZoom = Math.abs(zoom)
            val sign = Math.signum(zoom)
            // An exact hit returns the matching output. Example: stops [2, 4] and outputs [10, 20]
            // give 20 for zoom -4 with the sign applied, that is -20.
            val index = Arrays.binarySearch(stops, absoluteZoom)
            if (index >= 0) {
                return sign * outputs[index]
            }

            // binarySearch returns -(insertion point) - 1, so this recovers the index of the first
            // stop above the zoom.
            val rightStopIndex = -index - 1
            val rightInterpolateStopIndex = rightStopIndex - 1
            // Past the last stop, the value grows linearly through the origin. Example: zoom 6
            // gives 20 / 4 * 6 = 30.
            if (rightInterpolateStopIndex >= stops.size - 1) {
                val limit = stops[stops.size - 1]
                val output = outputs[stops.size - 1]
                if (limit == 0.0f) {
                    return 0.0f
                }
                return output / limit * zoom
            }

            val leftInterpolateStop: Float
            val rightInterpolateStop: Float
            val leftInterpolateOutput: Float
            val rightInterpolateOutput: Float

            // Below the first stop, interpolation runs from (0, 0). Example: zoom 1 gives 10 * 0.5
            // = 5.
            if (rightInterpolateStopIndex == -1) {
                leftInterpolateStop = 0.0f
                leftInterpolateOutput = 0.0f
                rightInterpolateStop = stops[0]
                rightInterpolateOutput = outputs[0]
            } else {
                leftInterpolateStop = stops[rightInterpolateStopIndex]
                rightInterpolateStop = stops[rightStopIndex]
                leftInterpolateOutput = outputs[rightInterpolateStopIndex]
                rightInterpolateOutput = outputs[rightStopIndex]
            }

            // Example: zoom 3 between stops 2 and 4 gives a fraction of 0.5 and a result of 15.
            // Equal stops give a fraction of 0 and avoid dividing by zero.
            val fraction = if (leftInterpolateStop == rightInterpolateStop) 0.0f else (absoluteZoom - leftInterpolateStop) / (rightInterpolateStop - leftInterpolateStop)
            val clampedFraction = Math.max(0.0f, Math.min(1.0f, fraction))
            val interpolatedValue = (rightInterpolateOutput - leftInterpolateOutput) * clampedFraction + leftInterpolateOutput
            return interpolatedValue * sign
        }

        /**
         * Returns a path holding one straight segment between the two points.
         */
        @JvmStatic
        fun z(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }
    }
}
