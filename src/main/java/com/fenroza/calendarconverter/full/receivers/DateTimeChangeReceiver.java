/*
 * Forwards clock, date and time zone changes to the calendar widget provider as the same explicit
 * alarm-action broadcast the boot receiver sends. One handler in the provider therefore serves
 * both startup and clock changes.
 */
package com.fenroza.calendarconverter.full.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenroza.calendarconverter.full.appwidget.CalendarAppWidgetProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimeChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Any one of the three actions triggers the same broadcast; a null or unrelated action
        // sends nothing, because Intrinsics.areEqual compares null without throwing.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.TIME_SET") ||
                Intrinsics.areEqual(intent.getAction(), "android.intent.action.DATE_CHANGED") ||
                Intrinsics.areEqual(intent.getAction(), "android.intent.action.TIMEZONE_CHANGED")) {

            Intent updateIntent = new Intent(context, CalendarAppWidgetProvider.class);
            updateIntent.setAction("com.fenroza.calendarconverter.full.WIDGET_ALARM_ACTION");
            context.sendBroadcast(updateIntent);
        }
    }
}
