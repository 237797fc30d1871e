/*
 * Exercises the home screen widget through Robolectric's widget manager shadow. One test saves a
 * calendar key for a widget id, runs the widget job and reads the drawn views. The other checks
 * the boot path: a boot broadcast queues a job and an alarm at the next local midnight, and
 * disabling the provider removes that alarm. The widget id returned by createWidget links the
 * saved preferences, the job and the views.
 */
package com.fenroza.calendarconverter.full.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.settle;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.calendar.CalendarConfig;
import app.calendar.CalendarConfig.CalendarType;
import app.calendar.DateConverter;
import prefs.WidgetPreferences;

import com.fenroza.calendarconverter.full.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CalendarAppWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow creates widget ids and returns their drawn views, and both tests read the views
     * through it.
     */
    private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    @Test
    public void configuredWidgetShowsTodayInItsCalendar() throws Exception {
        int id = home.createWidget(CalendarAppWidgetProvider.class, R.layout.appwidget_calendar);
        // The calendar key must be saved before the job runs, since the job reads it to choose
        // which calendar to draw.
        WidgetPreferences.INSTANCE.saveCalendar(app, id, "JEWISH");
        AppTestSupport.runWidgetJob(id);

        View widget = home.getViewFor(id);
        // The expected text is built from the same today SDN and formatter as the widget, so the
        // test holds on any run date.
        String today = new CalendarConfig(CalendarType.Jewish, true)
                .fromJulianDay(DateConverter.INSTANCE.today().getSdn()).toString(app, true, true, true, 1, false);
        assertEquals("JEWISH", ((TextView) widget.findViewById(R.id.widget_calendar)).getText().toString());
        assertEquals(today, ((TextView) widget.findViewById(R.id.widget_date)).getText().toString());
    }

    @Test
    public void bootSendsTheAlarmActionThatRefreshesAndSchedulesNextMidnight() {
        home.createWidget(CalendarAppWidgetProvider.class, R.layout.appwidget_calendar);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Pending jobs are cleared first so that the count of 1 after boot comes from the boot
        // broadcast alone.
        jobs.cancelAll();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        assertEquals(1, jobs.getAllPendingJobs().size());
        Calendar alarm = Calendar.getInstance();
        alarm.setTimeInMillis(alarms.getNextScheduledAlarm().triggerAtTime);
        assertTrue(alarm.getTimeInMillis() > System.currentTimeMillis());
        // Hour and minute are never negative, so their sum is 0 only when both are 0, which places
        // the alarm at midnight; the check above places it in the future.
        assertEquals(0, alarm.get(Calendar.HOUR_OF_DAY) + alarm.get(Calendar.MINUTE));

        // The disabled broadcast is addressed to the provider class; after it, the alarm manager
        // has no next alarm left.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
                .setComponent(new ComponentName(app, CalendarAppWidgetProvider.class)));
        settle();
        assertNull(alarms.getNextScheduledAlarm());
    }
}
