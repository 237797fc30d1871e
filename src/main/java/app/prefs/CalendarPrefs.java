/*
 * Reads and writes app settings in one private SharedPreferences file named by APPLICATION_ID,
 * through a single shared instance. Each getter opens the file and supplies its own default when a
 * key is absent. Each setter goes through one of four typed helpers that commit synchronously and
 * return whether the write succeeded. Per-tutorial and per-calendar keys are built by appending an
 * id or type to a fixed prefix. The religious-holidays setting stores a calendar type code and
 * looks it up again on read.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.calendar.CalendarConfig;
import app.calendar.DateConverter;
import app.locale.CalendarRegistry;

import system.SdkVersion;

import kotlin.ranges.RangesKt;

/**
 * Easy access to the application preferences
 */
public final class CalendarPrefs {

    public static final CalendarPrefs instance = new CalendarPrefs();

    /**
     * This string is also the preferences file name, so changing it leaves every stored setting
     * behind in the old file.
     */
    public static final String APPLICATION_ID = "com.example.calendarconverter.full";

    private static final String PREF_THEME = "PREF_THEME";
    private static final String PREF_RATE_DONE = "PREF_RATE_DONE";
    private static final String PREF_RATE_NEVER = "PREF_RATE_NEVER";
    private static final String PREF_RATE_NEXT_USE_COUNT = "PREF_RATE_NEXT_USE_COUNT";
    private static final String PREF_LAST_DATE = "PREF_LAST_DATE";
    private static final String PREF_JULIAN_DAY = "PREF_JULIAN_DAY";
    private static final String PREF_MARQUEE_JULIAN_GREGORIAN = "PREF_MARQUEE_JULIAN_GREGORIAN";
    private static final String PREF_KEEP_DATE = "PREF_KEEP_DATE";
    private static final String PREF_COUNTRY = "PREF_COUNTRY";
    private static final String PREF_RELIGIOUS_HOLIDAYS = "PREF_RELIGIOUS_HOLIDAYS";
    /**
     * Prefix keys are completed by the caller's type, so type "X" yields
     * "PREF_CALENDAR_ACTIVATED_X" and each calendar keeps its own entry.
     */
    private static final String PREF_CALENDAR_ACTIVATED_PREFIX = "PREF_CALENDAR_ACTIVATED_";
    private static final String PREF_CALENDAR_ORDER_PREFIX = "PREF_CALENDAR_ORDER_";

    private CalendarPrefs() {}

    /**
     * commit writes synchronously and returns false if the write fails, and that result is passed
     * back to each public setter.
     */
    private final boolean setInt(Context context, String name, int value) {
        SharedPreferences preferences = context.getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(name, value);
        return editor.commit();
    }

    private final boolean setString(Context context, String name, String value) {
        SharedPreferences preferences = context.getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(name, value);
        return editor.commit();
    }

    private final boolean setLong(Context context, String name, long value) {
        SharedPreferences preferences = context.getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(name, value);
        return editor.commit();
    }

    private final boolean setBoolean(Context context, String name, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(name, value);
        return editor.commit();
    }

