/*
 * Bundles many unrelated helpers behind two untyped slots, first and second. Each constructor
 * fills the slots from its arguments and kind, and the methods cast them to the types they need. A
 * method therefore works only on a holder built for it. The (Int) constructor's default branch
 * gives n its buffer and CSS parser, kind 3 serves the search in h, kind 4 the entry parser in c,
 * and kind 8 the share calls; kind 23 versus any other kind decides where o and onCancel keep the
 * event sink. Several methods fill a slot on first use and reuse it later: the wake and Wi-Fi
 * locks, the cached offload answer, the IntArray grown by ensureSize and the map snapshot in
 * asMap. The companion functions take the holder as an argument, and saveServerSettings works on
 * the shared HttpClientManager state under its lock.
 */
package app.holder

import U2.E_2
import U2.H_2
import U2.a_2
import U2.e_2
import U2.g_2
import U2.t_2

import app.core.B_2
import app.core.F0_2

import app.core2.EventWriter

import background.BackgroundWorkerSettings

import network.AuthCookie
import network.DispatcherHolder as HttpClientManager

import N1.C0_2

import app.platform.PlatformUtils
import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodec
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup

import c0.I0_2
import c0.Z_2

import com.google.android.material.bottomsheet.BottomSheetBehavior

import d4.b0_2
import d4.d0_2

import dev.fluttercommunity.plus.share.SharePlusPendingIntent

import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

import okhttp3.Cookie
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Holder with two untyped slots whose meaning depends on [kind].
 * It also implements several unrelated callbacks that use those slots.
 */
class PolymorphicHolder(val kind: Int, var first: Any?, @JvmField var second: Any?) : L3.j_2, o3.i_2, V3.B_2, p8.n_2, Y4.t_2, a1.d_2, N1.o_2, P9.a_2, p8.h_2, d0.J_2 {

    /**
     * The flag is ignored and both slots start null; reset on a kind 15 holder returns it to this
     * same both-null state.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Stores the context in first with second null, the shape updateWakeLock and updateWifiLock
     * expect before they create their lock; getAudioOffloadSupport also reads first as a Context
     * and second as a nullable cached Boolean. The flag is ignored.
     */
    constructor(context: Context, kind: Int, flag: Boolean) : this(kind, context, null)

    /**
     * Kind 10 keeps the given context and kind 19 keeps its application context, with null staying
     * null. Every other kind also puts a Lazy in second for getPrefs to unwrap; a null context
     * reaches that branch unchanged.
     */
    constructor(context: Context?, kind: Int) : this(kind, null, null) {
        when (kind) {
            10 -> first = context
            19 -> first = context?.applicationContext
            else -> {
                first = context
                // A Kotlin lazy runs its initializer on the first access, which here is the first
                // getPrefs call, not construction.
                second = lazy(F0_2(17, this))
            }
        }
    }

    /**
     * Kind 8 holder for onMethodCall, which reads first as the plugin and second as the manager.
     */
    constructor(plugin: L2.b_2, manager: W7.b_2) : this(8, plugin, manager)

    /**
     * Copies both registry maps into fresh HashMaps under kind 25, so registerPrimitiveConstructor
     * and registerPrimitiveWrapper add to the copies and leave registry.a and registry.b
     * untouched.
     */
    constructor(registry: com.google.crypto.tink.internal.o_2) : this(25, HashMap(registry.a), HashMap(registry.b))

    /**
     * Each branch fills the slots with the types a method casts to: kind 6 gives asMap its source
     * map, kind 14 gives replaceState a key map and the a3.b_2.b state, kind 17 gives
     * completedListItem its v.F_2, kind 24 gives o a pending list, kind 25 gives the register
     * methods their maps, and kind 28 gives clearSparseInts its array. Kinds not listed get the
     * t_2 buffer and U3.a_2 parser that n reads.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            6 -> first = HashMap<Any?, Any?>()
            9 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            14 -> {
                first = HashMap<Any?, Any?>()
                second = a3.b_2.b
            }
            17 -> {
                first = v.F_2<Any, Any>()
                second = v.F_2<Any, Any>()
            }
            18 -> {
                first = com.google.gson.internal.f(3)
                second = d0_2(16)
            }
            24 -> first = ArrayList<Any?>()
            25 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
            28 -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
            else -> {
                first = t_2()
                second = U3.a_2()
            }
        }
    }

    /**
     * Kind 3 for h: first is the E_2 whose b maps each SCR value to the time compared with the
     * target, and second is a new t_2 that h refills with each search window.
     */
    constructor(adjuster: E_2) : this(3, adjuster, t_2())

    /**
     * Kind 11 keeps the CryptoInfo alongside a Pattern created with 0 encrypted and 0 skipped
     * blocks.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) : this(11, cryptoInfo, MediaCodec.CryptoInfo.Pattern(0, 0))

    /**
     * Kind 4 for c: first is a scratch M3.f over a 4-byte array, sized for one entry, and second
     * is the extractor whose reader map c fills.
     */
    constructor(reader: V3.E_2) : this(4, M3.f(4, ByteArray(4)), reader)

