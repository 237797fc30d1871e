/*
 * Drives the reform screen through the main activity. The bottom navigation opens it, and a tap on
 * its header raises a country list. Picking a country saves its code in the preferences and
 * redraws the month grid around that country's switch from the Julian to the Gregorian calendar.
 * Each day cell carries its SDN as a Long tag, and tapping a cell goes back to the home tab
 * showing that day.
 */
package app.julian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.shown;
import static testsupport.AppTestSupport.texts;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.calendar.CalendarConfig.CalendarType;
import app.prefs.CalendarPrefs;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class JulianGregorianFragmentTest {

    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    @Test
    public void greatBritainSkipsFromTheSecondToTheFourteenthAndADayOpensAtHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.action_julian_gregorian);
        settle();
        assertTrue(texts(activity), texts(activity).startsWith("Calendar Converter|Settings|Reform|Ad|United States|"));   // the device region

        // The header row opens the country dialog, and ShadowDialog hands back the latest one
        // shown so its list can be read and clicked.
        activity.findViewById(R.id.julian_gregorian_header_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bulgaria", dialog.getListView().getAdapter().getItem(0).toString());
        // The list is in name order, so Great Britain sits at position 3 with Bulgaria at 0;
        // adding or renaming a country ahead of it in the data moves it.
        dialog.getListView().performItemClick(null, 3, 3);   // Great Britain, in name order
        settle();
        assertEquals("GB", CalendarPrefs.instance.getCountry(activity));
        assertTrue(texts(activity), texts(activity).contains("Great Britain|"));
        // The grid for Great Britain runs 1, 2, then 14, 15. The days 3 to 13 September 1752 are
        // absent, and these four numbers must be neighbouring texts for the pattern to match.
        assertTrue(texts(activity), texts(activity).contains("|1|2|14|15|"));

        ViewGroup month = activity.findViewById(R.id.julian_gregorian_month_layout);
        // Cells are found by tag rather than by position, so the click lands on SDN 2361222, the
        // same value RegistryTest reads as Great Britain's reform day.
        for (int i = 0; i < month.getChildCount(); i++) {
            TextView cell = (TextView) month.getChildAt(i);
            if (Long.valueOf(2361222L).equals(cell.getTag())) cell.performClick();   // 14 September 1752
        }
        settle();
        // A day tap switches the selected tab back to home rather than staying on the reform
        // screen.
        assertEquals(R.id.action_home, navigation.getSelectedItemId());
        assertTrue(texts(activity), texts(activity).contains(shown(CalendarType.Gregorian, 2361222L)));
    }
}
