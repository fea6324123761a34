/*
 * Shows the APP_WIDGET_TWO home-screen widget and tracks whether it is placed. onEnabled stores
 * true and onDeleted stores false for this type through AliveWidgetManager. onUpdate draws the
 * layout for each id and links taps on iv_main to AliveFirstTransferActivity.
 */
package com.selterel.hkmq.alive.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Build
import android.widget.RemoteViews

import com.selterel.hkmq.R
import com.selterel.hkmq.alive.ui.AliveFirstTransferActivity
import com.selterel.hkmq.enums.AppWidgetType
import com.selterel.hkmq.utils.AliveWidgetManager

class AliveWidgetTwo : AppWidgetProvider() {

    /**
     * 获取启动意图的标志
     */
    private fun getPendingIntentFlags(): Int {
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; older releases get FLAG_UPDATE_CURRENT alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        /// FLAG_IMMUTABLE: 表明所包裹的 Intent 将不能被修改。因为在 Android 12 上，要求必须指定这两种标志位之一，否则无法覆盖intent
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE//Android 12以上版本
        else
            PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        AliveWidgetManager.setWidgetAdded(context, AppWidgetType.APP_WIDGET_TWO.int, false)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        AliveWidgetManager.setWidgetAdded(context, AppWidgetType.APP_WIDGET_TWO.int, true)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Request code and intent match on every pass, so all ids share one PendingIntent
            // whose extras FLAG_UPDATE_CURRENT refreshes.
            val pendingIntent = PendingIntent.getActivity(context, 19, AliveFirstTransferActivity.newIntent(context, 16), getPendingIntentFlags())
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_alive_two)
            remoteViews.setOnClickPendingIntent(R.id.iv_main, pendingIntent)
            // Replaces the whole view for this id; an empty appWidgetIds array changes nothing.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
