// ListBuilder and NullableSerializer are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.platform

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ConditionVariable
import android.os.Looper
import android.os.Parcelable
import android.util.LongSparseArray
import android.view.View
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse

import androidx.collection.MutableObjectList
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

import api.Client
import api.ConnectionCallbacks
import api.ConnectionFailedListener

import apiinternal.ConnectionListener

import app.alextran.immich.NativeBuffer
import app.alextran.immich.NativeImage

import capture.ContentCaptureController

import com.bumptech.glide.d_2
import com.google.crypto.tink.internal.p_2

import concurrent.FutureState
import concurrent.Listener
import concurrent.Waiter

import datastore.DataStoreDelegate

import downloader.Auth
import downloader.DownloaderPlugin
import downloader.Task
import downloader.TaskOptions

import functions.IndexedLambda

import io.flutter.plugin.platform.x_2

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections

import kotlin.collections.builders.ListBuilder
import kotlin.concurrent.read

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.json.Json

import layout.AttributeOverride
import layout.DefaultOverride
import layout.LayoutNode
import layout.OverrideEmittable
import layout.OverrideNodeContent

import media.BackgroundExecutor
import media.ByteReader

import menu.MenuComponent
import menu.MenuData
import menu.MenuSeparator

import menubuilder.MenuBuilder

import network.NetworkRequestHolder
import network.NetworkRequests

import node.Traversal
import node.TreeNode

import provider.ProviderKeys

import resources.ResourceCompat

import semantics.SemanticAction
import semantics.SemanticActions
import semantics.SemanticsEntry

import state.SharedState

import app.ui.colors.ActionRunnable

import text.EntryRecord

import thumbnail.ThumbnailOptions

import ui.NodeModifier

import support.AppSupport

import version.Version

import widget.StyledAttributes

import work.BackoffPolicy
import work.ContentUriTrigger
import work.NetworkType
import work.OutOfQuotaPolicy
import work.WorkState

/**
 * Abstract base that pairs a few abstract hooks, which subclasses supply, with a companion object
 * of static helpers for audio, drawables, focus search, task and WorkManager-style value
 * conversion, trigger and network-request serialization, deep equality and index checks.
 */
abstract class PlatformUtils {

    abstract fun isSupportedType(clazz: Class<*>): Boolean
    abstract fun getFieldNames(clazz: Class<*>): Array<String>
    abstract fun getConstructorFor(clazz: Class<*>): Constructor<*>?
    abstract fun getMethodForField(
        clazz: Class<*>,
        field: Field
    ): Method

    abstract fun setOwnerThread(
        node: Waiter,
        thread: Thread?
    )


    abstract fun linkNodes(
        node: Waiter,
        next: Waiter?
    )

    /**
     * The three FutureState operations return a Boolean and have no default here, so every
     * concrete subclass must implement them together with the other abstract members.
     */
    abstract fun casValue(
        node: FutureState,
        expected: Any?,
        newValue: Any?
    ): Boolean

    abstract fun casNext(
        node: FutureState,
        expected: Waiter?,
        newValue: Waiter?
    ): Boolean

    abstract fun getRootNode(node: FutureState): Listener?

    abstract fun getNodeDetails(node: FutureState): Waiter

    abstract fun casNode(
        node: FutureState,
        expected: Listener?,
        newValue: Listener
    ): Boolean

    /**
     * Delegates to buildClient after casting both listeners to ConnectionListener, so each
     * argument must also implement that interface or the cast throws ClassCastException before
     * buildClient runs.
     */
    open fun createClient(
        context: Context,
        looper: Looper,
        settings: p_2,
        options: Any?,
        callbacks: ConnectionCallbacks,
        failedListener: ConnectionFailedListener
    ): Client {
        return buildClient(
            context,
            looper,
            settings,
            options,
            callbacks as ConnectionListener,
            failedListener as ConnectionListener
        )
    }

    /**
     * The default always throws UnsupportedOperationException, so a subclass must override this
     * method or createClient to obtain a working Client.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: p_2,
        options: Any?,
        callbacks: ConnectionListener,
        failedListener: ConnectionListener
    ): Client {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    companion object {
        @JvmField
        var audioManager: AudioManager? = null

        @JvmField
        var sharedState: SharedState? = null

        /**
         * Packs two independent conditions into bits: 1 when the record's level is at or above the
         * shared threshold's level, 2 when requestKind is 1. Example: a level above the threshold
         * with requestKind 1 gives 3, the same level with requestKind 0 gives 1, and a lower level
         * with requestKind 0 gives 0.
         */
        fun flagsFor(
            record: EntryRecord,
            requestKind: Int
        ): Int {
            // The threshold is read from EntryRecord's companion on each call, so changing it
            // alters every later result.
            val threshold = EntryRecord.threshold
            val atLeastThreshold = record.level.compareTo(threshold.level) >= 0
            val isKindOne = requestKind == 1

            if (isKindOne && atLeastThreshold) return 3
            if (atLeastThreshold) return 1
            if (isKindOne) return 2
            return 0
        }

        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            // The application context keeps the cached service from being tied to a shorter-lived
            // context such as an activity.
            val appContext = context.applicationContext
            val cached = audioManager
            if (cached != null) {
                return cached
            }

