/*
 * Keeps one process-wide, ordered list of calendar configurations and answers lookups against it.
 * loadCalendars builds a config for each of seven calendar types, reading its activation flag and
 * saved position from CalendarPrefs, and saveOrder writes each current list index back as that
 * position. The lookups scan the list front to back and throw NoSuchElementException when nothing
 * matches, so loadCalendars must run before any of them.
 */
package app.locale;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import app.calendar.CalendarConfig;
import app.prefs.CalendarPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarRegistry {
    public static final CalendarRegistry INSTANCE = new CalendarRegistry();
    /**
     * Static and not cleared in this class: loadCalendars only adds to it, and getCalendars hands
     * out this same list.
     */
    private static List<CalendarConfig> calendars = new ArrayList<>();

    private CalendarRegistry() {
    }

    // Calendars with a saved position go first in that order; the others are appended
    public final void loadCalendars(Context context) {
        Intrinsics.checkNotNullParameter(context,  "context");
        // One slot per saved position; each of the seven types below is placed at the index its
        // preference holds.
        CalendarConfig byPosition[] = new CalendarConfig[7];
        CalendarConfig config = new CalendarConfig(CalendarConfig.CalendarType.Gregorian, CalendarPrefs.instance.isCalendarActivated(context, CalendarConfig.CalendarType.Gregorian.toString()));
        int calOrder = CalendarPrefs.instance.getCalendarOrder(context, config.getCalendarType().toString());
        // A stored order of -1 means no saved position, so the config is appended now, and
        // unplaced types keep the fixed sequence Gregorian, Julian, Republican, Muslim, Jewish,
        // Persian, Indian behind the placed ones.
        if(calOrder == -1)
          calendars.add(config);
        else
          byPosition[calOrder] = config;
        config = new CalendarConfig(CalendarConfig.CalendarType.Julian, CalendarPrefs.instance.isCalendarActivated(context, CalendarConfig.CalendarType.Julian.toString()));
        calOrder = CalendarPrefs.instance.getCalendarOrder(context, config.getCalendarType().toString());
        if(calOrder == -1)
          calendars.add(config);
        else
          byPosition[calOrder] = config;
        config = new CalendarConfig(CalendarConfig.CalendarType.Republican, CalendarPrefs.instance.isCalendarActivated(context, CalendarConfig.CalendarType.Republican.toString()));
        calOrder = CalendarPrefs.instance.getCalendarOrder(context, config.getCalendarType().toString());
        if(calOrder == -1)
          calendars.add(config);
        else
          byPosition[calOrder] = config;
        config = new CalendarConfig(CalendarConfig.CalendarType.Muslim, CalendarPrefs.instance.isCalendarActivated(context, CalendarConfig.CalendarType.Muslim.toString()));
        calOrder = CalendarPrefs.instance.getCalendarOrder(context, config.getCalendarType().toString());
        if(calOrder == -1)
          calendars.add(config);
        else
          byPosition[calOrder] = config;
        config = new CalendarConfig(CalendarConfig.CalendarType.Jewish, CalendarPrefs.instance.isCalendarActivated(context, CalendarConfig.CalendarType.Jewish.toString()));
        calOrder = CalendarPrefs.instance.getCalendarOrder(context, config.getCalendarType().toString());
        if(calOrder == -1)
          calendars.add(config);
        else
          byPosition[calOrder] = config;
        config = new CalendarConfig(CalendarConfig.CalendarType.Persian, CalendarPrefs.instance.isCalendarActivated(context, CalendarConfig.CalendarType.Persian.toString()));
        calOrder = CalendarPrefs.instance.getCalendarOrder(context, config.getCalendarType().toString());
        if(calOrder == -1)
          calendars.add(config);
        else
          byPosition[calOrder] = config;
        config = new CalendarConfig(CalendarConfig.CalendarType.Indian, CalendarPrefs.instance.isCalendarActivated(context, CalendarConfig.CalendarType.Indian.toString()));
        calOrder = CalendarPrefs.instance.getCalendarOrder(context, config.getCalendarType().toString());
        if(calOrder == -1)
          calendars.add(config);
        else
          byPosition[calOrder] = config;

        // Walking from slot 6 down and inserting each at the front leaves the placed configs in
        // ascending slot order ahead of the appended ones, with empty slots skipped. For example,
        // Julian saved at 0 and Muslim at 2 with the rest unsaved gives Julian, Muslim, Gregorian,
        // Republican, Jewish, Persian, Indian.
        for(int i = 6; -1 < i; i--)
            if(byPosition[i] != null)
                calendars.add(0, byPosition[i]);

    }

    // Picks the default calendar from the device language
    public final CalendarConfig getDefaultCalendar() {
        // Only the language code is checked, never the country; any code not listed falls through
        // to Gregorian.
        String language = Locale.getDefault().getLanguage();
        if(language != null)
            switch(language) {
            case "aa":
            case "ar":
            case "az":
            case "bn":
            case "bs":
            case "dv":
            case "fa":
            case "ha":
                // Both language groups resolve to the same Muslim entry; every result comes from
                // findByType, so it throws if the list holds no such type.
                return findByType(CalendarConfig.CalendarType.Muslim);
            case "he":
            case "iw":   // Android reports Hebrew, and Indonesian below, under the legacy codes
                return findByType(CalendarConfig.CalendarType.Jewish);
            case "id":
            case "in":
            case "ig":
            case "kk":
            case "ku":
            case "ky":
            case "ms":
            case "ps":
            case "so":
            case "sq":
            case "tg":
            case "tk":
            case "tr":
            case "ur":
            case "uz":
                return findByType(CalendarConfig.CalendarType.Muslim);
            default:
                break;
            }
        return findByType(CalendarConfig.CalendarType.Gregorian);
    }

    public final CalendarConfig findByType(CalendarConfig.CalendarType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Returns the first match in list order, which matters only if a type appears more than
        // once.
        for(CalendarConfig calendar : calendars) {
            if(calendar.getCalendarType() == type)
                return calendar;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final CalendarConfig findByCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        for(CalendarConfig calendar : calendars) {
            // The test is delegated to the type's matchesName, and the first config whose type
            // accepts the code wins.
            if(calendar.getCalendarType().matchesName(code))
                return calendar;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final List<CalendarConfig> getCalendars() {
        // The live list, not a copy: reordering it changes every later lookup and what saveOrder
        // stores.
        return calendars;
    }

    public final CalendarConfig getEnabledCalendar() {
        for(CalendarConfig calendar : calendars) {
            // With several calendars enabled, the one nearest the front of the list wins, so the
            // saved order decides the result.
            if(calendar.isEnabled())
                return calendar;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Stores each calendar's current index, so after saving every type has a position and the next
     * load appends none. Seven entries at most keep these positions inside byPosition on load.
     */
    public final void saveOrder(Context context) {
        Intrinsics.checkNotNullParameter(context,  "context");
        int i = 0;
        for(CalendarConfig calendar : calendars) {
            int index = i++;
            // True only if the counter wraps past Integer.MAX_VALUE, in which case Kotlin's
            // index-overflow exception is raised instead of a negative position being stored.
            if(index < 0)
                CollectionsKt.throwIndexOverflow();
            CalendarPrefs.instance.setCalendarOrder(context, calendar.getCalendarType().toString(), index);
        }
    }

}
