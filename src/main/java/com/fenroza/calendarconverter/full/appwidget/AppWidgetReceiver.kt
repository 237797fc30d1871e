/*
 * Routes a home-screen widget's broadcasts to coroutine work and keeps a widget alarm running.
 * Option changes, updates, refreshes and widget-triggered actions each pass this receiver,
 * `coroutineContext` and a job object built from their arguments to `c_2.T`. The alarm is armed in
 * `onEnabled`, cancelled in `onDisabled`, and re-armed every time it fires. All three use the
 * `PendingIntent` from `createAlarmIntent`, so the cancel matches what was scheduled. `onReceive`
 * handles the alarm action itself and passes every other action to `handleCustomAction`.
 */
package com.fenroza.calendarconverter.full.appwidget

import O1.V_2
import O1.W_2
import O1.X_2
import O1.Z_2
import O1.a0_2
import P4.StateHolder
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import j3.AlarmHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p0.c_2
import java.util.concurrent.CancellationException

class AppWidgetReceiver : AppWidgetProvider() {
    /**
     * Dispatcher given to every `c_2.T` call; `onDeleted` and the alarm branch instead launch in
     * new scopes on `Dispatchers.Default`.
     */
    val coroutineContext: CoroutineDispatcher = Dispatchers.Default
    val stateHolder = StateHolder()

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        // `newOptions` is passed through as is and may be null.
        c_2.T(this, coroutineContext, V_2(this, context, appWidgetId, newOptions, null))
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        c_2.T(this, coroutineContext, Z_2(this, context, appWidgetIds, null))
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // The refresh is handed off before deletion work is launched, and the launch does not wait
        // for it; the new scope is not tied to this receiver.
        refreshWidgets(context, appWidgetIds)
        CoroutineScope(Dispatchers.Default).launch {
            handleDeleted(appWidgetIds, context)
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Request code, action and component match the intent used when scheduling, so `cancel`
        // finds that alarm.
        val intent = createAlarmIntent(context)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(intent)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        AlarmHelper.schedule(context, createAlarmIntent(context))
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.fenroza.calendarconverter.full.WIDGET_ALARM_ACTION" -> {
                // Re-arming first means the next alarm is queued even if `handleAlarm` later
                // throws.
                AlarmHelper.schedule(context, createAlarmIntent(context))
                CoroutineScope(Dispatchers.Default).launch {
                    handleAlarm(context)
                }
            }

            else -> {
                handleCustomAction(context, intent)
            }
        }
    }

    /**
     * Handles all broadcasts except the widget alarm. Errors are logged, cancellation is ignored.
     */
    fun handleCustomAction(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                // A locale change or a Glance debug update re-runs `onUpdate`, either for the ids
                // in the intent or for every id bound to this provider.
                Intent.ACTION_LOCALE_CHANGED,
                "androidx.glance.appwidget.action.DEBUG_UPDATE" -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val receiver = ComponentName(
                        context.packageName,
                        this::class.java.canonicalName ?: error("no canonical name")
                    )
                    val appWidgetIds =
                        if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                            // If the extra exists but is not an int array, this is null and `!!`
                            // throws; that is also logged rather than crashing.
                            intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
                        } else {
                            appWidgetManager.getAppWidgetIds(receiver)
                        }
                    onUpdate(context, appWidgetManager, appWidgetIds)
                }

                // Run an action triggered from a widget
                "ACTION_TRIGGER_LAMBDA" -> {
                    val actionKey = intent.getStringExtra("EXTRA_ACTION_KEY")
                        ?: error("Intent is missing ActionKey extra")
                    // -1 is the default value returned when the extra is absent, so a missing id
                    // raises an error that the catch logs.
                    val appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    if (appWidgetId == -1) error("Intent is missing AppWidgetId extra")
                    c_2.T(this, coroutineContext, X_2(this, context, appWidgetId, actionKey, null))
                }

                else -> super.onReceive(context, intent)
            }
        } catch (e: CancellationException) {
            // Ignore
        } catch (t: Throwable) {
            // Any failure in the branches above ends here, so a bad intent never propagates out of
            // `onReceive`.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", t)
        }
    }

    fun refreshWidgets(context: Context, appWidgetIds: IntArray) {
        c_2.T(this, coroutineContext, W_2(this, context, appWidgetIds, null))
    }

    companion object {
        @JvmStatic
        fun launchInScope(receiver: AppWidgetReceiver, scope: CoroutineScope, context: Context) {
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = a0_2(context, receiver, null) as suspend CoroutineScope.() -> Unit)
        }

        @JvmStatic
        fun createAlarmIntent(context: Context): PendingIntent {
            val intent = Intent(context, AppWidgetReceiver::class.java).apply {
                action = "com.fenroza.calendarconverter.full.WIDGET_ALARM_ACTION"
            }
            // Intents with the same action and component under request code 10 give back the same
            // `PendingIntent`, which is what lets `onDisabled` cancel the scheduled alarm.
            return PendingIntent.getBroadcast(
                context,
                10,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
