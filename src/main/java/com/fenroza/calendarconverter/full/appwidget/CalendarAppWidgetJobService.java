/*
 * Renders each requested home-screen widget in a background job. onHandleWork reads the widget ids
 * from the "appWidgetIds" extra, using an empty array if the extra is absent, takes today's
 * Gregorian date once, and passes both to updateWidgets. For each id, updateWidgets builds a
 * RemoteViews from that widget's stored preferences. It converts the date into the widget's chosen
 * calendar, links taps to the main screen and to the configure screen, and pushes the views. After
 * each push it increments the widget use counter and logs the new count, so every rendered widget
 * counts as one use.
 */
package com.fenroza.calendarconverter.full.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import app.calendar.CalendarConfig;
import app.calendar.CalendarDate;
import app.calendar.DateConverter;
import app.locale.CalendarRegistry;
import prefs.WidgetPreferences;
import settings.CalendarSettings;
import usage.UseCounter;
import analytics.Analytics;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.appwidget.settings.CalendarAppWidgetConfigureActivity;
import com.fenroza.calendarconverter.full.ui.main.MainActivity;

import java.util.Locale;

public final class CalendarAppWidgetJobService extends JobIntentService {
    public static final Companion companion = new Companion();

    // Replaces the alpha channel; a value of 100 makes the color fully transparent
    private final int applyOpacity(int color, int opacity) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Example: opacity 0 gives alpha 255 and opacity 40 gives 255 - 10200/100 = 153, since
        // integer division truncates before the subtraction; the input color's own alpha is
        // discarded.
        return Color.argb(255 - (opacity * 255 / 100), r, g, b);
    }

    /**
     * Does all widget rendering for the job, and must run off the main thread because
     * JobIntentService calls it from onHandleWork.
     */
    private final void updateWidgets(int[] appWidgetIds, CalendarDate.GregorianDate gregorianDate) {
        for (int appWidgetId : appWidgetIds) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            // A null options bundle leaves minWidth null, which the next line maps to the widest
            // size class.
            Integer minWidth = options != null ? Integer.valueOf(options.getInt("appWidgetMinWidth")) : null;
            // Size class derived from the widget's minimum width; unknown width counts as the largest
            int widthClass = minWidth == null || minWidth.intValue() >= 250 ? 4 : minWidth.intValue() >= 180 ? 3 : minWidth.intValue() >= 110 ? 2 : 1;
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Every widget uses request code 1 with an identical intent, so all of them share one
            // immutable PendingIntent that opens the main screen.
            PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 1, mainIntent, PendingIntent.FLAG_IMMUTABLE);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.appwidget_calendar);
            remoteViews.setOnClickPendingIntent(R.id.widget_layout, mainPendingIntent);
            String calendarCode = WidgetPreferences.INSTANCE.getCalendarKey(this, appWidgetId);
            // If no code is stored, calendarConfig stays null and the whole styled block below is
            // skipped, so the widget is pushed with only the tap-to-open action set.
            CalendarConfig calendarConfig = calendarCode != null ? CalendarRegistry.INSTANCE.findByCode(calendarCode) : null;
            boolean titleVisible = WidgetPreferences.INSTANCE.isDisplayCalendarName(this, appWidgetId);
            int backgroundColor = WidgetPreferences.INSTANCE.getCalendarBackgroundColor(this, appWidgetId);
            int opacity = WidgetPreferences.INSTANCE.getCalendarTransparency(this, appWidgetId);
            boolean isLightText = WidgetPreferences.INSTANCE.isCalendarTextWhite(this, appWidgetId);
            int dateBackgroundColor = WidgetPreferences.INSTANCE.getDateBackgroundColor(this, appWidgetId);
            int dateBackgroundOpacity = WidgetPreferences.INSTANCE.getDateTransparency(this, appWidgetId);
            boolean isDateLightText = WidgetPreferences.INSTANCE.isDateTextWhite(this, appWidgetId);
            boolean isSettingsVisible = WidgetPreferences.INSTANCE.isDisplaySettings(this, appWidgetId);
            if (calendarConfig != null) {
                remoteViews.setViewVisibility(R.id.widget_title, titleVisible ? View.VISIBLE : View.GONE);
                remoteViews.setInt(R.id.widget_title, "setBackgroundColor", applyOpacity(backgroundColor, opacity));
                // Classes 3 and 4 show the calendar's full title, and narrower widgets show its
                // short label; both are upper-cased in the default locale.
                if (widthClass >= 3) {
                    remoteViews.setTextViewText(R.id.widget_calendar, getResources().getString(calendarConfig.getTitleRes()).toUpperCase(Locale.getDefault()));
                } else {
                    remoteViews.setTextViewText(R.id.widget_calendar, getResources().getString(calendarConfig.getLabelRes()).toUpperCase(Locale.getDefault()));
                }
                remoteViews.setTextColor(R.id.widget_calendar, ContextCompat.getColor(this, isLightText ? R.color.widget_white : R.color.widget_black));
                // When settings are shown, the date-row icon appears only while the title is
                // hidden. When settings are off, the title icon goes INVISIBLE and keeps its
                // space, while the date icon goes GONE.
                if (isSettingsVisible) {
                    remoteViews.setViewVisibility(R.id.widget_settings_title, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.widget_settings_date, titleVisible ? View.GONE : View.VISIBLE);
                } else {
                    remoteViews.setViewVisibility(R.id.widget_settings_title, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.widget_settings_date, View.GONE);
                }
                // Each row's icon matches the text color chosen for that row, white or black.
                remoteViews.setImageViewResource(R.id.widget_settings_title, isLightText ? R.drawable.ic_settings_white_24dp : R.drawable.ic_settings_black_24dp);
                remoteViews.setImageViewResource(R.id.widget_settings_date, isDateLightText ? R.drawable.ic_settings_white_24dp : R.drawable.ic_settings_black_24dp);
                Intent settingsIntent = new Intent(this, CalendarAppWidgetConfigureActivity.class);
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                settingsIntent.putExtra("appWidgetId", appWidgetId);
                // The request code differs per widget, for example widget 7 gets 702.
                // PendingIntents that differ only in extras would otherwise be treated as one, and
                // every settings tap would then carry the first widget's id.
                PendingIntent settingsPendingIntent = PendingIntent.getActivity(this, makeRequestCode(appWidgetId, 2), settingsIntent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.widget_settings_title, settingsPendingIntent);
                remoteViews.setOnClickPendingIntent(R.id.widget_settings_date, settingsPendingIntent);
                // The Gregorian date reaches the selected calendar through getSdn and
                // fromJulianDay, then is formatted with the app-wide Muslim shift and Roman-number
                // settings.
                remoteViews.setTextViewText(R.id.widget_date, calendarConfig.fromJulianDay(gregorianDate.getSdn()).toString(this, true, true, true, CalendarSettings.INSTANCE.getMuslimShift(this), CalendarSettings.INSTANCE.isRomanNumber(this)));
                remoteViews.setInt(R.id.widget_date_background, "setBackgroundColor", applyOpacity(dateBackgroundColor, dateBackgroundOpacity));
                remoteViews.setTextColor(R.id.widget_date, ContextCompat.getColor(this, isDateLightText ? R.color.widget_white : R.color.widget_black));
            }
            // Runs for every id, including widgets whose calendar could not be resolved.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            UseCounter.Kind usageSource = UseCounter.Kind.Widget;
            // The counter grows by one per widget per job, so refreshing three widgets adds 3, and
            // the logged value is read after the increment.
            UseCounter.INSTANCE.increment(this, usageSource);
            Analytics.INSTANCE.logEvent(this, Analytics.Event.UseCountWidget, String.valueOf(CalendarSettings.INSTANCE.getUseCount(this, usageSource)));
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Taken once, so all widgets in a batch show the same day even if the loop runs past
        // midnight.
        CalendarDate.GregorianDate today = DateConverter.INSTANCE.today();
        int[] requestedIds = intent.getIntArrayExtra("appWidgetIds");
        // A missing extra turns into an empty array, and the job then does nothing.
        int[] appWidgetIds = requestedIds != null ? requestedIds : new int[0];
        updateWidgets(appWidgetIds, today);
    }

    /**
     * Packs a widget id and a slot into one request code as id * 100 + slot, which stays unique
     * per widget while slot is below 100.
     */
    private final int makeRequestCode(int appWidgetId, int slot) {
        return (appWidgetId * 100) + slot;
    }

    /**
     * Has no members; its only instance is the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
