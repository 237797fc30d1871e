/*
 * Checks the REMOVE_AD tutorial overlay. The first MainActivity start must launch TutorialActivity
 * with EXTRA_ID REMOVE_AD, and its screen must show the remove-ads hint. Tapping the overlay must
 * finish it and mark REMOVE_AD as shown in CalendarPrefs, after which a new MainActivity launches
 * nothing.
 */
package com.fenroza.calendarconverter.full.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.texts;

import android.content.Intent;
import android.view.ViewGroup;

import app.prefs.CalendarPrefs;

import com.fenroza.calendarconverter.full.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class TutorialTest {
    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    @Test
    public void removeAdOverlayShowsOnFirstStartOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // getNextStartedActivity takes the recorded intent; Robolectric does not start the
        // activity, so the test builds TutorialActivity from that intent below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("REMOVE_AD", intent.getStringExtra("EXTRA_ID"));

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        assertTrue(texts(tutorial), texts(tutorial).contains("Tap here to remove the ads.|"));
        ViewGroup content = tutorial.findViewById(android.R.id.content);
        // The last child of android.R.id.content is the view added last and drawn on top; the test
        // treats it as the overlay and taps it.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(CalendarPrefs.instance.isTutorialShown(tutorial, "REMOVE_AD"));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // A null here means the second start launched no activity at all, not just no tutorial.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
