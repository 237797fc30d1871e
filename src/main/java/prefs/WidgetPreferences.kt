/*
 * Stores each widget's settings in one private preference file, under keys made of a setting name
 * and the widget id. Booleans and ints are written with their own types and read back with the
 * matching getter; anything else, such as the calendar code, is written as a string. Writes use
 * apply, so they finish on disk in the background. SETTINGS_WARNING is a single app-wide flag with
 * no widget id.
 */
package prefs

import android.content.Context
import android.graphics.Color

/**
 * The settings of each placed widget, by widget id, and the reminder shown when a widget's
 * settings icon is hidden.
 */
object WidgetPreferences {
    private const val PREFERENCES = "com.fenroza.calendarconverter.full.widgets"
    private const val CALENDAR = "CALENDAR"
    private const val DISPLAY_CALENDAR_NAME = "DISPLAY_CALENDAR_NAME"
    private const val CALENDAR_BACKGROUND = "CALENDAR_BACKGROUND"
    private const val CALENDAR_TRANSPARENCY = "CALENDAR_TRANSPARENCY"
    private const val CALENDAR_TEXT_WHITE = "CALENDAR_TEXT_WHITE"
    private const val DATE_BACKGROUND = "DATE_BACKGROUND"
    private const val DATE_TRANSPARENCY = "DATE_TRANSPARENCY"
    private const val DATE_TEXT_WHITE = "DATE_TEXT_WHITE"
    private const val DISPLAY_SETTINGS = "DISPLAY_SETTINGS"
    private const val SETTINGS_WARNING = "SETTINGS_WARNING"
    /**
     * Every per-widget key. removeWidget deletes exactly these, so a new per-widget setting has to
     * be added here or its value stays after the widget is removed. SETTINGS_WARNING is left out
     * because it is app-wide.
     */
    private val KEYS = listOf(CALENDAR, DISPLAY_CALENDAR_NAME, CALENDAR_BACKGROUND, CALENDAR_TRANSPARENCY,
        CALENDAR_TEXT_WHITE, DATE_BACKGROUND, DATE_TRANSPARENCY, DATE_TEXT_WHITE, DISPLAY_SETTINGS)

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * For example, key(CALENDAR, 42) is "CALENDAR_42".
     */
    private fun key(name: String, widgetId: Int) = "${name}_$widgetId"

    /**
     * Each call opens its own editor and applies once, so saving several settings means several
     * separate writes.
     */
    private fun save(context: Context, widgetId: Int, name: String, value: Any) {
        val editor = preferences(context).edit()
        // The type written here must match the getter used later; SharedPreferences throws
        // ClassCastException when, for example, a String key is read with getInt.
        if (value is Boolean) editor.putBoolean(key(name, widgetId), value)
        else if (value is Int) editor.putInt(key(name, widgetId), value)
        else editor.putString(key(name, widgetId), value.toString())
        editor.apply()
    }

    private fun getBoolean(context: Context, widgetId: Int, name: String, default: Boolean) =
        preferences(context).getBoolean(key(name, widgetId), default)

    private fun getInt(context: Context, widgetId: Int, name: String, default: Int) =
        preferences(context).getInt(key(name, widgetId), default)

    /** The calendar's code, or null before the widget is configured. */
    fun getCalendarKey(context: Context, widgetId: Int): String? =
        preferences(context).getString(key(CALENDAR, widgetId), null)

    fun saveCalendar(context: Context, widgetId: Int, code: String) = save(context, widgetId, CALENDAR, code)

    fun isDisplayCalendarName(context: Context, widgetId: Int) = getBoolean(context, widgetId, DISPLAY_CALENDAR_NAME, true)

    fun saveDisplayCalendarName(context: Context, widgetId: Int, display: Boolean) =
        save(context, widgetId, DISPLAY_CALENDAR_NAME, display)

    /**
     * This is the default when nothing is saved; Color.rgb always gives an opaque colour.
     */
    fun getCalendarBackgroundColor(context: Context, widgetId: Int) =
        getInt(context, widgetId, CALENDAR_BACKGROUND, Color.rgb(0x3F, 0x51, 0xB5))

    fun saveCalendarBackground(context: Context, widgetId: Int, color: Int) = save(context, widgetId, CALENDAR_BACKGROUND, color)

    /** Transparency in percent, 0 to 100. */
    fun getCalendarTransparency(context: Context, widgetId: Int) = getInt(context, widgetId, CALENDAR_TRANSPARENCY, 0)

    fun saveCalendarTransparency(context: Context, widgetId: Int, transparency: Int) =
        save(context, widgetId, CALENDAR_TRANSPARENCY, transparency)

    /**
     * The defaults differ: calendar text is white unless saved otherwise, while date text is not
     * white.
     */
    fun isCalendarTextWhite(context: Context, widgetId: Int) = getBoolean(context, widgetId, CALENDAR_TEXT_WHITE, true)

    fun saveCalendarTextWhite(context: Context, widgetId: Int, white: Boolean) = save(context, widgetId, CALENDAR_TEXT_WHITE, white)

    fun getDateBackgroundColor(context: Context, widgetId: Int) = getInt(context, widgetId, DATE_BACKGROUND, Color.WHITE)

    fun saveDateBackground(context: Context, widgetId: Int, color: Int) = save(context, widgetId, DATE_BACKGROUND, color)

    fun getDateTransparency(context: Context, widgetId: Int) = getInt(context, widgetId, DATE_TRANSPARENCY, 0)

    fun saveDateTransparency(context: Context, widgetId: Int, transparency: Int) = save(context, widgetId, DATE_TRANSPARENCY, transparency)

    fun isDateTextWhite(context: Context, widgetId: Int) = getBoolean(context, widgetId, DATE_TEXT_WHITE, false)

    fun saveDateTextWhite(context: Context, widgetId: Int, white: Boolean) = save(context, widgetId, DATE_TEXT_WHITE, white)

    /**
     * Unset means shown: a new widget displays its settings icon until false is saved.
     */
    fun isDisplaySettings(context: Context, widgetId: Int) = getBoolean(context, widgetId, DISPLAY_SETTINGS, true)

    fun saveDisplaySettings(context: Context, widgetId: Int, display: Boolean) = save(context, widgetId, DISPLAY_SETTINGS, display)

    /**
     * One editor removes all nine keys in a single apply; keys that don't exist are ignored, so an
     * unknown widget id changes nothing.
     */
    fun removeWidget(context: Context, widgetId: Int) {
        val editor = preferences(context).edit()
        KEYS.forEach { editor.remove(key(it, widgetId)) }
        editor.apply()
    }

    /** Whether hiding a widget's settings icon still asks first. */
    fun isSettingsWarningNeeded(context: Context) = preferences(context).getBoolean(SETTINGS_WARNING, true)

    /**
     * Stores the given value as is; after false is passed, isSettingsWarningNeeded returns false
     * until true is stored again.
     */
    fun setSettingsWarningShown(context: Context, needed: Boolean) =
        preferences(context).edit().putBoolean(SETTINGS_WARNING, needed).apply()
}
