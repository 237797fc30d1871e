package com.fenroza.calendarconverter.full.appwidget

import P4.StateHolder
import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

/**
 * Activity to configure a widget.
 */
class ConfigurationActivity : ComponentActivity() {

    /**
     * Returns the glance id of the widget with the given app widget id, or null if there is none.
     */
    suspend fun findGlanceIdForAppWidgetId(appWidgetId: Int): GlanceId? {
        val manager = GlanceAppWidgetManager(this)
        // Only widgets registered under StateHolder are searched; null when none maps to this app
        // widget id.
        return manager.getGlanceIds(StateHolder::class.java)
            .firstOrNull { manager.getAppWidgetId(it) == appWidgetId }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras and a missing key both yield UNSET, which equals
        // AppWidgetManager.INVALID_APPWIDGET_ID.
        val appWidgetId = intent.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            UNSET
        ) ?: UNSET

        if (appWidgetId == UNSET) {
            finish()
            return
        }

        setContent {
            ConfigurationContent(
                activity = this,
                appWidgetId = appWidgetId,
            )
        }
    }

    companion object {
        // The id for the unset state (not found or not set)
        private const val UNSET = 0
    }
}
