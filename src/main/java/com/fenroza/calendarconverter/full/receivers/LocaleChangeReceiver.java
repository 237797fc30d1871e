/*
 * On a system locale change, asks the shared country registry to reload its countries using the
 * receiving context; every other action is ignored.
 */
package com.fenroza.calendarconverter.full.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.locale.CountryRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.LOCALE_CHANGED")) {
            // The registry is reached through its single INSTANCE, so the reload goes to the same
            // object every caller uses.
            CountryRegistry.INSTANCE.loadCountries(context);
        }
    }
}
