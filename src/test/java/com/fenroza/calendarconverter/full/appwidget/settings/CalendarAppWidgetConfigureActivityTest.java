/*
 * Walks the widget configure screen from the configure intent through to its validate menu item. A
 * calendar is chosen from a list dialog, two rows get colours from a red, green and blue bar
 * picker, and the activity is recreated before validation. After validation the result intent must
 * carry the widget id, WidgetPreferences must hold the key and both colours, and a job run must
 * draw them on the widget. The widget id passed in the intent ties the screen, the preferences and
 * the drawn views together.
 */
package com.fenroza.calendarconverter.full.appwidget.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.settle;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import prefs.WidgetPreferences;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.appwidget.CalendarAppWidgetProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CalendarAppWidgetConfigureActivityTest {
    @Before
    public void reload() {
        AppTestSupport.reloadCalendars();
    }

    @Test
    public void chosenCalendarAndColoursAreSavedAndTheWidgetFollows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int id = home.createWidget(CalendarAppWidgetProvider.class, R.layout.appwidget_calendar);
        ActivityController<CalendarAppWidgetConfigureActivity> screen = Robolectric.buildActivity(
                CalendarAppWidgetConfigureActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();

        screen.get().findViewById(R.id.configure_calendar_layout).performClick();
        // Position 4 of the calendar list is JEWISH, following the order Gregorian, Julian,
        // Republican, Muslim, Jewish.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(4);
        // Bars set to 0x12, 0x34 and 0x56 are saved as 0xFF123456, so the picker always adds a
        // fully opaque alpha.
        pickColour(screen.get(), R.id.configure_calendar_background_layout, 0x12, 0x34, 0x56);
        pickColour(screen.get(), R.id.configure_date_background_layout, 0xAB, 0xCD, 0xEF);
        // The screen is recreated before validating, so the choices must survive a configuration
        // change rather than live only in fields of the first activity.
        screen.recreate();
        // Validation sets RESULT_OK with the widget id in the result intent, which the launcher
        // needs to place the widget.
        shadowOf(screen.get()).clickMenuItem(R.id.validate);

        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        assertEquals(id, shadowOf(screen.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals("JEWISH", WidgetPreferences.INSTANCE.getCalendarKey(app, id));
        assertEquals(0xFF123456, WidgetPreferences.INSTANCE.getCalendarBackgroundColor(app, id));
        assertEquals(0xFFABCDEF, WidgetPreferences.INSTANCE.getDateBackgroundColor(app, id));

        // The widget only shows the new settings after a job run reads them from the preferences.
        AppTestSupport.runWidgetJob(id);
        View widget = home.getViewFor(id);
        assertEquals("JEWISH", ((TextView) widget.findViewById(R.id.widget_calendar)).getText().toString());
        assertEquals(0xFF123456, ((ColorDrawable) widget.findViewById(R.id.widget_title).getBackground()).getColor());
        assertEquals(0xFFABCDEF, ((ColorDrawable) widget.findViewById(R.id.widget_date_background).getBackground()).getColor());
    }

    /** Opens the colour picker of a row, moves its red, green and blue bars, presses OK. */
    private static void pickColour(Activity screen, int row, int... rgb) {
        screen.findViewById(row).performClick();
        settle();
        // This picker is a framework AlertDialog, not the AppCompat one the calendar list uses, so
        // the cast differs.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<SeekBar> bars = new ArrayList<>();
        collectBars(picker.getWindow().getDecorView(), bars);
        // The bars are taken in view-tree order, which must be red, green, blue to match the order
        // of the arguments.
        for (int i = 0; i < rgb.length; i++) bars.get(i).setProgress(rgb[i]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Depth-first walk that adds every SeekBar under the view, in child order.
     */
    private static void collectBars(View view, List<SeekBar> bars) {
        if (view instanceof SeekBar) bars.add((SeekBar) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectBars(((ViewGroup) view).getChildAt(i), bars);
        }
    }
}
