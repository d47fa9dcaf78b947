/*
 * Refreshes one widget as a coroutine worker. doWork reads the widget's id and type from the input
 * data. loadWidgetEntry finds an asset through the repository built from settings, and
 * loadWidgetData fetches its bitmap and caches it under a fresh random id. loadWidget writes the
 * id, state, subtitle and deeplink into the widget's Glance state, renders the widget and then
 * deletes the image cached before. Failures show up in the widget as a log-in or error state and
 * end the work as failed.
 */
package app.alextran.immich.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.glance.appwidget.state.GlanceAppWidgetStateKt
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.alextran.immich.widget.model.Asset
import app.alextran.immich.widget.model.WidgetEntry
import app.alextran.immich.widget.model.WidgetState
import app.alextran.immich.widget.model.WidgetType
import app.alextran.immich.widget.model.kImageUUID
import appwidget.WidgetId
import data.ConverterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.render.DeleteCachedImage
import widget.render.FetchThumbnailBitmap
import widget.render.ImageWidgetRenderer
import widget.render.SaveBitmapToCache
import widget.render.WidgetDataWriter
import x2.Y_2
import java.time.LocalDate
import java.util.UUID

/** Refreshes one widget: picks an asset for its type, caches its preview, stores the state, renders. */
class ImageDownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @JvmField
    val appContext: Context = context

    override suspend fun doWork(): ListenableWorker.Result {
        // The id is read here as well as in loadWidgetEntry, so the catch blocks below have a
        // widget to update; a missing input defaults to -1.
        val widgetId = Y_2(appContext).a(inputData.getInt("widgetId", -1)) as WidgetId
        return try {
            loadWidgetEntry()
            ListenableWorker.Result.success()
        } catch (e: SecurityException) {
            loadWidget(widgetId, null, WidgetState.LOG_IN, null, null)
            ListenableWorker.Result.failure()
        } catch (e: Exception) {
            Log.e(TAG, "Widget $widgetId refresh failed", e)
            loadWidget(widgetId, null, WidgetState.ERROR, null, null)
            ListenableWorker.Result.failure()
        }
    }

    suspend fun loadWidgetEntry() {
        // A missing or unknown type throws here and reaches doWork's generic catch.
        val widgetType = WidgetType.valueOf(inputData.getString("widgetType")!!)
        val widgetId = Y_2(appContext).a(inputData.getInt("widgetId", -1)) as WidgetId
        val repository = ConverterBinding.fromSettings(appContext)
        // With no repository from the settings, the widget shows the log-in state and the work
        // still succeeds.
        if (repository == null) {
            loadWidget(widgetId, null, WidgetState.LOG_IN, null, null)
            return
        }
        val entry = when (widgetType) {
            // Random widgets take the first fetched asset; an empty list gives null, and with it
            // the no-assets state.
            WidgetType.RANDOM -> repository.fetchAssets().firstOrNull()?.let { loadWidgetData(repository, it) }
            WidgetType.MEMORIES -> loadAssetForDate(repository)
        }
        if (entry == null) {
            loadWidget(widgetId, null, WidgetState.NO_ASSETS, null, null)
            return
        }
        loadWidget(widgetId, entry.imageId, WidgetState.SUCCESS, entry.subtitle, entry.deeplink)
    }

    /** Today's memory asset, if any, cached and with how many years ago it was taken. */
    suspend fun loadAssetForDate(repository: ConverterBinding): WidgetEntry? {
        val date = LocalDate.now()
        // Only the first asset returned for today's date is used; none means null.
        val asset = repository.fetchPreview(date).firstOrNull() ?: return null
        val entry = loadWidgetData(repository, asset)
        // The year is the first four characters of localDateTime, and the subtitle is the current
        // year minus it, in singular form for 1. A missing or non-numeric year keeps the entry
        // without a subtitle.
        val years = asset.localDateTime?.take(4)?.toIntOrNull()?.let { date.year - it } ?: return entry
        return WidgetEntry(entry.imageId, if (years == 1) "1 year ago" else "$years years ago", entry.deeplink)
    }

    suspend fun loadWidgetData(repository: ConverterBinding, asset: Asset): WidgetEntry {
        // Each fetch gets a new random id, so the new image is written to a different cache entry
        // from the one the widget shows; loadWidget deletes the old one afterwards.
        val imageId = UUID.randomUUID().toString()
        withContext(Dispatchers.IO) {
            // Fetching and saving run on the IO dispatcher.
            val bitmap = FetchThumbnailBitmap(repository, asset, null).invoke(this, null) as Bitmap
            SaveBitmapToCache(this@ImageDownloadWorker, imageId, bitmap, null).invoke(this, null)
        }
        // The deeplink is whatever repository.buildUrl makes of the asset's path.
        return WidgetEntry(imageId, null, repository.buildUrl("/assets/${asset.id}", emptyList()).toString())
    }

    suspend fun loadWidget(widgetId: WidgetId, imageId: String?, state: WidgetState, subtitle: String?, deeplink: String?) {
        // The old image id has to be read before the state is replaced, because the write below
        // overwrites it.
        val previous = GlanceAppWidgetStateKt.getAppWidgetState(appContext, widgetId).c(kImageUUID) as String?
        GlanceAppWidgetStateKt.updateAppWidgetState(appContext, widgetId, WidgetDataWriter(imageId ?: "", state, subtitle, deeplink, null))
        // The widget is rendered only after the new state is written.
        ImageWidgetRenderer(appContext).update(widgetId)
        // the image shown before is no longer referenced
        if (!previous.isNullOrEmpty() && previous != imageId) {
            // Deletion runs on the IO dispatcher, only after the new state is rendered.
            withContext(Dispatchers.IO) { DeleteCachedImage(this@ImageDownloadWorker, previous, null).invoke(this, null) }
        }
    }

    private companion object {
        const val TAG = "ImageDownloadWorker"
    }
}
