/*
 * Reads and writes display settings and use counts in the preference file named
 * CalendarPrefs.APPLICATION_ID. The setters use commit, so the write finishes before they return,
 * and they return whether it succeeded. The defaults when unset are shift code 1, Roman numbers
 * and day of year off, holidays on, and counts of 0.
 */
package settings

import android.content.Context
import app.prefs.CalendarPrefs
import usage.UseCounter

/**
 * Display settings of the calendars and the use counts, kept in CalendarPrefs' preference file.
 * The Muslim shift is stored as 0, 1 or 2 for -1, 0 and +1 day.
 */
object CalendarSettings {
    private const val PREF_MUSLIM_SHIFT = "PREF_MUSLIM_SHIFT"
    private const val PREF_ROMAN_NUMBER = "PREF_ROMAN_NUMBER"
    private const val PREF_DAY_OF_YEAR = "PREF_DAY_OF_YEAR"
    private const val PREF_HOLIDAYS = "PREF_HOLIDAYS"
    private const val PREF_USE_COUNT_PREFIX = "PREF_USE_COUNT_"

    private fun preferences(context: Context) =
        context.getSharedPreferences(CalendarPrefs.APPLICATION_ID, Context.MODE_PRIVATE)

    fun getMuslimShift(context: Context): Int = preferences(context).getInt(PREF_MUSLIM_SHIFT, 1)

    /**
     * Any Int is stored as given; the 0–2 range holds only as far as callers keep to it.
     */
    fun setMuslimShift(context: Context, shift: Int) =
        preferences(context).edit().putInt(PREF_MUSLIM_SHIFT, shift).commit()

    fun isRomanNumber(context: Context): Boolean = preferences(context).getBoolean(PREF_ROMAN_NUMBER, false)

    fun setRomanNumber(context: Context, romanNumber: Boolean) =
        preferences(context).edit().putBoolean(PREF_ROMAN_NUMBER, romanNumber).commit()

    fun isDayOfYear(context: Context): Boolean = preferences(context).getBoolean(PREF_DAY_OF_YEAR, false)

    fun setDayOfYear(context: Context, dayOfYear: Boolean) =
        preferences(context).edit().putBoolean(PREF_DAY_OF_YEAR, dayOfYear).commit()

    fun isHolidays(context: Context): Boolean = preferences(context).getBoolean(PREF_HOLIDAYS, true)

    fun setHolidays(context: Context, holidays: Boolean) =
        preferences(context).edit().putBoolean(PREF_HOLIDAYS, holidays).commit()

    /**
     * The key ends in the Kind's name, for example PREF_USE_COUNT_Widget, so renaming a Kind
     * constant leaves its stored count behind.
     */
    fun getUseCount(context: Context, kind: UseCounter.Kind): Int =
        preferences(context).getInt(PREF_USE_COUNT_PREFIX + kind.name, 0)

    fun setUseCount(context: Context, kind: UseCounter.Kind, count: Int) =
        preferences(context).edit().putInt(PREF_USE_COUNT_PREFIX + kind.name, count).commit()
}
