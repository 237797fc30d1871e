/*
 * Turns the app's analytics calls into calls on the FirebaseAnalytics instance held by
 * CalendarConverterApplication. Events and user properties are recorded under their enum
 * constant's name, so renaming a constant changes the name that is recorded. Screen views go out
 * as a screen_view event carrying the screen name and the activity's class name.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.fenroza.calendarconverter.full.CalendarConverterApplication

/**
 * Events, user properties and screen views, sent through the application's FirebaseAnalytics.
 */
object Analytics {
    enum class Event { Rating, UseCountWidget, UseCountWear }

    enum class Setting {
        DisplayRomanNumbers, DisplayActiveCalendar, DisplayDayOfYear, DisplayHolidays, KeepDate, MuslimShift,
        GregorianCalendar, JulianCalendar, RepublicanCalendar, MuslimCalendar, JewishCalendar, UseCountApp
    }

    /**
     * The application context must be a CalendarConverterApplication, or this cast throws
     * ClassCastException.
     */
    private fun firebase(context: Context) =
        (context.applicationContext as CalendarConverterApplication).getFirebaseAnalytics()

    fun logEvent(context: Context, event: Event, params: Map<String, String>) {
        val bundle = Bundle()
        // Every parameter goes in as a String extra; an empty map logs the event with an empty
        // bundle.
        params.forEach { (key, value) -> bundle.putString(key, value) }
        firebase(context).logEvent(event.name, bundle)
    }

    fun logEvent(context: Context, event: Event, value: String) =
        logEvent(context, event, mapOf("value" to value))

    fun setUserProperty(context: Context, setting: Setting, value: String) =
        firebase(context).setUserProperty(setting.name, value)

    fun trackScreen(activity: Activity, screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        // Only the simple class name is sent, so activities with the same name in different
        // packages report alike.
        bundle.putString("screen_class", activity.javaClass.simpleName)
        firebase(activity).logEvent("screen_view", bundle)
    }
}