            // Only a thread that has a Looper other than the main one takes the executor path; the
            // main thread and threads with no Looper fetch the service directly below.
            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                // Fetch the service on a background executor and wait for it.
                val condition = ConditionVariable()
                BackgroundExecutor.get().execute(ActionRunnable(9, appContext, condition))
                condition.block()
                // After block() returns, the field is read with !!, which throws
                // NullPointerException if it is still null at that point.
                return audioManager!!
            }
            val systemService = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager = systemService
            return systemService
        }

        /**
         * Returns the drawable's own bitmap when it already wraps one, otherwise rasterizes a copy
         * at its intrinsic size; a null drawable, or one with no constant state, gives null.
         */
        fun drawableToBitmap(drawable: Drawable?): Bitmap? {
            if (drawable == null) {
                return null
            }
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val constantState = drawable.constantState ?: return null
            // Drawing into a new Drawable from the constant state, made mutable, means the
            // setBounds call below does not move or resize the caller's drawable.
            val copy = constantState.newDrawable().mutate()
            val bitmap = Bitmap.createBitmap(
                copy.intrinsicWidth,
                copy.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds match the canvas, which was sized from the intrinsic width and height, so the
            // drawable fills the whole bitmap.
            copy.setBounds(0, 0, canvas.width, canvas.height)
            copy.draw(canvas)
            return bitmap
        }

        /**
         * A resource reference is resolved through ResourceCompat first; a missing value, a
         * resource id of 0, or a null lookup result falls back to the typed array's own
         * ColorStateList.
         */
        fun getColorStateList(
            context: Context,
            typedArray: TypedArray,
            index: Int
        ): ColorStateList? {
            if (typedArray.hasValue(index)) {
                val resourceId =
                    typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value: ColorStateList? =
                        ResourceCompat.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }

            return typedArray.getColorStateList(index)
        }

        /**
         * Same lookup order as the TypedArray overload, but the fallback goes through the
         * StyledAttributes wrapper instead of the raw array.
         */
        fun getColorStateList(
            context: Context,
            attributes: StyledAttributes,
            index: Int
        ): ColorStateList? {
            val typedArray = attributes.typedArray
            if (typedArray.hasValue(index)) {
                val resourceId =
                    typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value: ColorStateList? =
                        ResourceCompat.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }

            return attributes.getColorStateList(index)
        }

        /**
         * Prefers the result of d_2.w for a referenced resource id and falls back to
         * typedArray.getDrawable when there is no id or that result is null.
         */
        fun getDrawable(
            context: Context,
            typedArray: TypedArray,
            index: Int
        ): Drawable? {
            if (typedArray.hasValue(index)) {
                val resourceId =
                    typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value: Drawable? = d_2.w(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getDrawable(index)
        }

        /**
         * A missing resource yields null; a null tint returns the drawable unchanged.
         */
        fun getTintedDrawable(
            context: Context,
            drawableResId: Int,
            tintColor: Int?
        ): Drawable? {
            val drawable = context.getDrawable(drawableResId) ?: return null
            if (tintColor == null) {
                return drawable
            }
            // mutate() is called first so the tint is not applied to the constant state that other
            // drawables from the same resource share.
            drawable.mutate().setTint(tintColor)
            return drawable
        }

        /**
         * An empty collection gives 0..-1, which is an empty range, so iterating it does nothing.
         */
        fun getIndices(
            collection: Collection<*>
        ): IntRange {
            return IntRange(
                0,
                collection.size - 1
            )
        }

        /**
         * An empty list yields -1.
         */
        fun <K> List<K>.lastIndex(): Int = size - 1

        /**
         * Produces the task to run: it refreshes the auth token if it is about to expire, merges
         * token-expanded query parameters into the URL and token-expanded headers into the
         * headers, then lets an optional beforeTaskStart callback replace the result. Tasks
         * without auth skip straight to the callback step.
         */
        suspend fun prepareTask(
            context: Context,
            taskRequest: Task
        ): Task? {
            // Holds the latest version of the task as each step replaces it; a null here means no
            // step has changed it yet.
            var modifiedTask: Task? = null
            val auth = taskRequest.options?.auth
            if (auth != null) {
                val expiresAt = auth.expiresAt
                // Refresh when the token expires within the next 10 seconds.
                if (expiresAt != null &&
                    System.currentTimeMillis() + 10_000L > expiresAt &&
                    auth.refreshUrl != null
                ) {
                    // The refresh runs on the IO dispatcher; a null result keeps the original
                    // request, as the next line shows. Example: expiresAt equal to now plus 5000
                    // ms passes the 10-second window, so a refresh is attempted if refreshUrl is
                    // set.
                    modifiedTask = withContext(Dispatchers.IO) {
                        Auth.refreshAccessToken(context, taskRequest)
                    }
                }
                val currentRequest = modifiedTask ?: taskRequest
                modifiedTask = currentRequest
                // A refreshed task whose auth has become null is returned as is, with no token
                // merging and no beforeTaskStart call.
                val currentAuth = currentRequest.options?.auth ?: return currentRequest

                // applyTokens expands the configured query parameters; when that map is empty the
                // URL is left untouched.
                val query = currentAuth.applyTokens(currentAuth.queryParams)
                var uri = Uri.parse(currentRequest.url)
                if (query.isNotEmpty()) {
                    // Existing parameters are collected in their original order by name; repeated
                    // names collapse to a single entry holding getQueryParameter's value, then
                    // putAll overwrites names also present in the auth parameters and appends the
                    // new ones. Example: url ?a=1&b=2 with auth params {b=9, c=3} becomes
                    // ?a=1&b=9&c=3.
                    val params = uri.queryParameterNames
                        .associateWith { uri.getQueryParameter(it) }
                        .toMutableMap()
                    params.putAll(query)
                    val builder = uri.buildUpon().clearQuery()
                    for ((key, value) in params) {
                        builder.appendQueryParameter(key, value)
                    }
                    uri = builder.build()
                }
                // Auth headers are put last, so they replace request headers that have the same
                // name.
                val headers = currentRequest.headers.toMutableMap()
                headers.putAll(currentAuth.applyTokens(currentAuth.headers))
                modifiedTask = currentRequest.copy(
                    url = uri.toString(),
                    headers = headers
                )
            }
            val baseRequest = modifiedTask ?: taskRequest
            modifiedTask = baseRequest
            // The check reads the options of the original taskRequest, not the refreshed copy, to
            // decide whether the callback step runs.
            if (taskRequest.options?.beforeTaskStart == null) {
                return baseRequest
            }
            // The callback runs on the IO dispatcher with the prepared task; a null result keeps
            // that task, otherwise the callback's task is returned.
            val callbackResult = withContext(Dispatchers.IO) {
                TaskOptions.invokeBeforeTaskStart(context, modifiedTask)
            }
            return callbackResult ?: modifiedTask
        }

        /**
         * Wraps a serializer so it accepts null, returning it unchanged when its descriptor
         * already reports nullable, which avoids wrapping it twice; the unchecked cast is the path
         * for already-nullable serializers.
         */
        fun <T : Any> nullableSerializer(serializer: KSerializer<T>): KSerializer<T?> {
            return if (serializer.descriptor.isNullable) {
                serializer as KSerializer<T?>
            } else {
                NullableSerializer(serializer)
            }
        }

        /**
         * On API 34 and newer the typed lookup is delegated to AppSupport; on older versions the
         * untyped value is returned only when it is an instance of clazz, so a missing key or a
         * value of another type gives null.
         */
        fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<*>): Any? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return AppSupport.getParcelable(bundle, key, clazz)
            }
            val parcelable = bundle.getParcelable<Parcelable>(key)
            if (clazz.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        /**
         * Using selection.min and max copes with a reversed selection. Example: a selection from 5
         * back to 2 returns characters 2 until 5.
         */
        fun TextFieldValue.getSelectedText(): AnnotatedString =
            annotatedString.subSequence(selection.min, selection.max)

        /**
         * Reads under the downloader's shared read lock so the stored map is not read while it is
         * being written under the same lock; a missing key decodes the default "{}" to an empty
         * map, while malformed JSON makes decodeFromString throw.
         */
        fun loadTaskMap(sharedPreferences: SharedPreferences): Map<String, Task> {
            DownloaderPlugin.prefsLock.read {
                val jsonString =
                    sharedPreferences.getString(
                        "com.bbflight.background_downloader.taskMap.v2",
                        "{}"
                    ) ?: "{}"
                return Json.decodeFromString(
                    MapSerializer(String.serializer(), Task.serializer()),
                    jsonString
                )
            }
        }

        /**
         * The end is clamped to the text length. Example: text length 10, selection max 8 and
         * maxChars 5 give characters 8 until 10.
         */
        fun TextFieldValue.getTextAfterSelection(maxChars: Int): AnnotatedString =
            annotatedString.subSequence(
                selection.max,
                minOf(selection.max + maxChars, annotatedString.text.length)
            )

        /**
         * The start is clamped at 0. Example: selection min 3 and maxChars 5 give characters 0
         * until 3.
         */
        fun TextFieldValue.getTextBeforeSelection(maxChars: Int): AnnotatedString =
            annotatedString.subSequence(
                maxOf(0, selection.min - maxChars),
                selection.min
            )

        /**
         * Inverse of an int encoding of BackoffPolicy; any value other than 0 or 1 throws
         * IllegalArgumentException.
         */
        fun intToBackoffPolicy(value: Int): BackoffPolicy = when (value) {
            0 -> BackoffPolicy.EXPONENTIAL
            1 -> BackoffPolicy.LINEAR
            else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
        }

        /**
         * Maps 0 through 4 to the fixed network types; any other value throws
         * IllegalArgumentException, except 5 on API R and newer, which maps to
         * TEMPORARILY_UNMETERED. This must stay in step with networkTypeToInt.
         */
        fun intToNetworkType(value: Int): NetworkType = when (value) {
            0 -> NetworkType.NOT_REQUIRED
            1 -> NetworkType.CONNECTED
            2 -> NetworkType.UNMETERED
            3 -> NetworkType.NOT_ROAMING
            4 -> NetworkType.METERED
            else -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || value != 5) {
                    throw IllegalArgumentException("Could not convert $value to NetworkType")
                }
                NetworkType.TEMPORARILY_UNMETERED
            }
        }

        /**
         * Only 0 and 1 are accepted; any other value throws IllegalArgumentException.
         */
        fun intToOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy = when (value) {
            0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
            1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
            else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
        }

        /**
         * Maps 0 through 5 in the same order stateToInt produces, so a value written by stateToInt
         * reads back as the same state; any other value throws IllegalArgumentException.
         */
        fun intToState(value: Int): WorkState = when (value) {
            0 -> WorkState.ENQUEUED
            1 -> WorkState.RUNNING
            2 -> WorkState.SUCCEEDED
            3 -> WorkState.FAILED
            4 -> WorkState.BLOCKED
            5 -> WorkState.CANCELLED
            else -> throw IllegalArgumentException("Could not convert $value to State")
        }

        /**
         * True when dest lies in the given direction from source (FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT
         * or FOCUS_DOWN), matching the edge tests below; any other value throws.
         */
        fun isCandidate(direction: Int, source: Rect, dest: Rect): Boolean {
            // Example for FOCUS_LEFT: source left 100, right 200 and dest left 0, right 90 give
            // 200 > 90 and 100 > 0, so true; dest left 150, right 250 fails both edge tests and
            // gives false.
            return when (direction) {
                View.FOCUS_LEFT -> (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
                View.FOCUS_UP -> (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
                View.FOCUS_RIGHT -> (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
                View.FOCUS_DOWN -> (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        /**
         * Composable that emits one OverrideEmittable layout node and keeps its type and both
         * override settings in sync with the arguments on each recomposition.
         */
        @Composable
        fun OverrideNode(
            type: NodeModifier,
            allowAttributeOverride: Int,
            allowDefaultOverride: Int
        ) {
            // Each set call assigns its property when the node is created and again whenever the
            // passed value no longer equals the previous one; the content lambda always emits
            // OverrideNodeContent as the node's child.
            LayoutNode(
                factory = ::OverrideEmittable,
                update = {
                    set(type) { this.type = it }
                    set(DefaultOverride(allowDefaultOverride)) { this.defaultOverride = it }
                    set(AttributeOverride(allowAttributeOverride)) { this.attributeOverride = it }
                },
                content = { OverrideNodeContent() }
            )
        }

        /**
         * The 1.3 threshold is inclusive, so a font scale of exactly 1.3 counts as large.
         */
        fun isFontScaleLarge(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * A custom stringFunction takes priority. A null value appends "null", and a Char is
         * appended as a character, not its code.
         */
        fun StringBuilder.appendValue(
            value: Any?,
            stringFunction: ((Any?) -> CharSequence)?
        ) {
            when {
                stringFunction != null -> {
                    append(stringFunction(value))
                }

                value == null || value is CharSequence -> {
                    append(value as CharSequence?)
                }

                value is Char -> {
                    append(value)
                }

                else -> {
                    append(value.toString())
                }
            }
        }

        /**
         * Writes numColumns question marks separated by commas. Example: 3 gives "?,?,?"; 0 or a
         * negative count writes nothing.
         */
        fun appendPlaceholders(numColumns: Int, builder: StringBuilder) {
            for (i in 0 until numColumns) {
                builder.append("?")
                if (i < numColumns - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * The returned list holds exactly one element and is immutable, so add or remove calls on
         * it throw UnsupportedOperationException.
         */
        fun <K> singletonListOf(element: K): List<K> {
            return Collections.singletonList(element)
        }

        /**
         * Builds a mutable list that is a copy of the arguments, so changes to it do not touch the
         * vararg array.
         */
        fun <K> newArrayList(vararg elements: K): ArrayList<K> {
            if (elements.isEmpty()) {
                return ArrayList()
            }
            return ArrayList(elements.asList())
        }

        /**
         * A non-empty result is a fixed-size view over the vararg array, not a copy; an empty call
         * returns the shared empty list.
         */
        @JvmStatic
        fun <K> listOfElements(
            vararg elements: K
        ): List<K> {
            return if (elements.isNotEmpty()) {
                elements.asList()
            } else {
                emptyList()
            }
        }

        /**
         * Decides whether rect1 should win over rect2 as the next focus target from source in the
         * given direction, based on beam overlap and edge distances.
         */
        fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            // rect1 can only win when it lies in source's beam and rect2 does not; in every other
            // case the method returns false.
            val rect1InSourceBeam = beamsOverlap(direction, source, rect1)
            if (beamsOverlap(direction, source, rect2) || !rect1InSourceBeam) {
                return false
            }
            // rect1 wins outright when rect2 is not wholly past source in the move direction; for
            // FOCUS_LEFT, rect2.right beyond source.left means rect2 is not fully to the left.
            when (direction) {
                View.FOCUS_LEFT -> if (source.left < rect2.right) return true
                View.FOCUS_UP -> if (source.top < rect2.bottom) return true
                View.FOCUS_RIGHT -> if (source.right > rect2.left) return true
                View.FOCUS_DOWN -> if (source.bottom > rect2.top) return true
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            // For FOCUS_UP and FOCUS_DOWN, rect1 still wins only when its near-edge gap is smaller
            // than rect2's far-edge gap, floored at 1. Example for FOCUS_DOWN: source.bottom 100,
            // rect1.top 110, rect2.bottom 150 gives 10 < 50, so true.
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                val majorDistance = majorAxisDistance(direction, source, rect1)
                val farEdgeDistance = when (direction) {
                    View.FOCUS_LEFT -> source.left - rect2.left
                    View.FOCUS_UP -> source.top - rect2.top
                    View.FOCUS_RIGHT -> rect2.right - source.right
                    View.FOCUS_DOWN -> rect2.bottom - source.bottom
                    else -> throw IllegalArgumentException(
                        "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                    )
                }
                // When rect1's gap is at least rect2's far-edge gap, or at least 1 for a far-edge
                // gap of 0 or less, rect1 does not beat rect2.
                if (majorDistance >= maxOf(1, farEdgeDistance)) {
                    return false
                }
            }
            // FOCUS_LEFT and FOCUS_RIGHT reach here only after the beam checks, so for horizontal
            // moves beam overlap alone decides the result.
            return true
        }

        /**
         * Gap between source's leading edge and dest's near edge in the move direction, clamped at
         * 0. Example for FOCUS_RIGHT: source.right 100 and dest.left 130 give 30; dest.left 90
         * overlaps, giving -10, clamped to 0.
         */
        fun majorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            val distance = when (direction) {
                View.FOCUS_LEFT -> source.left - dest.right
                View.FOCUS_UP -> source.top - dest.bottom
                View.FOCUS_RIGHT -> dest.left - source.right
                View.FOCUS_DOWN -> dest.top - source.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            return maxOf(0, distance)
        }

        /**
         * Tests whether dest overlaps source's extent across the move axis; edges are inclusive,
         * so rectangles that only touch count. Example for FOCUS_LEFT: source top 0, bottom 50 and
         * dest top 50, bottom 80 overlap.
         */
        fun beamsOverlap(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> dest.bottom >= source.top && dest.top <= source.bottom
                View.FOCUS_UP, View.FOCUS_DOWN -> dest.right >= source.left && dest.left <= source.right
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        /**
         * Distance between centres across the move axis, using integer halves. Example for
         * FOCUS_LEFT: source top 0, height 10 (centre 5), dest top 20, height 4 (centre 22)
         * gives 17.
         */
        fun minorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> Math.abs(
                    (source.height() / 2 + source.top) - (dest.height() / 2 + dest.top)
                )
                View.FOCUS_UP, View.FOCUS_DOWN -> Math.abs(
                    (source.width() / 2 + source.left) - (dest.width() / 2 + dest.left)
                )
                else -> throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        /**
         * Binary search over a list that must already be sorted in ascending order; it returns the
         * index of an equal element, or minus the insertion point minus one. compareValues orders
         * null before any non-null value.
         */
        fun <T : Comparable<*>> binarySearch(list: ArrayList<T?>, element: T?): Int {
            val toIndex = list.size
            val size = list.size
            var low = 0
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
            var high = toIndex - 1
            while (low <= high) {
                // An unsigned shift keeps the midpoint correct even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val cmp = compareValues(list[mid], element)
                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            // Example: searching 4 in [1, 3, 5] ends with low 2, so the result is -3; callers
            // recover the insertion point as -(result + 1).
            return -(low + 1)
        }

        /**
         * Returns a new mutable ArrayList copied from the arguments; with no arguments it is
         * empty.
         */
        fun <K> arrayListOf(vararg elements: K): ArrayList<K> {
            if (elements.isEmpty()) {
                return ArrayList()
            }
            return ArrayList(elements.asList())
        }

        /**
         * Finishes a ListBuilder and returns the built list; ListBuilder is reachable here only
         * because of the file-level suppression.
         */
        internal fun <E> build(builder: ListBuilder<E>): List<E> = builder.build()

        /**
         * Inverse of intToNetworkType: TEMPORARILY_UNMETERED becomes 5 only on API R and newer,
         * and any other unlisted type throws IllegalArgumentException.
         */
        fun networkTypeToInt(networkType: NetworkType): Int = when (networkType) {
            NetworkType.NOT_REQUIRED -> 0
            NetworkType.CONNECTED -> 1
            NetworkType.UNMETERED -> 2
            NetworkType.NOT_ROAMING -> 3
            NetworkType.METERED -> 4
            else -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || networkType != NetworkType.TEMPORARILY_UNMETERED) {
                    throw IllegalArgumentException("Could not convert $networkType to int")
                }
                5
            }
        }

        /**
         * An empty list becomes the shared empty list and a single element becomes an immutable
         * singleton; lists of two or more elements are returned as the same instance.
         */
        fun <K> List<K>.normalized(): List<K> = when (size) {
            0 -> emptyList()
            1 -> singletonListOf(this[0])
            else -> this
        }

        /**
         * Parses exactly major.minor.patch with an optional "-suffix"; blank input, or anything
         * the pattern does not match in full, gives null. Example: "1.2.3-beta" gives 1, 2, 3 and
         * "beta", while "1.2" gives null.
         */
        fun parseVersion(input: String?): Version? {
            if (input.isNullOrBlank()) return null

            // The minor and patch groups are required, since their non-capturing wrappers carry no
            // "?"; only the part after "-" is optional.
            val regex =
                Regex("""(\d+)(?:\.(\d+))(?:\.(\d+))(?:-(.+))?""")
            val matchResult =
                regex.matchEntire(input) ?: return null

            // The digit groups are unbounded, so a component too large for Int makes toInt throw
            // NumberFormatException.
            val major = matchResult.groupValues[1].toInt()
            val minor = matchResult.groupValues[2].toInt()
            val patch = matchResult.groupValues[3].toInt()
            // When no suffix is present, groupValues holds an empty string for group 4, so the
            // description is "".
            val description = matchResult.groupValues.getOrElse(4) { "" }

            return Version(
                major,
                minor,
                patch,
                description
            )
        }

        /**
         * Reads the layout written by setOfTriggersToByteArray: an int count, then for each
         * trigger a UTF URI string and a Boolean. An empty array yields an empty set without
         * opening a stream.
         */
        fun byteArrayToSetOfTriggers(bytes: ByteArray): LinkedHashSet<ContentUriTrigger> {
            val triggers = LinkedHashSet<ContentUriTrigger>()
            if (bytes.isEmpty()) {
                return triggers
            }
            // Insertion order is preserved in the LinkedHashSet, so triggers come back in the
            // order they were written.
            ByteArrayInputStream(bytes).use { inputStream ->
                try {
                    ObjectInputStream(inputStream).use { objectInputStream ->
                        repeat(objectInputStream.readInt()) {
                            val uri = Uri.parse(objectInputStream.readUTF())
                            val triggeredForDescendants = objectInputStream.readBoolean()
                            triggers.add(ContentUriTrigger(triggeredForDescendants, uri))
                        }
                    }
                } catch (e: IOException) {
                    // An IOException is printed and swallowed, so truncated or corrupt data
                    // returns whatever triggers were read before the failure.
                    e.printStackTrace()
                }
            }
            return triggers
        }

        /**
         * Each call builds a new IO scope, so separate delegates do not share a coroutine scope.
         */
        fun dataStore(name: String): DataStoreDelegate {
            // SupervisorJob keeps a failing child coroutine from cancelling the others in this
            // scope.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return DataStoreDelegate(name, { emptyList() }, scope)
        }

        /**
         * Reads the stream to its end into memory without closing it; the initial capacity is the
         * larger of available() and DEFAULT_BUFFER_SIZE, and the buffer grows past that as needed.
         */
        fun readBytes(stream: InputStream): ByteArray {
            val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, stream.available()))
            copyTo(stream, buffer)
            return buffer.toByteArray()
        }

        /**
         * Zero passes; only negative values throw, with the name and value in the message.
         */
        fun checkNonNegative(value: Long, name: String) {
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        /**
         * Reads a 33-bit value from one packet when its header matches pcrPid and it carries the
         * needed fields; every rejection returns the same sentinel, so callers compare against
         * that value rather than against a negative check.
         */
        fun readPcrFromPacket(packet: ByteReader, startOfPacket: Int, pcrPid: Int): Long {
            packet.setPosition(startOfPacket)
            // Five bytes are needed: the four-byte header read next plus one more byte.
            if (packet.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val header = packet.readInt()
            if ((header and 0x800000) != 0) {
                return -9223372036854775807L
            }
            // Bits 8 to 20 of the header must equal pcrPid. Example: a header whose masked bits
            // equal 0x010000 yields 256 after the shift.
            if ((header and 0x1fff00) shr 8 != pcrPid) {
                return -9223372036854775807L
            }
            // The && chain is ordered so each readUnsignedByte consumes a byte only when the
            // earlier tests passed; the length byte must be at least 7, and 7 bytes must remain,
            // before the flag byte is read.
            if ((header and 0x20) != 0 &&
                packet.readUnsignedByte() >= 7 &&
                packet.bytesLeft() >= 7 &&
                (packet.readUnsignedByte() and 0x10) == 0x10
            ) {
                val pcrBytes = ByteArray(6)
                packet.readBytes(pcrBytes, 0, 6)
                // Six bytes are read, but only the first four and the top bit of the fifth are
                // kept, giving 33 bits. Example: bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr
                // 7) = 3.
                return ((pcrBytes[0].toLong() and 0xff) shl 25) or
                        ((pcrBytes[1].toLong() and 0xff) shl 17) or
                        ((pcrBytes[2].toLong() and 0xff) shl 9) or
                        ((pcrBytes[3].toLong() and 0xff) shl 1) or
                        ((pcrBytes[4].toLong() and 0xff) shr 7)
            }
            return -9223372036854775807L
        }

        fun checkRoundingUnnecessary(condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        /**
         * Writes an int count, then each trigger's URI string and flag in iteration order,
         * matching what byteArrayToSetOfTriggers reads; an empty set becomes a zero-length array,
         * which that reader maps back to an empty set.
         */
        fun setOfTriggersToByteArray(triggers: Set<ContentUriTrigger>): ByteArray {
            if (triggers.isEmpty()) {
                return ByteArray(0)
            }
            val outputStream = ByteArrayOutputStream()
            outputStream.use {
                // Closing the ObjectOutputStream at the end of use flushes its buffered data,
                // which is why toByteArray is called only after both blocks.
                ObjectOutputStream(outputStream).use { objectOutputStream ->
                    objectOutputStream.writeInt(triggers.size)
                    for (trigger in triggers) {
                        objectOutputStream.writeUTF(trigger.uri.toString())
                        objectOutputStream.writeBoolean(trigger.isTriggeredForDescendants)
                    }
                }
            }
            return outputStream.toByteArray()
        }

        /**
         * Traverses the node tree under the menu key to fill a MenuBuilder, then copies its
         * components in order, keeping separators tidy and applying every filter to non-separator
         * items.
         */
        fun collectMenuData(node: TreeNode): MenuData {
            val builder = MenuBuilder()
            val addFilter = builder::addFilter
            val addComponents = IndexedLambda(12, builder)
            // The traversal lambdas wrap the builder and its addFilter reference; after the
            // traversal the builder's components and filters lists are read.
            Traversal.visit(node, ProviderKeys.menuKey, IndexedLambda(13, addComponents, addFilter))

            val components = MutableObjectList<MenuComponent>()
            val items = builder.components
            var isFirst = true
            var previous: MenuComponent? = null
            for (i in 0 until items.size) {
                val component = items[i]
                // Leading separators are dropped.
                if (isFirst && component === MenuSeparator) {
                    continue
                }
                // Consecutive separators collapse into one.
                if (component !== MenuSeparator || previous !== MenuSeparator) {
                    var accepted = true
                    // Separators bypass the filters; any other component is kept only if every
                    // filter returns true for it, and one false stops the filter loop.
                    if (component !== MenuSeparator) {
                        val filters = builder.filters
                        for (j in 0 until filters.size) {
                            if (!filters[j](component)) {
                                accepted = false
                                break
                            }
                        }
                    }
                    if (accepted) {
                        components.add(component)
                        previous = component
                    }
                }
                // isFirst clears after the first item that is not a skipped leading separator,
                // even when a filter rejects that item. Example: [Sep, A, Sep, Sep, B, Sep]
                // becomes [A, Sep, B] once the trailing separator is removed below.
                isFirst = false
            }
            // Consecutive separators have already collapsed, so removing one trailing separator is
            // enough.
            val last = if (components.isEmpty()) null else components[components.size - 1]
            if (last === MenuSeparator) {
                components.removeAt(components.size - 1)
            }
            return MenuData(components.asList())
        }

        /**
         * The mapping must stay the inverse of intToState, because the ints are what gets stored
         * and read back.
         */
        fun stateToInt(state: WorkState): Int = when (state) {
            WorkState.ENQUEUED -> 0
            WorkState.RUNNING -> 1
            WorkState.SUCCEEDED -> 2
            WorkState.FAILED -> 3
            WorkState.BLOCKED -> 4
            WorkState.CANCELLED -> 5
        }

        /**
         * Copies until read returns -1 and returns the total bytes written; neither stream is
         * closed. A read of 0 bytes loops again without writing anything.
         */
        fun copyTo(input: InputStream, out: OutputStream): Long {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytes = input.read(buffer)
            var bytesCopied = 0L
            while (bytes >= 0) {
                out.write(buffer, 0, bytes)
                bytesCopied += bytes.toLong()
                bytes = input.read(buffer)
            }
            return bytesCopied
        }

        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        internal fun <E> createListBuilder(): ListBuilder<E> = ListBuilder(10)

        /**
         * Hands a bitmap's pixels to native code as a map of pointer, width, height and rowBytes,
         * recycling the source bitmap on the paths shown. The returned pointer is not freed here.
         */
        fun bitmapToBufferInfo(bitmap: Bitmap): Map<String, Any> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                bitmap.config == Bitmap.Config.RGBA_1010102
            ) {
                val widthHeightAndRowBytes = IntArray(3)
                val pointer =
                    NativeImage.convert1010102(
                        bitmap,
                        widthHeightAndRowBytes
                    )
                // A non-zero pointer means the native conversion succeeded and filled the IntArray
                // with width, height and row bytes; a zero pointer falls through to the ARGB_8888
                // copy.
                if (pointer != 0L) {
                    bitmap.recycle()
                    return mapOf(
                        "pointer" to pointer,
                        "width" to widthHeightAndRowBytes[0].toLong(),
                        "height" to widthHeightAndRowBytes[1].toLong(),
                        "rowBytes" to widthHeightAndRowBytes[2].toLong()
                    )
                }
            }

            val softwareBitmap =
                AppSupport.ensureArgb8888(bitmap)
            // Four bytes per pixel. Example: a 100 by 50 bitmap needs 20000 bytes and reports
            // rowBytes 400.
            val size = softwareBitmap.height * softwareBitmap.width * 4
            val pointer = NativeBuffer.allocate(size)
            try {
                softwareBitmap.copyPixelsToBuffer(NativeBuffer.wrap(pointer, size))
                return mapOf(
                    "pointer" to pointer,
                    "width" to softwareBitmap.width.toLong(),
                    "height" to softwareBitmap.height.toLong(),
                    "rowBytes" to (softwareBitmap.width * 4).toLong()
                )
            } catch (e: Throwable) {
                NativeBuffer.free(pointer)
                throw e
            } finally {
                // The software bitmap is recycled on success and failure alike, after its pixels
                // have been copied out.
                softwareBitmap.recycle()
            }
        }

        /**
         * Structural equality over arrays, lists, maps and boxed numbers in which 0.0 equals -0.0
         * and NaN equals NaN, consistent with deepHashCode so that equal values hash equally.
         * Values of mismatched kinds fall through to ==.
         */
        fun deepEquals(a: Any?, b: Any?): Boolean {
            if (a === b) return true
            if (a == null || b == null) return false
            if (a is ByteArray && b is ByteArray) return a.contentEquals(b)
            if (a is IntArray && b is IntArray) return a.contentEquals(b)
            if (a is LongArray && b is LongArray) return a.contentEquals(b)
            if (a is DoubleArray && b is DoubleArray) {
                if (a.size != b.size) return false
                for (i in a.indices) {
                    if (!doubleEquals(a[i], b[i])) return false
                }
                return true
            }
            if (a is FloatArray && b is FloatArray) {
                if (a.size != b.size) return false
                for (i in a.indices) {
                    if (!floatEquals(a[i], b[i])) return false
                }
                return true
            }
            if (a is Array<*> && b is Array<*>) {
                if (a.size != b.size) return false
                for (i in a.indices) {
                    if (!deepEquals(a[i], b[i])) return false
                }
                return true
            }
            // Sizes are compared first, so the paired iteration below covers every element; order
            // matters, as it does in deepHashCode.
            if (a is List<*> && b is List<*>) {
                if (a.size != b.size) return false
                val iteratorA = a.iterator()
                val iteratorB = b.iterator()
                while (iteratorA.hasNext() && iteratorB.hasNext()) {
                    if (!deepEquals(iteratorA.next(), iteratorB.next())) return false
                }
                return true
            }
            // Each key of a is matched against b's keys with deepEquals by a linear scan, so
            // content-equal array keys still match; the cost grows with the product of the two
            // sizes.
            if (a is Map<*, *> && b is Map<*, *>) {
                if (a.size != b.size) return false
                for (entry in a.entries) {
                    val match = b.entries.firstOrNull { deepEquals(entry.key, it.key) } ?: return false
                    if (!deepEquals(entry.value, match.value)) return false
                }
                return true
            }
            // Boxed Double and Float go through the same rules as array elements, so -0.0 equals
            // 0.0 and NaN equals NaN here too.
            if (a is Double && b is Double) return doubleEquals(a, b)
            if (a is Float && b is Float) return floatEquals(a, b)
            return a == b
        }

        /**
         * Reads an int count and that many transport ints, then a count and that many capability
         * ints, the same order networkRequestToByteArray writes them. Below API P, or for empty
         * bytes, it returns a holder with a null request.
         */
        fun byteArrayToNetworkRequest(bytes: ByteArray): NetworkRequestHolder {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && bytes.isNotEmpty()) {
                ByteArrayInputStream(bytes).use { inputStream ->
                    ObjectInputStream(inputStream).use { objectInputStream ->
                        val transports = IntArray(objectInputStream.readInt())
                        for (i in transports.indices) {
                            transports[i] = objectInputStream.readInt()
                        }
                        val capabilities = IntArray(objectInputStream.readInt())
                        for (i in capabilities.indices) {
                            capabilities[i] = objectInputStream.readInt()
                        }
                        // Truncated data makes readInt throw EOFException, which is not caught
                        // here.
                        return NetworkRequests.build(capabilities, transports)
                    }
                }
            }
            return NetworkRequestHolder(null)
        }

        /**
         * Hash that agrees with deepEquals: arrays and lists hash by content in order, maps hash
         * order-independently, and -0.0 and 0.0 hash alike; toBits also gives every NaN the same
         * bits.
         */
        fun deepHashCode(value: Any?): Int {
            if (value == null) return 0
            if (value is ByteArray) return value.contentHashCode()
            if (value is IntArray) return value.contentHashCode()
            if (value is LongArray) return value.contentHashCode()
            if (value is DoubleArray) {
                var result = 1
                for (element in value) {
                    // Treat -0.0 and 0.0 alike.
                    val normalized = if (element == 0.0) 0.0 else element
                    val bits = normalized.toBits()
                    result = result * 31 + (bits xor (bits ushr 32)).toInt()
                }
                return result
            }
            if (value is FloatArray) {
                var result = 1
                for (element in value) {
                    val normalized = if (element == 0.0f) 0.0f else element
                    result = result * 31 + normalized.toBits()
                }
                return result
            }
            if (value is Array<*>) {
                var result = 1
                for (element in value) {
                    result = result * 31 + deepHashCode(element)
                }
                return result
            }
            if (value is List<*>) {
                var result = 1
                for (element in value) {
                    result = result * 31 + deepHashCode(element)
                }
                return result
            }
            // Each entry contributes value hash xor (key hash times 31), and the results are
            // summed, so entry order does not affect the result, matching deepEquals on maps.
            if (value is Map<*, *>) {
                var result = 0
                for (entry in value.entries) {
                    result += deepHashCode(entry.value) xor (deepHashCode(entry.key) * 31)
                }
                return result
            }
            // The double is folded into an Int the same way as DoubleArray elements, so a boxed
            // value and a one-element array element of the same value produce the same per-element
            // term.
            if (value is Double) {
                val bits = (if (value != 0.0) value else 0.0).toBits()
                return (bits xor (bits ushr 32)).toInt()
            }
            if (value is Float) {
                return (if (value != 0.0f) value else 0.0f).toBits()
            }
            return value.hashCode()
        }

        /**
         * Valid indices are 0 until size. Example: index 5 with size 3 throws
         * IndexOutOfBoundsException with a message naming both values, while a negative size with
         * a non-negative index throws IllegalArgumentException instead.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = AppSupport.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = AppSupport.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Applies each translated text to its semantics node by calling that node's
         * text-substitution action; an entry is skipped silently when any step in the chain is
         * missing.
         */
        fun onTranslationResponses(
            controller: ContentCaptureController,
            responses: LongSparseArray<ViewTranslationResponse>
        ) {
            val size = responses.size()
            for (i in 0 until size) {
                val key = responses.keyAt(i)
                val response = responses.get(key) ?: continue
                val value: TranslationResponseValue = x_2.d(response) ?: continue
                val text = value.text ?: continue
                // The long response key is narrowed to Int to look up the current semantics node
                // by id.
                val entry = controller.currentSemanticsNodes().get(key.toInt()) as SemanticsEntry? ?: continue
                val semanticsNode = entry.node ?: continue
                val action = semanticsNode.config.props.get(SemanticActions.setTextSubstitution) as SemanticAction? ?: continue
                // The action is invoked with the translated text as an AnnotatedString; its
                // Boolean result is not used.
                val callback = action.action as ((AnnotatedString) -> Boolean)? ?: continue
                callback(AnnotatedString(text.toString()))
            }
        }

        /**
         * Requires 0 <= start <= end <= size. The message names the first bad bound: a start
         * outside 0..size, then an end outside 0..size, otherwise end below start. Example: start
         * 4, end 2, size 5 reports that end is less than start.
         */
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            AppSupport.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start
                            )
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        /**
         * Both inputs are normalized so -0.0 compares equal to 0.0, and two NaNs count as equal.
         * Example: -0.0 and 0.0 give true; NaN and 1.0 give false.
         */
        fun doubleEquals(first: Double, second: Double): Boolean {
            val normalizedFirst = if (first == 0.0) 0.0 else first
            val normalizedSecond = if (second != 0.0) second else 0.0
            return normalizedFirst == normalizedSecond || (first.isNaN() && second.isNaN())
        }

        /**
         * Builds, rather than throws, the message for a bad position; a negative index is reported
         * first, and a negative size with a non-negative index throws IllegalArgumentException.
         */
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return AppSupport.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return AppSupport.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        /**
         * Float counterpart of doubleEquals: -0.0f equals 0.0f and NaN equals NaN.
         */
        fun floatEquals(first: Float, second: Float): Boolean {
            val normalizedFirst = if (first == 0.0f) 0.0f else first
            val normalizedSecond = if (second != 0.0f) second else 0.0f
            return normalizedFirst == normalizedSecond || (first.isNaN() && second.isNaN())
        }

        /**
         * Every key must be present and hold an Int; a missing or differently typed value makes
         * the cast throw.
         */
        fun thumbnailOptionsFromMap(map: Map<*, *>): ThumbnailOptions {
            val width = map["width"] as Int
            val height = map["height"] as Int
            val format = map["format"] as Int
            val quality = map["quality"] as Int
            val frame = (map["frame"] as Int).toLong()
            // A format of 0 selects JPEG and any other value selects PNG.
            val compressFormat = if (format == 0) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
            return ThumbnailOptions(width, height, compressFormat, quality, frame)
        }

        /**
         * Serializes a request's transports and capabilities for byteArrayToNetworkRequest. Below
         * API P, or with no request, it returns an empty array, which the reader maps back to a
         * holder with a null request.
         */
        fun networkRequestToByteArray(requestCompat: NetworkRequestHolder): ByteArray {
            val sdk = Build.VERSION.SDK_INT
            if (sdk < Build.VERSION_CODES.P) {
                return ByteArray(0)
            }
            val request = requestCompat.request as NetworkRequest? ?: return ByteArray(0)
            val outputStream = ByteArrayOutputStream()
            outputStream.use {
                ObjectOutputStream(outputStream).use { objectOutputStream ->
                    val transportTypes: IntArray
                    // From API S onward the request reports its transports directly; older
                    // versions probe a fixed candidate list with hasTransport, so the written
                    // order follows that list.
                    if (sdk >= Build.VERSION_CODES.S) {
                        transportTypes = request.transportTypes
                    } else {
                        // Only transports in this list can be recorded on versions before S;
                        // hasTransport filters them to the ones the request has.
                        val candidates = intArrayOf(2, 0, 3, 6, 10, 9, 8, 4, 1, 5)
                        val found = ArrayList<Int>()
                        for (transport in candidates) {
                            if (request.hasTransport(transport)) {
                                found.add(transport)
                            }
                        }
                        transportTypes = found.toIntArray()
                    }
                    val capabilities: IntArray
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        capabilities = request.capabilities
                    } else {
                        val candidates = intArrayOf(
                            17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35,
                            34, 8, 1, 25, 14, 16, 6, 9
                        )
                        val found = ArrayList<Int>()
                        for (capability in candidates) {
                            if (request.hasCapability(capability)) {
                                found.add(capability)
                            }
                        }
                        capabilities = found.toIntArray()
                    }
                    // Transports are written before capabilities, each preceded by its count, and
                    // byteArrayToNetworkRequest reads them back in the same order.
                    objectOutputStream.writeInt(transportTypes.size)
                    for (transport in transportTypes) {
                        objectOutputStream.writeInt(transport)
                    }
                    objectOutputStream.writeInt(capabilities.size)
                    for (capability in capabilities) {
                        objectOutputStream.writeInt(capability)
                    }
                }
            }
            return outputStream.toByteArray()
        }
    }
}
