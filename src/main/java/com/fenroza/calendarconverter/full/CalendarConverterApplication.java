/*
 * Sets up process-wide state when the app starts: it creates the analytics instance, loads the
 * calendar and country registries, detects the country and applies the stored theme. Analytics is
 * read back through a synchronized getter.
 */
package com.fenroza.calendarconverter.full;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.locale.CalendarRegistry;
import app.locale.CountryRegistry;
import app.prefs.CalendarPrefs;
import helper.ThemeManager;

public final class CalendarConverterApplication extends Application {
    public FirebaseAnalytics firebaseAnalytics;

    public final synchronized FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            return analytics;
        }
        // A null field means onCreate has not run yet, so access fails with Kotlin's
        // uninitialized-property exception instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Every screen, widget job and receiver reads the registries, so they are loaded first.
        CalendarRegistry.INSTANCE.loadCalendars(this);
        CountryRegistry.INSTANCE.loadCountries(this);
        CountryRegistry.INSTANCE.detectCountry(this);
        ThemeManager.INSTANCE.applyTheme(CalendarPrefs.instance.getTheme(this));
    }
}
