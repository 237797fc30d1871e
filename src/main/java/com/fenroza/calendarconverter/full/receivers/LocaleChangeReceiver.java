package com.fenroza.calendarconverter.full.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.locale.CountryRegistry;

import intrinsics.Checks;

public final class LocaleChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(intent, "intent");

        // Only LOCALE_CHANGED reloads the countries. Other actions do nothing here.
        if (Checks.areEqual(intent.getAction(), "android.intent.action.LOCALE_CHANGED")) {
            CountryRegistry.INSTANCE.loadCountries(context);
        }
    }
}
