/*
 * Collects the steps the screen tests share: resetting the static calendar registry, draining the
 * main looper, reading an activity's visible texts as one "|"-joined string, formatting a date as
 * the home screen shows it, and running the widget job directly. Every part of a shown() result
 * ends in "|", like each text in texts(), so a shown() result can be looked for as a substring of
 * texts().
 */
package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calendar.CalendarConfig;
import app.calendar.CalendarDate;
import app.locale.CalendarRegistry;

import com.fenroza.calendarconverter.full.appwidget.CalendarAppWidgetJobService;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the screen tests. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** The registries are static and each test's Application loads them once more: load them afresh. */
    public static void reloadCalendars() {
        // Clearing first leaves the registry holding only what this test's Application loads, not
        // copies left by earlier tests.
        CalendarRegistry.INSTANCE.getCalendars().clear();
        CalendarRegistry.INSTANCE.loadCalendars(RuntimeEnvironment.getApplication());
    }

    /** Lets posted work and animations finish. */
    public static void settle() {
        // Runs the main-looper tasks due within the next two seconds of Robolectric's clock, so
        // delayed posts and short animations complete; work posted with a longer delay stays
        // pending.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The texts shown in the activity, in drawing order, joined by "|". */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped and each kept text gets a trailing '|', so a screen showing "A"
        // then "B" gives "A|B|".
        if (view instanceof TextView && ((TextView) view).length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A day as the home screen shows it: "day|month|year". */
    public static String shown(CalendarConfig.CalendarType type, long sdn) {
        CalendarDate date = new CalendarConfig(type, true).fromJulianDay(sdn);
        return date.toString(RuntimeEnvironment.getApplication(), true, false, false, 1, false) + "|"
                + date.toString(RuntimeEnvironment.getApplication(), false, true, false, 1, false) + "|" + date.getYear() + "|";
    }

    /** Runs the widget job for these widget ids, as JobScheduler would (Robolectric only records the job). */
    public static void runWidgetJob(int... ids) throws Exception {
        // onHandleWork is looked up by name with an Intent parameter and made accessible so it can
        // run synchronously on the test thread. If the method is renamed, this throws
        // NoSuchMethodException, and an exception thrown inside the job arrives wrapped in
        // InvocationTargetException.
        Method work = CalendarAppWidgetJobService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(CalendarAppWidgetJobService.class).create().get(),
                new Intent().putExtra("appWidgetIds", ids));
    }
}
