/*
 * Gives names to the R.array resource ids that hold month and day names, one pair per calendar, so
 * code can refer to CalendarStrings rather than R. The values are ids, not text:
 * Resources.getStringArray turns one into the names for the current locale.
 */
package resources;

import com.fenroza.calendarconverter.full.R;

/**
 * The string arrays of month and day names of each calendar.
 */
public final class CalendarStrings {
    public static final int GREGORIAN_MONTH_NAMES = R.array.gregorian_month_names;
    public static final int GREGORIAN_DAY_NAMES = R.array.gregorian_day_names;
    public static final int REPUBLICAN_MONTH_NAMES = R.array.republican_month_names;
    public static final int REPUBLICAN_DAY_NAMES = R.array.republican_day_names;
    public static final int MUSLIM_MONTH_NAMES = R.array.muslim_month_names;
    public static final int MUSLIM_DAY_NAMES = R.array.muslim_day_names;
    public static final int JEWISH_MONTH_NAMES = R.array.jewish_month_names;
    public static final int JEWISH_DAY_NAMES = R.array.jewish_day_names;
    public static final int PERSIAN_MONTH_NAMES = R.array.persian_month_names;
    public static final int PERSIAN_DAY_NAMES = R.array.persian_day_names;
    public static final int INDIAN_MONTH_NAMES = R.array.indian_month_names;
    public static final int INDIAN_DAY_NAMES = R.array.indian_day_names;

    /**
     * Private constructor; only the static constants are used.
     */
    private CalendarStrings() {}
}
