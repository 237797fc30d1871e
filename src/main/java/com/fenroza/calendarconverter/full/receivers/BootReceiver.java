/*
 * Reacts to the device finishing startup by sending one explicit broadcast to the calendar widget
 * provider carrying its alarm action, so the provider's handling for that action runs after a
 * reboot; any other action sends nothing.
 */
package com.fenroza.calendarconverter.full.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenroza.calendarconverter.full.appwidget.CalendarAppWidgetProvider;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Intrinsics.areEqual tolerates a null action, which simply matches neither of the two
        // accepted actions.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") ||
                Intrinsics.areEqual(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON")) {

            // Naming the provider class makes the intent explicit, so only that component receives
            // it.
            Intent updateIntent = new Intent(context, CalendarAppWidgetProvider.class);
            updateIntent.setAction("com.fenroza.calendarconverter.full.WIDGET_ALARM_ACTION");
            context.sendBroadcast(updateIntent);
        }
    }
}
