/*
 * Packs the watch settings into one JSON object and sends its text, as UTF-8 bytes, through
 * WearClient under PATH_SETTINGS.
 */
package helper

import android.content.Context
import app.locale.CalendarRegistry
import org.json.JSONArray
import org.json.JSONObject
import settings.CalendarSettings
import wear.WearClient

/**
 * Sends the settings the watch app shows with to the watch: the enabled calendars in order, the
 * Roman-number, day-of-year and holidays settings and the Muslim shift.
 */
object WearSync {
    const val PATH_SETTINGS = "/calendarconverter/settings"

    fun sync(context: Context) {
        val calendars = JSONArray()
        // Disabled calendars are skipped; the rest keep CalendarRegistry's order, each sent as its
        // calendarType string.
        CalendarRegistry.INSTANCE.calendars.filter { it.isEnabled }.forEach { calendars.put(it.calendarType.toString()) }
        // muslimShift goes out as the stored 0–2 code from CalendarSettings, not as a day offset.
        val settings = JSONObject()
            .put("calendars", calendars)
            .put("romanNumber", CalendarSettings.isRomanNumber(context))
            .put("dayOfYear", CalendarSettings.isDayOfYear(context))
            .put("holidays", CalendarSettings.isHolidays(context))
            .put("muslimShift", CalendarSettings.getMuslimShift(context))
        WearClient.send(context, PATH_SETTINGS, settings.toString().toByteArray(Charsets.UTF_8))
    }
}
