/*
 * Drives MainActivity under Robolectric. Each test opens the holidays tab through the bottom
 * navigation, changes the year or the holidays calendar, and checks what texts(activity) returns
 * as |-separated text. settle() follows each step so that queued work runs before anything is
 * checked. The tests change shared state, namely the selected country and the stored
 * religious-holidays calendar.
 */
package app.holidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.shown;
import static testsupport.AppTestSupport.texts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarConfig.CalendarType;
import app.calendar.DateConverter;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testsupport.AppTestSupport;

/**
 * Every test runs in a 400 by 2400 dp window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HolidaysFragmentTest {
    /**
     * Today's Gregorian year, read when JUnit creates the instance for each test, so the first
     * test checks this year's Christmas.
     */
    private final int year = DateConverter.INSTANCE.today().getYear();

    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    private static MainActivity openHolidays() {
        // setup() takes the activity through create, start and resume before the tab is switched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_holidays);
        settle();
        return activity;
    }

    private static View row(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.holidays_list);
        // Only attached children are scanned, so a holiday is found only if its row is laid out
        // within the window's height.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.holiday_name)).getText().toString())) return row;
        }
        throw new AssertionError(name + " not listed: " + texts(activity));
    }

    @Test
    public void listsTheYearsHolidaysAndATapShowsTheDayAtHome() {
        MainActivity activity = openHolidays();
        long christmas = DateConverter.INSTANCE.julianDayNumber(year, 12, 25);
        assertTrue(texts(activity), texts(activity).contains(year + "|"));
        // The expected row is the name, then the day name from CalendarConfig, then the date as
        // shown() renders it for the Gregorian calendar.
        assertTrue(texts(activity), texts(activity).contains("CHRISTMAS|" + new app.calendar.CalendarConfig(CalendarType.Gregorian, true)
                .fromJulianDay(christmas).dayName(activity) + "|" + shown(CalendarType.Gregorian, christmas)));

        row(activity, "CHRISTMAS").performClick();
        settle();
        // Tapping a holiday switches the bottom navigation to home, where the Gregorian row shows
        // that day.
        assertEquals(R.id.action_home, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertTrue(texts(activity), texts(activity).contains("GREGORIAN|") && texts(activity).contains(shown(CalendarType.Gregorian, christmas)));
    }

    @Test
    public void beforeTheCountrysReformChristianHolidaysAreJulianAndAnotherCalendarIsKept() {
        // RU is selected before the activity exists, so the holidays tab opens with that country.
        app.locale.CountryRegistry.INSTANCE.selectCountry(org.robolectric.RuntimeEnvironment.getApplication(),
                app.locale.CountryRegistry.INSTANCE.getCountries().get("RU"));
        MainActivity activity = openHolidays();
        activity.onYearSelected(1900);
        settle();
        // Trace of JulianCalendar.easterDate(1900): golden number 1, weekday 0, epact 15, offset
        // 3, day 19, which gives 9 April.
        assertTrue(texts(activity), texts(activity).contains("EASTER|Sunday|9|April|1900|"));   // Julian; Gregorian Easter was 15 April

        activity.findViewById(R.id.holidays_fab_1).performClick();
        settle();
        activity.findViewById(R.id.holidays_fab_2).performClick();   // Muslim, the first of the two others
        settle();
        // After Muslim is chosen, the list holds 19 rows and CalendarPrefs returns the Muslim
        // choice.
        assertEquals(19, ((RecyclerView) activity.findViewById(R.id.holidays_list)).getAdapter().getItemCount());
        assertEquals(CalendarType.Muslim, app.prefs.CalendarPrefs.instance.getReligiousHolidays(activity).getCalendarType());
    }

    @Test
    public void aYearStepDuringTheCountUpEndsOnThatYearAndLeavingDuringItOrACollapseKeepsTheChoice() {
        MainActivity activity = openHolidays();
        activity.onYearSelected(1900);   // counted up, rows animated
        // Runs a single queued task, so the change to 1900 is still going on when 1901 is chosen.
        org.robolectric.shadows.ShadowLooper.runMainLooperOneTask();   // the rows bind and start animating
        activity.onYearSelected(1901);   // within the 300 ms
        settle();
        // Five days after a Tuesday, 6 January 1901 is a Sunday.
        assertTrue(texts(activity), texts(activity).contains("|1901|EPIPHANY|Sunday|" + shown(CalendarType.Gregorian,
                DateConverter.INSTANCE.julianDayNumber(1901, 1, 6))));   // 1 Jan 1901 was a Tuesday

        // A second activity checks that the holidays calendar survives recreate when it is chosen
        // during a year change.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_holidays);
        settle();
        controller.get().findViewById(R.id.holidays_fab_1).performClick();
        settle();
        controller.get().onYearSelected(1950);
        // Chosen right after onYearSelected, with no settle in between, so the year change is
        // still in progress.
        controller.get().findViewById(R.id.holidays_fab_2).performClick();   // Muslim
        // recreate destroys and rebuilds the activity as a configuration change would; the stored
        // choice must still read Muslim afterwards.
        controller.recreate();
        settle();
        assertEquals(CalendarType.Muslim, app.prefs.CalendarPrefs.instance.getReligiousHolidays(controller.get()).getCalendarType());
    }
}
