/*
 * Drives the date picker dialog that opens from a row of the home list. A chosen date flows back
 * through the dialog's OK button to every calendar on the screen. The DatePicker's day picker
 * range is rebuilt whenever the year or month changes, and its error message blocks a date the
 * converter can't handle. Rows are addressed by position: Gregorian heads the screen, then come
 * Julian 0, Republican 1, Muslim 2, Jewish 3, Persian 4 and Indian 5.
 */
package calendar.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.shown;
import static testsupport.AppTestSupport.texts;

import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarConfig.CalendarType;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.components.DatePicker;
import com.fenroza.calendarconverter.full.ui.main.MainActivity;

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
public class DatePickerFragmentTest {

    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    /**
     * NumberPicker.setValue does not call its change listener, so the listener is fired by hand
     * with the old and new values, as a user scroll would do; without this the day range and the
     * error message would never update.
     */
    private static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Opens the picker of the list row at the given position. */
    private static DatePicker open(MainActivity activity, int row) {
        // The row is clicked by its child index, so it must already be laid out, and the picker is
        // then read from the newest dialog.
        RecyclerView list = activity.findViewById(R.id.calendars_list);
        list.getChildAt(row).performClick();
        settle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.date_picker);
    }

    @Test
    public void jewishDatePickedIsShownInEveryCalendar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        DatePicker picker = open(activity, 3);   // Gregorian heads the screen; Jewish is the list's fourth row
        // Month 1 of year 5785 with day 1 gives 3 October 2024, so month 1 here is the month that
        // opens the Jewish year.
        pick(picker.getBinding().yearPicker, 5785);
        pick(picker.getBinding().monthPicker, 1);
        pick(picker.getBinding().dayPicker, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(texts(activity), texts(activity).contains(shown(CalendarType.Gregorian, 2460587L)));   // 3 Oct 2024
        assertTrue(texts(activity).contains(shown(CalendarType.Jewish, 2460587L)));
    }

    @Test
    public void indianChaitraHas31DaysWhenItsGregorianYearIsLeap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        DatePicker picker = open(activity, 5);   // Indian
        // The month is picked before the year so that each year change recomputes the day range
        // for Chaitra. Saka years sit 78 behind the Gregorian year in which they begin: 1944 is
        // 2022 and 1946 is 2024.
        pick(picker.getBinding().monthPicker, 1);   // Chaitra
        pick(picker.getBinding().yearPicker, 1944);   // begins 22 Mar 2022, a common year
        assertEquals(30, picker.getBinding().dayPicker.getMaxValue());
        pick(picker.getBinding().yearPicker, 1946);   // begins 21 Mar 2024, a leap year
        assertEquals(31, picker.getBinding().dayPicker.getMaxValue());
        // Counting on from Chaitra 1 on 21 March 2024, day 11 is 31 March and day 31 is 20 April,
        // which is SDN 2460421.
        pick(picker.getBinding().dayPicker, 31);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(texts(activity), texts(activity).contains(shown(CalendarType.Gregorian, 2460421L)));   // 20 Apr 2024
    }

    @Test
    public void monthLengthFollowsYearAndOutOfRangeDateShowsTheError() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        DatePicker picker = open(activity, 0);   // Julian
        // In the Julian calendar every fourth year is leap, century years included, so 1900 gives
        // February 29 days; in the Gregorian calendar it would give 28.
        pick(picker.getBinding().monthPicker, 2);
        pick(picker.getBinding().yearPicker, 1900);   // Julian leap year
        assertEquals(29, picker.getBinding().dayPicker.getMaxValue());
        pick(picker.getBinding().yearPicker, 1901);
        assertEquals(28, picker.getBinding().dayPicker.getMaxValue());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The year, month and day are set one at a time, and the error only needs to show once the
        // last of them, the day, passes the limit.
        pick(picker.getBinding().yearPicker, 2999);
        pick(picker.getBinding().monthPicker, 12);
        pick(picker.getBinding().dayPicker, 31);   // past the last supported day, 18 Dec 2999 (Julian)
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.error_message).getVisibility());
        String before = texts(activity);
        // The screen texts must be unchanged after OK, so an out-of-range date is never applied to
        // any calendar.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(before, texts(activity));
    }
}