    companion object {
        // Steps through count items with a counter that wraps at span and counts the wraps.
        @JvmStatic
        fun rowCount(count: Int, span: Int): Int {
            var column = 0
            var rows = 0
            for (index in 0 until count) {
                column++
                if (column == span) {
                    rows++
                    column = 0
                } else if (column > span) {
                    // Reached only when span is below 1: every item then adds a row and column
                    // restarts at 1, so the final check adds one more; count 3 with span 0 returns
                    // 4.
                    rows++
                    column = 1
                }
            }
            // Example: count 6, span 2 wraps at items 2, 4 and 6, leaving rows 3 and column 0, so
            // 3 is returned; count 5, span 2 ends with column 1 and returns 2, because a row is
            // added here only when column + 1 exceeds span.
            return if (column + 1 > span) rows + 1 else rows
        }

        // Interleaves the first and second slot of every holder, converting each to Z9.g_2.
        @JvmStatic
        fun flattenPairs(vararg holders: PolymorphicHolder): Array<Z9.g_2?> {
            // Two slots per holder: holder i writes to 2i and 2i + 1, so three holders give six
            // elements ordered first, second, first, second, first, second.
            val result = arrayOfNulls<Z9.g_2>(holders.size * 2)
            for (index in holders.indices) {
                val holder = holders[index]
                var key = holder.first
                var value = holder.second
                // Values already of type Z9.g_2 pass through as they are; anything else, null
                // included, goes through Z9.g_2.d, and its result is cast back to Z9.g_2.
                if (key !is Z9.g_2) {
                    key = Z9.g_2.d(key)
                }
                if (value !is Z9.g_2) {
                    value = Z9.g_2.d(value)
                }
                val position = index * 2
                result[position] = key as Z9.g_2
                result[position + 1] = value as Z9.g_2
            }
            return result
        }

        @JvmStatic
        fun updateWakeLock(holder: PolymorphicHolder, enabled: Boolean, stayAwake: Boolean) {
            // Locking on the holder makes the create-then-acquire-or-release sequence one step, so
            // two callers cannot both see second as null and each create a lock.
            synchronized(holder) {
                // A lock is created only when one is wanted and none exists yet; once set, second
                // keeps that same lock for every later call.
                if (enabled && holder.second as PowerManager.WakeLock? == null) {
                    val context = holder.first as Context
                    // Without the permission this only logs, and no lock is created or released.
                    if (context.checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                        a_2.o("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                        return
                    }
                    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
                    if (powerManager == null) {
                        a_2.o("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }
                    // PARTIAL_WAKE_LOCK keeps the CPU on while the screen may turn off.
                    val newLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager")
                    holder.second = newLock
                    // With reference counting off, a single release undoes any number of earlier
                    // acquire calls, so repeated calls with stayAwake set do not pile up holds.
                    newLock.setReferenceCounted(false)
                }
                // If no lock was ever created, for example when enabled is false on the first
                // call, there is nothing to release and the call ends here.
                val lock = holder.second as PowerManager.WakeLock? ?: return
                // The lock is held only while both enabled and stayAwake are true; any other pair
                // of flags releases it.
                if (enabled && stayAwake) {
                    lock.acquire()
                } else {
                    lock.release()
                }
            }
        }

        @JvmStatic
        fun replaceState(holder: PolymorphicHolder, state: a3.b_2) {
            // Iterates over a copy of the first map. Each entry's value is a list of keys, and the
            // new state must agree with the current second state on those keys, compared as
            // filtered a3.b_2 objects; any difference throws NullPointerException before second is
            // touched.
            for (entry in HashMap<Any?, Any?>(holder.first as HashMap<*, *>).entries) {
                if (entry.key != null) {
                    throw ClassCastException()
                }
                val keys = entry.value as List<*>
                if (filterKeys(state, keys) != filterKeys(holder.second as a3.b_2, keys)) {
                    throw NullPointerException()
                }
            }
            // Reached only after every entry passed, so second is either replaced at once or left
            // as it was.
            holder.second = state
        }

        @JvmStatic
        fun filterKeys(state: a3.b_2, keys: List<*>): a3.b_2 {
            // Copies state.a and removes each key missing from keys, returning a new a3.b_2 and
            // leaving state unchanged. Example: with state.a = {x=1, y=2, z=3} and keys [x, z] the
            // result wraps {x=1, z=3}; an empty keys list gives an empty map.
            val source = state.a
            val filtered = HashMap<Any?, Any?>(source)
            // A HashSet gives constant-time membership tests; duplicate entries in keys have no
            // effect.
            val allowed = HashSet<Any?>(keys)
            // Removing from filtered while iterating source does not disturb the loop, since the
            // two are separate maps.
            for (key in source.keys) {
                if (!allowed.contains(key)) {
                    filtered.remove(key)
                }
            }
            return a3.b_2(filtered)
        }
    }

    fun getPrefs(): SharedPreferences {
        // Needs a holder whose second slot is the Lazy set by the (Context?, Int) constructor; the
        // first call computes the value and later calls get the same SharedPreferences.
        return (this.second as Lazy<*>).value as SharedPreferences
    }

    /**
     * Clears only the first SparseIntArray; the second one created for kind 28 keeps its entries.
     */
    fun clearSparseInts() {
        (this.first as SparseIntArray).clear()
    }

    /**
     * Opens a gap of count slots at start in the first IntArray and moves each tracked b0_2 item
     * whose y is at or after start up by count. When the array is absent or start is past its end,
     * neither the array nor the items change.
     */
    fun shiftForInsert(start: Int, count: Int) {
        val positions = this.first as IntArray?
        if (positions != null && start < positions.size) {
            val end = start + count
            // Grows the array so index end exists before the copy. ensureSize may swap in a new
            // array, which is why first is read again below instead of reusing positions.
            ensureSize(end)
            val resized = this.first as IntArray
            // Moves entries from start onward up by count, and those pushed past the end are
            // dropped. Example: size 10, start 2, count 3 copies indexes 2..6 to 5..9 and loses
            // what was at 7..9.
            System.arraycopy(resized, start, resized, end, resized.size - start - count)
            // The opened slots, 2..4 in that example, are set to -1, the value these methods write
            // into every empty position.
            Arrays.fill(this.first as IntArray, start, end, -1)
            val items = this.second as ArrayList<*>?
            if (items != null) {
                // Items with y below start keep it; with start 2 and count 3 a y of 4 becomes 7.
                for (index in items.size - 1 downTo 0) {
                    val item = (this.second as ArrayList<*>)[index] as b0_2
                    val position = item.y
                    if (position >= start) {
                        item.y = position + count
                    }
                }
            }
        }
    }

    /**
     * Closes the range [start, start + count) in the first IntArray and updates the tracked b0_2
     * items to match; an absent array or a start past its end changes nothing.
     */
    fun shiftForRemoval(start: Int, count: Int) {
        val positions = this.first as IntArray?
        if (positions != null && start < positions.size) {
            val end = start + count
            ensureSize(end)
            val resized = this.first as IntArray
            // Shifts the entries after the removed range down by count. Example: size 10, start 2,
            // count 3 copies indexes 5..9 to 2..6.
            System.arraycopy(resized, end, resized, start, resized.size - start - count)
            val data = this.first as IntArray
            // The last count slots, 7..9 in the example, still hold old copies and are reset to
            // -1.
            Arrays.fill(data, data.size - count, data.size, -1)
            val items = this.second as ArrayList<*>?
            if (items != null) {
                // Iterating from the end lets removeAt drop an item without shifting the indexes
                // still to be visited.
                for (index in items.size - 1 downTo 0) {
                    val item = (this.second as ArrayList<*>)[index] as b0_2
                    val position = item.y
                    if (position >= start) {
                        // Items inside the removed range are dropped and those after it move down:
                        // with start 2 and count 3 a y of 3 is removed and a y of 8 becomes 5.
                        if (position < end) {
                            (this.second as ArrayList<*>).removeAt(index)
                        } else {
                            item.y = position - count
                        }
                    }
                }
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(constructor: com.google.crypto.tink.internal.m_2) {
        // Keys are n_2 indexes built from constructor.a and C7.f, so each constructor.a value
        // holds at most one constructor in the first map.
        val constructors = this.first as HashMap<Any, Any>
        val index = com.google.crypto.tink.internal.n_2(constructor.a, C7.f::class.java)
        if (constructors.containsKey(index)) {
            val existing = constructors[index] as com.google.crypto.tink.internal.m_2
            // Equality is checked in both directions. Registering an equal constructor again is a
            // no-op, while a non-equal one for a taken key throws and leaves the map unchanged.
            if (existing != constructor || constructor != existing) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                        + index)
            }
            return
        }
        constructors[index] = constructor
    }

    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveWrapper(wrapper: v7.m_2?) {
        // Wrappers live in the second map keyed by wrapper.b(); a null wrapper is rejected before
        // any lookup.
        val wrappers = this.second as HashMap<Any, Any>
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val primitiveClass = wrapper.b()
        // Same rule as for constructors: an equal wrapper for a taken key returns quietly, a
        // non-equal one throws GeneralSecurityException.
        if (wrappers.containsKey(primitiveClass)) {
            val existing = wrappers[primitiveClass] as v7.m_2
            if (existing != wrapper || wrapper != existing) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                        + primitiveClass)
            }
            return
        }
        wrappers[primitiveClass] = wrapper
    }

    fun saveServerSettings(requestHeaders: Map<String, String>, serverUrls: List<String>, token: String?) {
        // The whole update runs under HttpClientManager.lock, so headers, cookie jar URLs, stored
        // preferences and cookies change together for any other code that takes that lock.
        synchronized(HttpClientManager.lock) {
            // Headers.Builder.set replaces earlier values of the same name, compared without case,
            // so names differing only in case keep just the later value.
            val builder = Headers.Builder()
            for ((name, value) in requestHeaders) {
                builder.set(name, value)
            }
            val newHeaders = builder.build()
            // Both change checks are made before the in-memory values are overwritten; afterwards
            // the comparison would always match.
            val headersUnchanged = HttpClientManager.headers == newHeaders
            val urlsJson = Json.encodeToString(ListSerializer(String.serializer()), serverUrls)
            // The URL list is compared as JSON text with the stored string, so the same URLs in
            // another order count as a change. With nothing stored yet, getString returns null and
            // the list counts as changed.
            val urlsUnchanged = urlsJson == HttpClientManager.prefs.getString("immich.server_urls", null)
            // In-memory headers and cookie jar URLs are set on every call, whether or not anything
            // changed.
            HttpClientManager.headers = newHeaders
            HttpClientManager.cookieJar.setServerUrls(serverUrls)
            // Preferences are rewritten only when headers or URLs differ, and apply() writes them
            // to disk in the background instead of blocking this locked section.
            if (!headersUnchanged || !urlsUnchanged) {
                val editor = HttpClientManager.prefs.edit()
                editor.putString("immich.request_headers", Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), requestHeaders))
                editor.putString("immich.server_urls", Json.encodeToString(ListSerializer(String.serializer()), serverUrls))
                editor.apply()
            }
            // A null token leaves existing cookies alone; a non-null one is stored as cookies for
            // the first server URL that OkHttp can parse.
            if (token != null) {
                var url: HttpUrl? = null
                for (serverUrl in serverUrls) {
                    val parsed = serverUrl.toHttpUrlOrNull()
                    if (parsed != null) {
                        url = parsed
                        break
                    }
                }
                // If no URL parses, no cookie is written, though the headers and URLs above were
                // already saved.
                if (url == null) {
                    return
                }
                // 400 days
                val expiresAt = System.currentTimeMillis() + 34560000000L
                val cookieValues = mapOf(
                    AuthCookie.ACCESS_TOKEN to token,
                    AuthCookie.IS_AUTHENTICATED to "true",
                    AuthCookie.AUTH_TYPE to "password"
                )
                val cookieStore = HttpClientManager.cookieJar
                val cookies = ArrayList<Cookie>(cookieValues.size)
                for ((name, value) in cookieValues) {
                    // Each cookie is bound to the URL's host and path /, so it applies to every
                    // path on that host.
                    val cookieBuilder = Cookie.Builder()
                        .name(name.cookieName)
                        .value(value)
                        .domain(url.host)
                        .path("/")
                        .expiresAt(expiresAt)
                    // Secure is added only for https URLs; cookies saved for an http URL carry no
                    // secure flag.
                    if (url.isHttps) {
                        cookieBuilder.secure()
                    }
                    if (name.httpOnly) {
                        cookieBuilder.httpOnly()
                    }
                    cookies.add(cookieBuilder.build())
                }
                // All three cookies go to the cookie jar in one call, stored as if a response from
                // url had set them.
                cookieStore.saveFromResponse(url, cookies)
            }
        }
    }

