// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): keeps and logs what it is given, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final Context context;
    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();

    /** One logged event: its name and parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /** One instance per application, so a new application starts with nothing logged. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance and drops what was logged; the
        // library keeps one instance for the process.
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    /**
     * Keeps every event as given; the library checks event names and parameters against its limits
     * and drops ones that break them.
     */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        synchronized (events) {
            events.add(new Event(name, copy));
        }
        Log.i(TAG, "event " + name + " " + copy);
    }

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            userProperties.put(name, value);
        }
        Log.i(TAG, "user property " + name + "=" + value);
    }

    /** Test hook: the events logged so far, oldest first. */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Test hook: the last value set for each user property. */
    public Map<String, String> getUserProperties() {
        synchronized (userProperties) {
            return new LinkedHashMap<>(userProperties);
        }
    }
}
