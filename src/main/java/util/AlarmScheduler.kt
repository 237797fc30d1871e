/*
 * Builds the next local midnight by adding one day and zeroing the time fields, so 23:59 on the
 * 5th gives 00:00 on the 6th, then hands that time to AlarmManager as an RTC alarm.
 */
package util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import java.util.Calendar

/**
 * Schedules an intent for the next midnight, when the date changes.
 */
object AlarmScheduler {
    fun schedule(context: Context, intent: PendingIntent) {
        // The day has to be added first: zeroing the time alone would give today's midnight, which
        // has already passed.
        val midnight = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC, midnight.timeInMillis, intent)
    }

    /**
     * Removes only an alarm that was set with an equal PendingIntent.
     */
    fun cancel(context: Context, intent: PendingIntent) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(intent)
    }
}
