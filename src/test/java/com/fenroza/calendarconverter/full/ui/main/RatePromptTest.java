/*
 * Checks when the rate prompt appears. With the App use count preset to 8, the first MainActivity
 * start must open no dialog and the second must show an AlertDialog. Pressing its neutral button
 * must set the next prompt's use count to 20 and leave two Rating analytics events,
 * dialog_displayed then later. A third start must then open nothing.
 */
package com.fenroza.calendarconverter.full.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.settle;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.prefs.CalendarPrefs;

import com.fenroza.calendarconverter.full.CalendarConverterApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import settings.CalendarSettings;
import testsupport.AppTestSupport;
import usage.UseCounter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class RatePromptTest {
    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    @Test
    public void promptShowsAtThresholdAndLaterPostponesIt() {
        CalendarConverterApplication app = (CalendarConverterApplication) RuntimeEnvironment.getApplication();
        // Set before any activity is built, so the first start already reads the preset count.
        CalendarSettings.INSTANCE.setUseCount(app, UseCounter.Kind.App, 8);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals(20, CalendarPrefs.instance.getRateNextUseCount(app));
        // Joins the action params of Rating events in logging order, each followed by a comma, so
        // the two expected events give "dialog_displayed,later,"; events with other names are
        // skipped.
        String actions = "";
        for (FirebaseAnalytics.Event e : app.getFirebaseAnalytics().getLoggedEvents()) {
            if (e.name.equals("Rating")) actions += e.params.getString("action") + ",";
        }
        assertEquals("dialog_displayed,later,", actions);

        // Without this reset the latest dialog would still be the earlier prompt, and the null
        // check below could never pass.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