    /**
     * getSizeConstraint is called four times, so any read throws
     * UninitializedPropertyAccessException while first is null; the values come back as strings in
     * the order a, b, c, d.
     */
    fun getSizeConstraintStrings(): Array<String> {
        val constraintValues = listOf(
            getSizeConstraint().a,
            getSizeConstraint().b,
            getSizeConstraint().c,
            getSizeConstraint().d
        )
        return constraintValues.map { v -> v.toString() }.toTypedArray()
    }

    /**
     * Same flow as updateWakeLock, but it runs on the holder itself without synchronization, and
     * the WifiManager comes from the application context.
     */
    fun updateWifiLock(enabled: Boolean, stayAwake: Boolean) {
        val context = this.first as Context
        if (enabled && this.second as WifiManager.WifiLock? == null) {
            if (context.checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                a_2.o("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                return
            }
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wifiManager == null) {
                a_2.o("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.")
                return
            }
            // Reference counting is turned off right after creation, so one release ends the hold
            // however many acquire calls came first.
            val newLock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager")
            this.second = newLock
            newLock.setReferenceCounted(false)
        }
        val lock = this.second as WifiManager.WifiLock? ?: return
        // Acquiring returns early; every other combination of flags falls through to release.
        if (enabled && stayAwake) {
            lock.acquire()
            return
        }
        lock.release()
    }

    /**
     * Removes key from the v.F_2 in second. A missing key is ignored. A removed value that is not
     * a v.B_2, or whose b is above 0, throws ClassCastException after the removal has already
     * happened.
     */
    fun completedListItem(key: Z_2) {
        val removed = (this.second as v.F_2<Any?, Any?>).g(key)
        if (removed != null) {
            if (removed !is v.B_2<*>) {
                throw ClassCastException()
            }
            if (removed.b > 0) {
                throw ClassCastException()
            }
        }
    }