    /**
     * The key is "PREF_TUTORIAL_" plus the id, and it reads false until setTutorialShown is called
     * for that same id.
     */
    public final boolean isTutorialShown(Context context, String id) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getBoolean("PREF_TUTORIAL_" + id, false);
    }

    /**
     * Only true is ever stored, and nothing here resets a tutorial to unseen.
     */
    public final boolean setTutorialShown(Context context, String id) {
        return setBoolean(context, "PREF_TUTORIAL_" + id, true);
    }

    /**
     * The default is 2 on Q or later and 0 below it, and the stored value is capped at 2 or 1
     * respectively. For example, a stored 2 read below Q comes back as 1.
     */
    public final int getTheme(Context context) {
        int defaultTheme = SdkVersion.instance.isAtLeast(Build.VERSION_CODES.Q)
                ? 2
                : 0;
        // the highest accepted value depends on the SDK level
        return RangesKt.coerceAtMost(
                context
                        .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                        .getInt(PREF_THEME, defaultTheme),
                SdkVersion.instance.isAtLeast(Build.VERSION_CODES.Q)
                        ? 2
                        : 1
        );
    }

    /**
     * No clamping happens on write, because getTheme applies the cap on every read.
     */
    public final boolean setTheme(Context context, int theme) {
        return setInt(context, PREF_THEME, theme);
    }

    public final boolean isRateDone(Context context) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getBoolean(PREF_RATE_DONE, false);
    }

    public final boolean setRateDone(Context context, boolean rateDone) {
        return setBoolean(context, PREF_RATE_DONE, rateDone);
    }

    public final boolean isRateNever(Context context) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getBoolean(PREF_RATE_NEVER, false);
    }

    public final boolean setRateNever(Context context, boolean rateNever) {
        return setBoolean(context, PREF_RATE_NEVER, rateNever);
    }

    /**
     * The count is 10 until a value has been stored.
     */
    public final int getRateNextUseCount(Context context) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getInt(PREF_RATE_NEXT_USE_COUNT, 10);
    }

    public final boolean setRateNextUseCount(Context context, int nextUseCount) {
        return setInt(context, PREF_RATE_NEXT_USE_COUNT, nextUseCount);
    }

    /**
     * The default argument is evaluated eagerly, so today's day number is computed on every call
     * even when a date is stored.
     */
    public final long getLastDate(Context context) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getLong(PREF_LAST_DATE, DateConverter.INSTANCE.today().getSdn());
    }

    public final boolean setLastDate(Context context, long julianDay) {
        return setLong(context, PREF_LAST_DATE, julianDay);
    }

    /**
     * Both this flag and the marquee flag below default to true when never set.
     */
    public final boolean isJulianDay(Context context) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getBoolean(PREF_JULIAN_DAY, true);
    }

    public final boolean setJulianDay(Context context, boolean julianDay) {
        return setBoolean(context, PREF_JULIAN_DAY, julianDay);
    }

    public final boolean isMarqueeJulianGregorian(Context context) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getBoolean(PREF_MARQUEE_JULIAN_GREGORIAN, true);
    }

    public final boolean setMarqueeJulianGregorian(Context context, boolean julianGregorian) {
        return setBoolean(context, PREF_MARQUEE_JULIAN_GREGORIAN, julianGregorian);
    }

    public final boolean isKeepDate(Context context) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getBoolean(PREF_KEEP_DATE, false);
    }

    public final boolean setKeepDate(Context context, boolean keepDate) {
        return setBoolean(context, PREF_KEEP_DATE, keepDate);
    }

    /**
     * The default is an empty string, not null.
     */
    public final String getCountry(Context context) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getString(PREF_COUNTRY, "");
    }

    public final boolean setCountry(Context context, String countryCode) {
        return setString(context, PREF_COUNTRY, countryCode);
    }

    /**
     * A missing key and a code that findByCode does not recognise both fall back to the registry's
     * default calendar.
     */
    public final CalendarConfig getReligiousHolidays(Context context) {
        String code = context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getString(PREF_RELIGIOUS_HOLIDAYS, null);

        if (code != null) {
            CalendarConfig calendar = CalendarRegistry.INSTANCE.findByCode(code);
            if (calendar != null) return calendar;
        }

        return CalendarRegistry.INSTANCE.getDefaultCalendar();
    }

    public final boolean setReligiousHolidays(Context context, CalendarConfig calendar) {
        // The type's toString is read back through findByCode, and if that lookup does not match
        // it, getReligiousHolidays returns the default calendar.
        return setString(context, PREF_RELIGIOUS_HOLIDAYS, calendar.getCalendarType().toString());
    }

    /**
     * Every calendar type counts as activated until it is explicitly switched off.
     */
    public final boolean isCalendarActivated(Context context, String type) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getBoolean(PREF_CALENDAR_ACTIVATED_PREFIX + type, true);
    }

    public final boolean setCalendarActivated(Context context, String type, boolean activated) {
        return setBoolean(context, PREF_CALENDAR_ACTIVATED_PREFIX + type, activated);
    }

    /**
     * A value of -1 means no order has been stored for this type.
     */
    public final int getCalendarOrder(Context context, String type) {
        return context
                .getSharedPreferences(APPLICATION_ID, Context.MODE_PRIVATE)
                .getInt(PREF_CALENDAR_ORDER_PREFIX + type, -1);
    }

    /**
     * The order is stored as given, with no range or duplicate check against other types.
     */
    public final boolean setCalendarOrder(Context context, String type, int order) {
        return setInt(context, PREF_CALENDAR_ORDER_PREFIX + type, order);
    }

}
