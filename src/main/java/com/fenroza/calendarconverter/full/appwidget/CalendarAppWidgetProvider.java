/*
 * Turns widget broadcasts into work for CalendarAppWidgetJobService, which does the rendering. The
 * companion's scheduleJob enqueues the widget ids under job id 1000. A self-addressed alarm action
 * is armed when the first widget is enabled and cancelled when the last one is disabled; each time
 * it arrives, it queues a refresh of every widget and arms itself again. Deleting widgets removes
 * their stored preferences.
 */
package com.fenroza.calendarconverter.full.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import prefs.WidgetPreferences;
import util.AlarmScheduler;

public final class CalendarAppWidgetProvider extends AppWidgetProvider {
    public static final Companion companion = new Companion();

    private final PendingIntent getAlarmIntent(Context context) {
        Intent intent = new Intent(context, CalendarAppWidgetProvider.class);
        intent.setAction("com.fenroza.calendarconverter.full.WIDGET_ALARM_ACTION");
        // The fixed action and request code 10 make every call rebuild a matching PendingIntent,
        // so the cancel in onDisabled targets the same alarm that onEnabled and onReceive
        // schedule.
        return PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A resize changes the minimum width, which decides whether the widget shows the
        // calendar's title or its label, so the widget is rendered again.
        if (newOptions != null) {
            companion.scheduleJob(context, new int[]{appWidgetId});
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        AlarmScheduler.INSTANCE.cancel(context, getAlarmIntent(context));
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AlarmScheduler.INSTANCE.schedule(context, getAlarmIntent(context));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            WidgetPreferences.INSTANCE.removeWidget(context, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action, or none at all, goes to the base class, which dispatches the standard
        // update, delete, enable and disable callbacks.
        if (action == null || action.hashCode() != 217119924 || !action.equals("com.fenroza.calendarconverter.full.WIDGET_ALARM_ACTION")) {
            super.onReceive(context, intent);
            return;
        }
        companion.scheduleUpdateForAll(context);
        // Scheduling again on every firing keeps the daily refresh going after each alarm.
        AlarmScheduler.INSTANCE.schedule(context, getAlarmIntent(context));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Does not call super; all drawing happens in the job, not in the broadcast.
        companion.scheduleJob(context, appWidgetIds);
    }

    public static final class Companion {
        private Companion() {
        }

        private final void scheduleJob(Context context, int[] appWidgetIds) {
            Intent intent = new Intent();
            intent.putExtra("appWidgetIds", appWidgetIds);
            // Every enqueue uses the same job id 1000 for the same service, as JobIntentService
            // requires.
            JobIntentService.enqueueWork(context, CalendarAppWidgetJobService.class, 1000, intent);
        }

        public final void scheduleUpdateForAll(Context context) {
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarAppWidgetProvider.class));
            // Skips the job when no widgets of this provider exist.
            if (appWidgetIds.length != 0) {
                scheduleJob(context, appWidgetIds);
            }
        }

        /**
         * Refreshes a single widget, for example after its settings change.
         */
        public final void scheduleUpdateForWidget(Context context, int appWidgetId) {
            scheduleJob(context, new int[]{appWidgetId});
        }
    }
}
