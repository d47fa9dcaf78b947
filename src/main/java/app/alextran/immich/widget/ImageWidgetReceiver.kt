/*
 * An app-widget provider set up with a widget type, with one subclass for each type. On update,
 * each widget is rendered at once and then passed with its type to e_2.G and e_2.x. On deletion,
 * every id is passed to e_2().u inside a single blocking coroutine.
 */
package app.alextran.immich.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.alextran.immich.widget.model.WidgetType
import appwidget.WidgetId
import com.google.gson.internal.e_2
import kotlinx.coroutines.runBlocking
import widget.render.ImageWidgetRenderer

/** A widget of the given type: added, it is drawn and its refresh scheduled; removed, cleaned up. */
open class ImageWidgetReceiver(private val widgetType: WidgetType) : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            // runBlocking holds the broadcast thread until this widget is rendered, before the
            // next one is handled.
            runBlocking { ImageWidgetRenderer(context).update(WidgetId(widgetId)) }
            e_2.G(context, widgetId, widgetType)
            e_2.x(context, widgetId, widgetType)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        runBlocking {
            for (widgetId in appWidgetIds) {
                e_2().u(context, widgetId)
            }
        }
    }
}

class RandomReceiver : ImageWidgetReceiver(WidgetType.RANDOM)

class MemoryReceiver : ImageWidgetReceiver(WidgetType.MEMORIES)