    /**
     * Recomputes the view's padding and margins from the initial padding in second and the insets.
     * Each side changes only when the BottomSheetBehavior held in storage.target has that side's
     * flag set.
     */
    override fun a(view: View, windowInsets: C0_2): C0_2 {
        val storage: EventWriter = this.first as EventWriter
        val initialPadding: V2.j_2 = this.second as V2.j_2
        val start = initialPadding.a
        val end = initialPadding.b
        val bottom = initialPadding.c

        val insets = windowInsets.a
        // Two inset sets are read: the h(519) set supplies the left, right and top values, and the
        // h(32) set is read only for its d when storage.consumed is set.
        val systemBarInsets = insets.h(519)
        val mandatoryGestureInsets = insets.h(32)

        val behavior: BottomSheetBehavior<*> = storage.target as BottomSheetBehavior<*>
        val left = systemBarInsets.a
        val right = systemBarInsets.c

        // behavior.w receives the top inset b on every call, whatever the padding flags say.
        behavior.w = systemBarInsets.b

        // On right-to-left layouts the initial start and end paddings swap sides: left padding
        // adds the initial end value and right padding adds the initial start value.
        val isRtl = c7.k.e(view)
        var bottomPadding = view.paddingBottom
        var leftPadding = view.paddingLeft
        var rightPadding = view.paddingRight
        val paddingBottomFromInsets = behavior.o
        if (paddingBottomFromInsets) {
            behavior.v = windowInsets.a()
            // Bottom padding becomes the inset from windowInsets.a() plus the view's original
            // bottom, and the inset is kept in v.
            bottomPadding = behavior.v + bottom
        }
        if (behavior.p) {
            // Example: initial start 8, end 16, left inset 24; left padding becomes 32
            // left-to-right and 40 right-to-left.
            leftPadding = (if (isRtl) end else start) + left
        }
        if (behavior.q) {
            rightPadding = (if (!isRtl) end else start) + right
        }

        var marginChanged = false
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // A margin is written only when it differs, and layoutParams is reassigned only if one
        // changed, so unchanged margins trigger no extra layout request.
        if (behavior.s) {
            if (params.leftMargin != left) {
                params.leftMargin = left
                marginChanged = true
            }
        }
        if (behavior.t) {
            if (params.rightMargin != right) {
                params.rightMargin = right
                marginChanged = true
            }
        }
        if (behavior.u) {
            if (params.topMargin != systemBarInsets.b) {
                params.topMargin = systemBarInsets.b
                marginChanged = true
            }
        }
        if (marginChanged) {
            view.layoutParams = params
        }
        // Top padding keeps the view's current value, and sides whose flag is off keep what the
        // view already had.
        view.setPadding(leftPadding, view.paddingTop, rightPadding, bottomPadding)
        val flag = storage.consumed
        if (flag) {
            behavior.m = mandatoryGestureInsets.d
        }
        // I() runs only when bottom tracking (o) or storage.consumed applies.
        if (!paddingBottomFromInsets && !flag) {
            return windowInsets
        }
        behavior.I()
        // The insets are returned unchanged on both paths, so they still reach the view's
        // children.
        return windowInsets
    }

    /**
     * Left empty; state for c comes from the kind 4 constructor instead of from this call.
     */
    override fun b(adjuster: E_2, output: o3.p_2, idGenerator: V3.G_2) {}

    override fun c(sectionData: t_2) {
        // Uses the kind 4 slots: second is the extractor whose map g gains new readers, and first
        // is the scratch buffer each entry is copied into.
        val extractor = this.second as V3.E_2
        val readersByPid = extractor.g
        val scratch = this.first as M3.f

        if (sectionData.z() != 0 || (sectionData.z() and 0x80) == 0) {
            return
        }
        // Six bytes are skipped before the entries. Each remaining whole 4-byte block is one
        // entry, so 14 remaining bytes give 3 entries and the last 2 bytes are ignored.
        sectionData.N(6)
        val entryCount = sectionData.a() / 4
        for (i in 0 until entryCount) {
            sectionData.k(scratch.b, 0, 4)
            scratch.m(0)
            // The widths used here add up to one entry: 16 for programNumber, 3 skipped, then 13
            // either skipped or read as pid, 32 bits in all.
            val programNumber = scratch.g(16)
            scratch.o(3)
            if (programNumber == 0) {
                scratch.o(13)
            } else {
                val pid = scratch.g(13)

                // A value already present is not registered again, so extractor.m counts only newly
                // added readers.
                if (readersByPid.get(pid) == null) {
                    // Each new reader is a V3.C_2 wrapping J3.j_2, built from the extractor and
                    // this pid.
                    readersByPid.put(pid, V3.C_2(J3.j_2(extractor, pid)))
                    extractor.m++
                }
            }
        }
        // After the loop the entry for pid 0 is removed from the map, whether or not this call
        // added it.
        readersByPid.remove(0)
    }

    override fun d(e: Exception) {
        // Reports the failure through the N7.b_2 in second with the code LOCATION_ENGINE_FAILURE
        // and the exception's message; no exception object is passed on.
        val result = this.second as N7.b_2
        result.b("LOCATION_ENGINE_FAILURE", "Failed to get last location: " + e.message, null)
    }

