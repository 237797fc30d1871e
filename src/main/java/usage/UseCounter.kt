/*
 * Reads the count from CalendarSettings (0 when unset) and commits it plus one, so the first use
 * stores 1.
 */
package usage

import android.content.Context
import settings.CalendarSettings

/**
 * Counts the uses of the app and of its widget.
 */
object UseCounter {
    enum class Kind { App, Widget }

    fun increment(context: Context, kind: Kind) {
        CalendarSettings.setUseCount(context, kind, CalendarSettings.getUseCount(context, kind) + 1)
    }
}
