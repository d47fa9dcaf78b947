/*
 * Rebuilds one app widget's RemoteViews from its Glance state. It runs a composable into a fresh
 * Composer and then maps the composer's nodes onto the layout. String nodes become the text lines,
 * the first ResourceImage replaces the image, and any appwidget.CancelEntry node shows the
 * progress view.
 */
package widget.render

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.RemoteViews
import androidx.glance.appwidget.state.GlanceAppWidgetStateKt
import app.alextran.immich.R
import app.alextran.immich.widget.model.WidgetState
import app.alextran.immich.widget.model.imageFilename
import app.alextran.immich.widget.model.kImageUUID
import app.alextran.immich.widget.model.kSubtitleText
import app.alextran.immich.widget.model.kWidgetState
import appwidget.WidgetId
import composition.Composer
import ui.ResourceImage
import java.io.File

/** Draws a widget from its stored state: the cached image with its subtitle, its state, or loading. */
class ImageWidgetRenderer(private val context: Context) {

    suspend fun update(glanceId: WidgetId) {
        val state = GlanceAppWidgetStateKt.getAppWidgetState(context, glanceId)
        val widgetState = state.c(kWidgetState) as String?
        val imageUUID = state.c(kImageUUID) as String?
        val image = imageUUID?.takeIf { it.isNotEmpty() }?.let { File(context.cacheDir, imageFilename(it)) }
        val composer = Composer()
        val views = RemoteViews(context.packageName, R.layout.widget_image)
        // A null state shows the loading placeholder. SUCCESS with an existing file shows the
        // bitmap plus any subtitle. Every other case, including SUCCESS without a file, passes the
        // state to WidgetStateContent with 1.
        when {
            widgetState == null -> WidgetLoadingPlaceholder().invoke(null, composer, 0)
            widgetState == WidgetState.SUCCESS.toString() && image != null && image.exists() -> {
                val bytes = image.readBytes()
                views.setImageViewBitmap(R.id.widget_image, BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                val subtitle = state.c(kSubtitleText) as String?
                if (!subtitle.isNullOrEmpty()) {
                    WidgetStateContent(subtitle, 0).invoke(null, composer, 0)
                }
            }
            else -> WidgetStateContent(widgetState, 1).invoke(null, composer, 0)
        }
        val texts = composer.nodes.filterIsInstance<String>()
        // For example, nodes "Beach" and "Summer" give two lines and a visible text view; with no
        // String nodes the view is hidden.
        views.setTextViewText(R.id.widget_text, texts.joinToString("\n"))
        views.setViewVisibility(R.id.widget_text, if (texts.isEmpty()) View.GONE else View.VISIBLE)
        composer.nodes.filterIsInstance<ResourceImage>().firstOrNull()?.let { views.setImageViewResource(R.id.widget_image, it.resId) }
        views.setViewVisibility(R.id.widget_progress, if (composer.nodes.any { it is appwidget.CancelEntry }) View.VISIBLE else View.GONE)
        // The views go out keyed by the widget id taken from glanceId.
        AppWidgetManager.getInstance(context).updateAppWidget(glanceId.appWidgetId, views)
    }
}