    /**
     * e and j test the character at the returned index, g and k the character just before it; e
     * and k step with l, g and j with q. Each keeps stepping while the tested character is
     * whitespace.
     */
    override fun e(offset: Int): Int {
        val text = this.first as CharSequence
        var index = offset
        do {
            index = (this.second as I3.g_2).l(index)
            // Stopping at text.length keeps text[index] within range in the whitespace test below.
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    /**
     * Steps with q and skips any index preceded by whitespace; -1 or 0 ends the search with -1.
     */
    override fun g(offset: Int): Int {
        var index = offset
        do {
            index = (this.second as I3.g_2).q(index)
            // Index 0 returns -1 because no character lies before it to test.
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((this.first as CharSequence)[index - 1]))
        return index
    }

    // Scans MPEG-PS pack headers after the current position for the target timestamp.
    override fun h(input: o3.o_2, targetTimestamp: Long): o3.h_2 {
        val positionBeforeSeeking = input.position
        // The window is at most 20000 bytes from the current position and smaller near the end:
        // with i() at 50000 and position 45000 only 5000 bytes are read.
        val bytesToSearch = Math.min(20000L, input.i() - positionBeforeSeeking).toInt()
        val packetBuffer: t_2 = this.second as t_2
        packetBuffer.J(bytesToSearch)
        // The bytes are read into packetBuffer.a from offset 0, so every buffer offset below is
        // relative to positionBeforeSeeking.
        input.r(packetBuffer.a, 0, bytesToSearch)

        var nextScrPosition = -1
        var lastScrPosition = -1
        // -9223372036854775807 marks that no SCR has been seen yet; in a result the same value
        // means no time is given.
        var lastScrValue: Long = -9223372036854775807L

        while (packetBuffer.a() >= 4) {
            // Bytes that do not begin code 442 are passed over one at a time until a pack is found
            // or fewer than 4 bytes remain.
            if (V3.x_2.a(packetBuffer.b, packetBuffer.a) != 442) {
                packetBuffer.N(1)
                continue
            }

            packetBuffer.N(4)
            val pendingScrValue = V3.y_2.c(packetBuffer)
            if (pendingScrValue != -9223372036854775807L) {
                val nextScrTimeUs = (this.first as E_2).b(pendingScrValue)
                // At the first SCR past the target: if none came before it, the result carries
                // this time, -1 and the start position; otherwise it points at the last SCR seen
                // below the target, with 0.
                if (nextScrTimeUs > targetTimestamp) {
                    if (lastScrValue == -9223372036854775807L) {
                        return o3.h_2(nextScrTimeUs, -1, positionBeforeSeeking)
                    }
                    return o3.h_2(-9223372036854775807L, 0, positionBeforeSeeking + lastScrPosition)
                }
                // An SCR within 100000 (100 ms, if targetTimestamp is in microseconds as the names
                // suggest) below the target is close enough, so the current position is returned.
                if (nextScrTimeUs + 100000L > targetTimestamp) {
                    val searchOutputPosition = positionBeforeSeeking + packetBuffer.b
                    return o3.h_2(-9223372036854775807L, 0, searchOutputPosition)
                }
                // The last SCR below the target is remembered so a later overshoot, or the end of
                // the window, can point back to it.
                lastScrPosition = packetBuffer.b
                lastScrValue = nextScrTimeUs
            }

            // Moving to the limit on a truncated pack jumps to the end, so the outer scan stops
            // instead of reading past the window.
            val limit = packetBuffer.c
            run skipPack@{
                // A pack needs at least 10 more bytes: 9 are skipped and the tenth gives the
                // extension length in its low 3 bits.
                if (packetBuffer.a() < 10) {
                    packetBuffer.M(limit)
                } else {
                    packetBuffer.N(9)
                    val scrExtensionLength = packetBuffer.z() and 0x07
                    if (packetBuffer.a() < scrExtensionLength) {
                        packetBuffer.M(limit)
                    } else {
                        packetBuffer.N(scrExtensionLength)
                        if (packetBuffer.a() >= 4) {
                            if (V3.x_2.a(packetBuffer.b, packetBuffer.a) == 443) {
                                packetBuffer.N(4)
                                // A system header with code 443 is skipped by the length G()
                                // returns; a length beyond what remains moves to the limit
                                // instead.
                                val systemHeaderLength = packetBuffer.G()
                                if (packetBuffer.a() < systemHeaderLength) {
                                    packetBuffer.M(limit)
                                    return@skipPack
                                }
                                packetBuffer.N(systemHeaderLength)
                            }
                            while (packetBuffer.a() >= 4) {
                                val nextStartCode = V3.x_2.a(packetBuffer.b, packetBuffer.a)
                                // Following packets are skipped while their code shifted right by
                                // 8 equals 1 and is neither 442 nor 441; the loop stops at either
                                // of those or at any other code.
                                if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                                    break
                                }
                                packetBuffer.N(4)
                                if (packetBuffer.a() < 2) {
                                    packetBuffer.M(limit)
                                    break
                                }
                                val packetLength = packetBuffer.G()
                                // Each packet is skipped by its length, clamped to c: at b 50 with
                                // length 100 and c 120 the position moves to 120.
                                packetBuffer.M(Math.min(packetBuffer.c, packetBuffer.b + packetLength))
                            }
                        } else {
                            packetBuffer.M(limit)
                        }
                    }
                }
            }
            // nextScrPosition ends as the position after the last pack scanned.
            nextScrPosition = packetBuffer.b
        }
        // Only SCRs below the target were seen: the result holds the last of them, -2 and the
        // position after the last pack scanned.
        if (lastScrValue != -9223372036854775807L) {
            return o3.h_2(lastScrValue, -2, positionBeforeSeeking + nextScrPosition)
        }
        // A window with no SCR at all gives the shared h_2.d result.
        return o3.h_2.d
    }

    override fun i(input: Int?): List<Any?> {
        // first must itself be a d0.J_2, and its list is queried with null whatever input is.
        val items: List<Any?> = (this.first as d0.J_2).i(null)
        val composition = this.second as I0_2
        val group = composition.v_3
        // A negative v_3 means there is no group, so only the items from first are returned.
        if (group < 0) {
            return items
        }
        val combinedItems: List<Any?> = s6.a_2.j(composition, input, group, composition.D(composition.b, group))
        // Otherwise the group's items come first, followed by those from first; + builds a new
        // list and changes neither input.
        return combinedItems + items
    }

    override fun j(offset: Int): Int {
        var index = offset
        do {
            index = (this.second as I3.g_2).q(index)
            // Unlike g, index 0 is accepted here because this loop tests the character at index,
            // not the one before it.
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.first as CharSequence)[index]))
        return index
    }

    override fun k(offset: Int): Int {
        var index = offset
        do {
            index = (this.second as I3.g_2).l(index)
            // Only -1 stops this loop; any other index is tested by the character before it.
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.first as CharSequence)[index - 1]))
        return index
    }

    override fun l(locationResult: M3.j_2) {
        // The success path reuses the HashMap in first, writing three keys into it before handing
        // it to result.c, so the same map object is passed on every success.
        val result = this.second as N7.b_2
        val locationMap = this.first as HashMap<String, Any>
        val location = locationResult.c()

        if (location != null) {
            locationMap["latitude"] = location.latitude
            locationMap["longitude"] = location.longitude
            locationMap["altitude"] = location.altitude
            result.c(locationMap)
            return
        }
        // A null location is reported as LOCATION_UNAVAILABLE, not as a success with empty values.
        result.b("LOCATION_UNAVAILABLE", "Last location is not available", null)
    }

    override fun m() {
        // Hands H_2.b and its size to K on the packet buffer in second, replacing whatever data h
        // left there.
        val packetBuffer = this.second as t_2
        val empty = H_2.b
        packetBuffer.K(empty.size, empty)
    }

    /**
     * Parses the byte range starting at position with the given length as WebVTT text: the header
     * first, then blocks separated by blank lines, each classified by its first line.
     */
    override fun n(bytes: ByteArray, position: Int, length: Int, outputOptions: L3.i_2, output: g_2) {
        val packet: t_2 = this.first as t_2
        // K receives position + length, the end of the range, and M receives position, its start.
        packet.K(position + length, bytes)
        packet.M(position)

        val styles = ArrayList<U3.b_2>()
        try {
            U3.i_2.c(packet)
        } catch (e: R2.G_2) {
            // A header failure R2.G_2 is rethrown as IllegalArgumentException with the original as
            // its cause.
            throw IllegalArgumentException(e)
        }
        // The remaining header lines are skipped until an empty line or the end of the data, since
        // TextUtils.isEmpty is true for null.
        while (!TextUtils.isEmpty(packet.n(StandardCharsets.UTF_8))) {
        }

        val subtitles = ArrayList<U3.c_2>()
        while (true) {
            var blockStart = 0
            var event = -1
            // The block type comes from its first line: no line is 0, STYLE is 2, a line starting
            // with NOTE is 1, and anything else is 3, a cue.
            while (event == -1) {
                blockStart = packet.b
                val line = packet.n(StandardCharsets.UTF_8)
                event = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            // Rewinding to blockStart lets each handler read the block from its first line again.
            packet.M(blockStart)
            when (event) {
                0 -> {
                    // At the end, all cues gathered so far are passed on in one call through
                    // K4.z_2.j0 and parsing stops.
                    K4.z_2.j0(A7.a_2(subtitles), outputOptions, output)
                    return
                }
                // A NOTE block is skipped line by line up to the blank line that ends it.
                1 -> while (!TextUtils.isEmpty(packet.n(StandardCharsets.UTF_8))) {
                }
                2 -> {
                    // Styles are allowed only before the first cue; a STYLE block after one
                    // rejects the whole input.
                    if (!subtitles.isEmpty()) throw IllegalArgumentException("A style block was found after the first cue.")
                    packet.n(StandardCharsets.UTF_8)
                    val cssParser: U3.a_2 = this.second as U3.a_2
                    val cssInput = cssParser.a
                    val cssInputBuilder = cssParser.b
                    // The shared builder is cleared so text left from an earlier block does not
                    // carry over.
                    cssInputBuilder.setLength(0)
                    val styleInputPosition = packet.b
                    while (!TextUtils.isEmpty(packet.n(StandardCharsets.UTF_8))) {
                    }
                    // cssInput receives packet.a with packet.b, the position after this block, and
                    // then starts at styleInputPosition, just after the STYLE line.
                    cssInput.K(packet.b, packet.a)
                    cssInput.M(styleInputPosition)
                    val styleRules = ArrayList<U3.b_2>()
                    while (true) {
                        // Each rule must begin with ::cue. A bare ::cue followed by { gives an
                        // empty selector, ::cue(...) takes the trimmed text up to the first ) as
                        // selector, and any other start ends rule parsing for this block.
                        U3.a_2.c(cssInput)
                        var selector: String?
                        if (cssInput.a() >= 5 && "::cue" == cssInput.x(5, StandardCharsets.UTF_8)) {
                            val selectorStart = cssInput.b
                            val selectorText = U3.a_2.b(cssInput, cssInputBuilder)
                            if (selectorText != null) {
                                if ("{" == selectorText) {
                                    cssInput.M(selectorStart)
                                    selector = ""
                                } else {
                                    if ("(" == selectorText) {
                                        var index = cssInput.b
                                        val limit = cssInput.c
                                        var closed = false
                                        while (index < limit && !closed) {
                                            closed = cssInput.a[index].toInt().toChar() == ')'
                                            index++
                                        }
                                        // index ends one past the ), so stepping back one leaves
                                        // the ) unread for the check below.
                                        index--
                                        selector = cssInput.x(index - cssInput.b, StandardCharsets.UTF_8).trim { it <= ' ' }
                                    } else {
                                        selector = null
                                    }
                                    if (")" != U3.a_2.b(cssInput, cssInputBuilder)) {
                                        selector = null
                                    }
                                }
                            } else {
                                selector = null
                            }
                        } else {
                            selector = null
                        }
                        // A selector must be followed by {; if not, the loop ends and the rules
                        // collected so far are still kept.
                        if (selector == null || "{" != U3.a_2.b(cssInput, cssInputBuilder)) {
                            break
                        }
                        // Each rule starts from defaults: empty strings, an empty class set, false
                        // flags and -1 for the numeric fields a property may later set.
                        val style = U3.b_2()
                        style.a = ""
                        style.b = ""
                        style.c = Collections.emptySet()
                        style.d = ""
                        style.e = null
                        style.g = false
                        style.i = false
                        style.j = -1
                        style.k = -1
                        style.l = -1
                        style.m = -1
                        style.n = -1
                        style.p = -1
                        style.q = false
                        if (!selector.isEmpty()) {
                            // A [...] suffix is matched with U3.a_2.c and its group 1 goes to
                            // style.d; the suffix is then cut off before the rest is split.
                            val lookaheadIndex = selector.indexOf('[')
                            if (lookaheadIndex != -1) {
                                val m = U3.a_2.c.matcher(selector.substring(lookaheadIndex))
                                if (m.matches()) {
                                    style.d = m.group(1)!!
                                }
                                selector = selector.substring(0, lookaheadIndex)
                            }
                            // The part before the first dot may be name#id; the other
                            // dot-separated parts form the set in style.c. Example: c#x.y.z gives
                            // style.b c, style.a x and style.c {y, z}.
                            val selectorSplit = selector.split(Regex("\\.")).toTypedArray()
                            val selectorTarget = selectorSplit[0]
                            val targetStart = selectorTarget.indexOf('#')
                            if (targetStart != -1) {
                                style.b = selectorTarget.substring(0, targetStart)
                                style.a = selectorTarget.substring(targetStart + 1)
                            } else {
                                style.b = selectorTarget
                            }
                            if (selectorSplit.size > 1) {
                                val splitLength = selectorSplit.size
                                u6.d_2.l(splitLength <= selectorSplit.size)
                                style.c = HashSet<String>(Arrays.asList(*Arrays.copyOfRange(selectorSplit, 1, splitLength)))
                            }
                        }
                        var blockEnded = false
                        var token: String? = null
                        // Declarations are read until } or the end of input; token keeps the last
                        // one read, which decides below whether the rule is kept.
                        while (!blockEnded) {
                            val declarationStart = cssInput.b
                            token = U3.a_2.b(cssInput, cssInputBuilder)
                            blockEnded = token == null || "}" == token
                            if (!blockEnded) {
                                cssInput.M(declarationStart)
                                U3.a_2.c(cssInput)
                                val property = U3.a_2.a(cssInput, cssInputBuilder)
                                // A declaration is a name, a colon, then value tokens joined as
                                // read until ; or }. An empty name or a missing colon skips it.
                                if (!property.isEmpty() && ":" == U3.a_2.b(cssInput, cssInputBuilder)) {
                                    U3.a_2.c(cssInput)
                                    val accumulator = StringBuilder()
                                    var value: String?
                                    while (true) {
                                        val valuePosition = cssInput.b
                                        val valueToken = U3.a_2.b(cssInput, cssInputBuilder)
                                        if (valueToken == null) {
                                            value = null
                                            break
                                        }
                                        // The closing ; or } is left unread so the end check below
                                        // sees it.
                                        if ("}" == valueToken || ";" == valueToken) {
                                            cssInput.M(valuePosition)
                                            value = accumulator.toString()
                                            break
                                        }
                                        accumulator.append(valueToken)
                                    }

                                    if (value != null && !value.isEmpty()) {
                                        val endPosition = cssInput.b
                                        val endToken = U3.a_2.b(cssInput, cssInputBuilder)
                                        var declarationEnded = true
                                        // ; is consumed, } is put back so it also ends the rule,
                                        // and any other token drops this declaration.
                                        if (";" != endToken) {
                                            if ("}" == endToken) {
                                                cssInput.M(endPosition)
                                            } else {
                                                declarationEnded = false
                                            }
                                        }

                                        if (declarationEnded) {
                                            when (property) {
                                                "color" -> {
                                                    // Colors go through e_2.a and set their matching
                                                    // flag: g for color and i for background-color.
                                                    style.f = e_2.a(value, true)
                                                    style.g = true
                                                }
                                                "background-color" -> {
                                                    style.h = e_2.a(value, true)
                                                    style.i = true
                                                }
                                                "ruby-position" -> {
                                                    if ("over" == value) {
                                                        // ruby-position over gives 1 and under gives 2; any
                                                        // other value leaves -1.
                                                        style.p = 1
                                                    } else if ("under" == value) {
                                                        style.p = 2
                                                    }
                                                }
                                                "text-combine-upright" -> style.q = "all" == value || value.startsWith("digits")
                                                "text-decoration" -> { if ("underline" == value) style.k = 1 }
                                                "font-family" -> style.e = com.bumptech.glide.d_2.N(value)
                                                "font-weight" -> { if ("bold" == value) style.l = 1 }
                                                "font-style" -> { if ("italic" == value) style.m = 1 }
                                                "font-size" -> {
                                                    // font-size must match U3.a_2.d after N; group 1 is
                                                    // the number and group 2 the unit, % giving 3, em 2
                                                    // and px 1, so 1.5em sets n to 2 and o to 1.5. A
                                                    // value that fails to match only logs, and a matched
                                                    // unit outside those three throws
                                                    // IllegalStateException.
                                                    val matcher = U3.a_2.d.matcher(com.bumptech.glide.d_2.N(value))
                                                    if (!matcher.matches()) {
                                                        a_2.o("WebvttCssParser", "Invalid font-size: '$value'.")
                                                    } else {
                                                        val unit = matcher.group(2)!!
                                                        style.n = when (unit) {
                                                            "%" -> 3
                                                            "em" -> 2
                                                            "px" -> 1
                                                            else -> throw IllegalStateException()
                                                        }
                                                        style.o = java.lang.Float.parseFloat(matcher.group(1)!!)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only a rule closed by } is kept; reaching the end of input inside a rule
                        // drops it.
                        if ("}" == token) {
                            styleRules.add(style)
                        }
                    }
                    // Rules from this block join the styles list, which every later cue block
                    // receives.
                    styles.addAll(styleRules)
                }
                3 -> {
                    val charset = StandardCharsets.UTF_8
                    // A cue starts either with its timing line, matched by U3.h_2.a, or with one
                    // id line before it, which is trimmed and passed as the id.
                    val line = packet.n(charset)
                    var cue: U3.c_2? = null
                    if (line != null) {
                        val matcher = U3.h_2.a.matcher(line)
                        if (matcher.matches()) {
                            cue = U3.h_2.d(null, matcher, packet, styles)
                        } else {
                            val nextLine = packet.n(charset)
                            if (nextLine != null) {
                                val m = U3.h_2.a.matcher(nextLine)
                                if (m.matches()) {
                                    cue = U3.h_2.d(line.trim { it <= ' ' }, m, packet, styles)
                                }
                            }
                        }
                    }
                    // A block whose first two lines both fail to match adds nothing, and parsing
                    // goes on from the next line.
                    if (cue != null) {
                        subtitles.add(cue)
                    }
                }
            }
        }
    }

    override fun o(arguments: Any?, events: p8.g_2) {
        // Kind 23 only keeps the sink in first. Other kinds treat first as a pending list: each
        // queued item is passed to events.b in order, the list is cleared, and the sink is kept in
        // second.
        if (this.kind == 23) {
            this.first = events
        } else {
            val pending = this.first as ArrayList<*>
            val size = pending.size
            var index = 0
            while (index < size) {
                val item = pending[index]
                index++
                events.b(item as Map<*, *>)
            }
            pending.clear()
            this.second = events
        }
    }

    /**
     * Clears whichever slot o used for the sink; for kinds other than 23 the pending list in first
     * stays.
     */
    override fun onCancel() {
        if (this.kind == 23) {
            this.first = null
        } else {
            this.second = null
        }
    }

    override fun onMethodCall(call: p8.m_2, result: p8.o_2) {
        // Requires a kind 8 holder.
        val plugin = this.first as L2.b_2
        val manager = this.second as W7.b_2

        // Checked before any state changes, so a call without map arguments leaves any stored
        // result alone.
        if (call.b !is Map<*, *>) {
            throw IllegalArgumentException("Map arguments expected")
        }

        val callbackPending = manager.z
        // When manager.z was true it is cleared. Otherwise a result still stored in manager.y is
        // completed through c with the unavailable code before being replaced. Either way the new
        // result ends up in manager.y.
        if (callbackPending.compareAndSet(true, false)) {
            SharePlusPendingIntent.a = ""
            callbackPending.set(false)
            manager.y = result as N7.b_2
        } else {
            val pendingResult = manager.y
            pendingResult?.c("dev.fluttercommunity.plus/share/unavailable")
            SharePlusPendingIntent.a = ""
            callbackPending.set(false)
            manager.y = result as N7.b_2
        }

        try {
            val methodName = call.a
            // share and shareUri both call B, with shareUri passing a null subject; shareFiles
            // calls C with paths and the optional mime types, text and subject. Each returns
            // without answering result, and a null or other method name reaches result.a().
            if (methodName != null) {
                when (methodName) {
                    "share" -> {
                        val text = call.a<Any>("text") as String
                        plugin.B(text, call.a<Any>("subject") as String?)
                        return
                    }
                    "shareUri" -> {
                        val uri = call.a<Any>("uri") as String
                        plugin.B(uri, null)
                        return
                    }
                    "shareFiles" -> {
                        val paths = call.a<Any>("paths")!!
                        plugin.C(paths as List<*>, call.a<Any>("mimeTypes") as List<*>?, call.a<Any>("text") as String?, call.a<Any>("subject") as String?)
                        return
                    }
                }
            }

            (result as N7.b_2).a()
        } catch (e: Throwable) {
            // On any failure manager.z is set back to true and the stored result dropped, so the
            // next call takes the first branch above; this result gets the Share failed error.
            manager.z.set(true)
            manager.y = null
            (result as N7.b_2).b("Share failed", e.message, e)
        }
    }

    /**
     * Applies every command in order to the buffer in second, then stores a new d1.t_2 in first
     * and returns it.
     */
    fun applyEditCommands(commands: List<*>): d1.t_2 {
        var lastCommand: d1.g_2? = null
        try {
            val size = commands.size
            for (index in 0 until size) {
                // lastCommand holds the command in progress when one throws, and it is passed to
                // B_2 for the error text.
                lastCommand = commands[index] as d1.g_2
                lastCommand.a(this.second as I3.i_2)
            }
        } catch (e: Exception) {
            // Commands applied before the failure stay applied; the buffer is only read to report
            // its length, composition and selection in the message.
            val builder = StringBuilder()
            val length = ((this.second as I3.i_2).D as I3.g_2).e()
            val composition = (this.second as I3.i_2).c().toString()
            val failedBuffer = this.second as I3.i_2
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + Y0.J_2.h(Y0.B_2.b(failedBuffer.z, failedBuffer.A)) + "):")
            builder.append('\n')
            E8.m_2.L0(commands, builder, B_2(29, lastCommand, this), 60)
            // The original exception is kept as the cause.
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = this.second as I3.i_2
        val text = Y0.g_2((buffer.D as I3.g_2).toString())
        val range = Y0.B_2.b(buffer.z, buffer.A)
        val selection = Y0.J_2(range)
        var newSelection: Y0.J_2? = null
        // The selection from buffer.z and buffer.A is used unless Y0.J_2.g holds for the previous
        // value's b; in that case it is rebuilt from Y0.J_2.e and Y0.J_2.f of the range.
        if (!Y0.J_2.g((this.first as d1.t_2).b)) {
            newSelection = selection
        }
        val resolvedSelection = newSelection?.a ?: Y0.B_2.b(Y0.J_2.e(range), Y0.J_2.f(range))
        val composition = (this.second as I3.i_2).c()
        val value = d1.t_2(text, resolvedSelection, composition)
        // The result replaces first, so the next call tests against this value.
        this.first = value
        return value
    }

    /**
     * Kind 15 empties both slots. Other kinds keep the IntArray but set every position to -1, the
     * value the shift methods write into open slots, and drop the item list.
     */
    fun reset() {
        if (this.kind == 15) {
            this.first = null
            this.second = null
        } else {
            val data = this.first as IntArray?
            if (data != null) {
                Arrays.fill(data, -1)
            }
            this.second = null
        }
    }

    fun getDurationStrings(): Array<String> {
        // Both values come from the V5.d_2 in second; a null second throws
        // UninitializedPropertyAccessException before any string is built. The result has two
        // entries, a then b.
        val minDuration = (this.second as V5.d_2?
            ?: throw UninitializedPropertyAccessException("lateinit property durationConstraint has not been initialized")).a
        val maxDuration = (this.second as V5.d_2?
            ?: throw UninitializedPropertyAccessException("lateinit property durationConstraint has not been initialized")).b
        val values = arrayOf(minDuration, maxDuration)
        val strings = ArrayList<String>(2)
        for (index in 0 until 2) {
            strings.add(values[index].toString())
        }
        return strings.toTypedArray()
    }

    /**
     * Makes index position valid in the first IntArray, filling every new slot with -1.
     */
    fun ensureSize(position: Int) {
        val data = this.first as IntArray?
        if (data == null) {
            // A missing array is created with at least 11 slots: position 3 gives 11 and position
            // 20 gives 21.
            val created = IntArray(Math.max(position, 10) + 1)
            this.first = created
            Arrays.fill(created, -1)
            return
        }
        if (position >= data.size) {
            var length = data.size
            while (length <= position) {
                // Doubles until the length passes position: size 11 with position 30 grows 11 to
                // 22 to 44.
                length *= 2
            }
            val grown = IntArray(length)
            this.first = grown
            System.arraycopy(data, 0, grown, 0, data.size)
            // Only the added tail gets -1; copied entries keep their values.
            Arrays.fill(grown, data.size, grown.size, -1)
        }
    }

    /**
     * Builds offload support from the API level: below 29, or with no valid encoding, channel mask
     * or AudioFormat, the result is c3.h_2.d; otherwise builder.a is set, builder.c gets the
     * variable rate answer, and builder.b gets gapless support where the API reports it.
     */
    fun getAudioOffloadSupport(format: R2.p_2, attributes: R2.d_2): c3.h_2 {
        val sampleRate = format.H
        val sdkInt = Build.VERSION.SDK_INT
        // An unknown sample rate of -1 also gives no offload.
        if (sdkInt >= Build.VERSION_CODES.Q && sampleRate != -1) {
            val context = this.first as Context?
            val cached = this.second as Boolean?
            val variableRateSupported: Boolean
            // The variable rate answer is cached in second after the first query, so AudioManager
            // is asked at most once per holder; without a context false is cached.
            if (cached != null) {
                variableRateSupported = cached
            } else {
                if (context != null) {
                    val parameters = PlatformUtils.getAudioManager(context).getParameters("offloadVariableRateSupported")
                    // Only the exact reply offloadVariableRateSupported=1 counts as supported.
                    this.second = parameters != null && parameters == "offloadVariableRateSupported=1"
                } else {
                    this.second = false
                }
                variableRateSupported = this.second as Boolean
            }
            val mimeType = format.o!!
            val encoding = R2.F_2.b(mimeType, format.k)
            // An invalid encoding, or an API level below H_2.l(encoding), means no offload.
            if (encoding != AudioFormat.ENCODING_INVALID && sdkInt >= H_2.l(encoding)) {
                val channelMask = H_2.m(format.G)
                // If H_2.m gives no valid mask, or AudioFormat.Builder rejects the values, no
                // offload is reported.
                if (channelMask == AudioFormat.CHANNEL_INVALID) {
                    return c3.h_2.d
                }
                val audioFormat: AudioFormat
                try {
                    audioFormat = AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build()
                } catch (e: IllegalArgumentException) {
                    return c3.h_2.d
                }
                // From API 33 one query returns both answers as bits, and gapless requires all
                // bits of its constant.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    val directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat, attributes.a())
                    // DIRECT_PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED includes the OFFLOAD_SUPPORTED bit.
                    if ((directPlaybackSupport and AudioManager.DIRECT_PLAYBACK_OFFLOAD_SUPPORTED) == 0) {
                        return c3.h_2.d
                    }
                    val gaplessSupported = (directPlaybackSupport and AudioManager.DIRECT_PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED) == AudioManager.DIRECT_PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED
                    val builder = I3.f()
                    builder.a = true
                    builder.b = gaplessSupported
                    builder.c = variableRateSupported
                    return builder.a()
                }
                // sdkInt is 31 or 32 here, neither above S_V2, so builder.b is false in every case
                // this branch handles.
                if (sdkInt >= Build.VERSION_CODES.S) {
                    val playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.a())
                    if (playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_NOT_SUPPORTED) {
                        return c3.h_2.d
                    }
                    val builder = I3.f()
                    val gaplessSupported = sdkInt > Build.VERSION_CODES.S_V2 && playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED
                    builder.a = true
                    builder.b = gaplessSupported
                    builder.c = variableRateSupported
                    return builder.a()
                }
                // API 29 and 30 give only a yes or no answer, so builder.b is left at its default.
                if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.a())) {
                    return c3.h_2.d
                }
                val builder = I3.f()
                builder.a = true
                builder.c = variableRateSupported
                return builder.a()
            }
            return c3.h_2.d
        }
        return c3.h_2.d
    }

    fun loadBackgroundWorkerConfig(): BackgroundWorkerSettings {
        // Defaults are a delay of 30 and no charging requirement. Example: stored 5000 becomes 5
        // seconds and stored 999 stays 999.
        val storedDelay = getPrefs().getLong("BackgroundWorker::minDelaySeconds", 30L)
        // Values of 1000 and above are stored in milliseconds.
        val minDelaySeconds = if (storedDelay >= 1000L) storedDelay / 1000 else storedDelay
        val requiresCharging = getPrefs().getBoolean("BackgroundWorker::requireCharging", false)
        return BackgroundWorkerSettings(requiresCharging, minDelaySeconds)
    }

    fun getSizeConstraint(): V5.e_2 {
        // A null first throws with the lateinit wording instead of returning null, so
        // getSizeConstraintStrings fails on its first read.
        return this.first as V5.e_2?
            ?: throw UninitializedPropertyAccessException("lateinit property sizeConstraint has not been initialized")
    }

    /**
     * Synchronized so concurrent first calls build only one snapshot. The snapshot is a read-only
     * copy of the first map at that moment, cached in second, so later changes to first do not
     * show in it.
     */
    @Synchronized
    fun asMap(): Map<*, *> {
        if (this.second as Map<*, *>? == null) {
            this.second = Collections.unmodifiableMap(HashMap<Any?, Any?>(this.first as HashMap<*, *>))
        }
        return this.second as Map<*, *>
    }
}
