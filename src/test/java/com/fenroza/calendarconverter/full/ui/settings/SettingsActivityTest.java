/*
 * Drives the settings screen from the home screen. Choosing the settings menu item must start
 * SettingsActivity for a result. Switching off the Julian row and then returning RESULT_CANCELED
 * must remove JULIAN from the home texts and leave five items in the calendars list. Rows 2 to 5
 * are then tapped, and the tap on row 0 must be refused: the minimum-calendars toast appears, that
 * switch stays checked and GREGORIAN stays activated in CalendarPrefs.
 */
package com.fenroza.calendarconverter.full.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.texts;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SettingsActivityTest {

    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    /**
     * row is a child index of settings_calendars_layout in screen order; an index past the last
     * row makes getChildAt return null and the lookup throw.
     */
    private static CompoundButton calendarSwitch(SettingsActivity settings, int row) {
        LinearLayout rows = settings.findViewById(R.id.settings_calendars_layout);
        return rows.getChildAt(row).findViewById(R.id.calendar_activated);
    }

    @Test
    public void calendarTurnedOffLeavesTheHomeListAndTheLastTwoStay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ShadowActivity shadow = shadowOf(main);
        shadow.clickMenuItem(R.id.settings);
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Robolectric only records the started activity, so the test builds SettingsActivity
        // itself from the recorded intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup().get();

        calendarSwitch(settings, 1).performClick();   // Julian off
        settings.finish();
        // The result is delivered by hand with RESULT_CANCELED and no data, so the home list must
        // update even for a cancelled result.
        shadow.receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertFalse(texts(main), texts(main).contains("JULIAN|"));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.calendars_list)).getAdapter().getItemCount());

        for (int row = 2; row <= 5; row++) calendarSwitch(settings, row).performClick();   // Gregorian and Indian stay on
        calendarSwitch(settings, 0).performClick();
        settle();
        assertEquals(settings.getString(R.string.settings_minimum_calendars_number), ShadowToast.getTextOfLatestToast());
        assertTrue(calendarSwitch(settings, 0).isChecked());
        assertTrue(app.prefs.CalendarPrefs.instance.isCalendarActivated(settings, "GREGORIAN"));
    }
}
