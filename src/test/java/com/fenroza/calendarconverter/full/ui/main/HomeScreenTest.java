/*
 * Covers the home screen, where a header calendar and a list of the other enabled calendars all
 * show the same day, given as an SDN. The navigation buttons move that shared day for every row. A
 * tap on a day button moves one day, a short tap on a period button moves ten with an animation,
 * and holding a button repeats. The keep-date preference makes the next start open on the last
 * shown day, and the Muslim shift setting moves the Muslim date. Several tests check that steps,
 * animations and holds end on the right day when they overlap, are cancelled or outlive the
 * activity.
 */
package com.fenroza.calendarconverter.full.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.settle;
import static testsupport.AppTestSupport.shown;
import static testsupport.AppTestSupport.texts;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.CalendarConfig.CalendarType;
import app.calendar.DateConverter;
import app.prefs.CalendarPrefs;

import com.fenroza.calendarconverter.full.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import settings.CalendarSettings;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class HomeScreenTest {
    /**
     * Read once per test instance, so every expected date is an offset from the same day the
     * screen opens on.
     */
    private final long today = DateConverter.INSTANCE.today().getSdn();

    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    @Test
    public void opensOnTodayInEveryEnabledCalendar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        String texts = texts(activity);
        assertTrue(texts, texts.contains("GREGORIAN|"));
        assertTrue(texts, texts.contains(shown(CalendarType.Gregorian, today)));
        assertTrue(texts, texts.contains("JEWISH|") && texts.contains(shown(CalendarType.Jewish, today)));
        assertTrue(texts, texts.contains(shown(CalendarType.Republican, today)));
        RecyclerView list = activity.findViewById(R.id.calendars_list);
        // The list holds 6 rows because Gregorian is drawn in the header rather than in the list.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void nextDayAndPeriodTapMoveEveryCalendar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One day forward, so later steps add on from today + 1.
        activity.findViewById(R.id.navigation_forward_day).performClick();
        settle();
        assertTrue(texts(activity).contains(shown(CalendarType.Gregorian, today + 1)));
        assertTrue(texts(activity).contains(shown(CalendarType.Muslim, today + 1)));

        View period = activity.findViewById(R.id.navigation_forward_period);
        long now = SystemClock.uptimeMillis();
        // A down and up 50 ms apart make a tap and not a hold, so the period button steps ten days
        // once: today + 1 + 10 = today + 11.
        period.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        period.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
        assertTrue(texts(activity), texts(activity).contains(shown(CalendarType.Gregorian, today + 11)));
        assertTrue(texts(activity).contains(shown(CalendarType.Julian, today + 11)));
    }

    @Test
    public void keepDateShowsTheLastDateAtTheNextStart() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keep-date is turned on before the step, so the day shown when the activity finishes is
        // the one the next start opens on.
        app.prefs.CalendarPrefs.instance.setKeepDate(first, true);
        first.findViewById(R.id.navigation_backward_day).performClick();
        settle();
        first.finish();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(texts(next).contains(shown(CalendarType.Gregorian, today - 1)));
    }

    /** The day of year of the Muslim row, the list's third, at a new start. */
    private static int muslimDayOfYear() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.calendars_list);
        CharSequence text = ((TextView) list.getChildAt(2).findViewById(R.id.item_day_of_year_short)).getText();
        // The short day-of-year text reads "Day N", so the prefix is cut off before parsing N.
        return Integer.parseInt(text.toString().substring("Day ".length()));
    }

    @Test
    public void muslimDayOfYearFollowsTheShift() {
        Context context = RuntimeEnvironment.getApplication();
        CalendarPrefs.instance.setKeepDate(context, true);
        // A mid-year date keeps a one-day shift from wrapping into the next year's day 1, so the
        // +1 check holds.
        CalendarPrefs.instance.setLastDate(context, 2451545L);   // 1 Jan 2000, in Ramadan 1420: mid-year
        CalendarSettings.INSTANCE.setDayOfYear(context, true);
        int unshifted = muslimDayOfYear();
        // The stored shift starts at 1, so 2 moves the Muslim date, and its day of year, one day
        // on.
        CalendarSettings.INSTANCE.setMuslimShift(context, 2);   // +1 day
        assertEquals(unshifted + 1, muslimDayOfYear());
    }

    /**
     * A zero-length motion event at the view's origin; only the action decides what the button
     * does.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    @Test
    public void aDayStepDuringAJumpEndsOnTheSteppedDay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        touch(activity.findViewById(R.id.navigation_forward_period), MotionEvent.ACTION_DOWN);
        touch(activity.findViewById(R.id.navigation_forward_period), MotionEvent.ACTION_UP);   // +10, animated
        // A single task runs so the jump is still animating when the day step comes.
        ShadowLooper.runMainLooperOneTask();   // the rows bind and start animating
        activity.findViewById(R.id.navigation_forward_day).performClick();   // +1 within the 300 ms
        settle();
        // The header must show the day name and date of today + 11, so the +1 given during the
        // animation adds to the jump's target instead of being lost when the animation ends.
        assertTrue(texts(activity), texts(activity).contains("GREGORIAN|" + new app.calendar.CalendarConfig(CalendarType.Gregorian, true)
                .fromJulianDay(today + 11).dayName(activity) + "|" + shown(CalendarType.Gregorian, today + 11)));
        assertTrue(texts(activity), texts(activity).contains(shown(CalendarType.Julian, today + 11)));
    }

    @Test
    public void aCancelledHoldStopsAndALeftScreenStopsItsHoldAndJump() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (int button : new int[] {R.id.navigation_forward_period, R.id.navigation_backward_day}) {
            touch(activity.findViewById(button), MotionEvent.ACTION_DOWN);
            // One second of hold lets repeats start; the cancel must stop them just as a release
            // would.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            touch(activity.findViewById(button), MotionEvent.ACTION_CANCEL);
        }
        settle();
        // Texts taken across two settles must match, which shows no repeat is still running after
        // the cancels.
        String stopped = texts(activity);
        settle();
        assertEquals(stopped, texts(activity));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        touch(controller.get().findViewById(R.id.navigation_forward_period), MotionEvent.ACTION_DOWN);
        touch(controller.get().findViewById(R.id.navigation_forward_period), MotionEvent.ACTION_UP);   // +10, animated
        touch(controller.get().findViewById(R.id.navigation_forward_day), MotionEvent.ACTION_DOWN);   // held
        // Recreating while a jump animates and a button is held must neither leave the hold
        // repeating nor lose the jump.
        controller.recreate();
        settle();
        // The new screen ends on the jump's target, today + 10, with no extra days from the held
        // button.
        assertTrue(texts(controller.get()), texts(controller.get()).contains(shown(CalendarType.Gregorian, today + 10)));
    }
}
