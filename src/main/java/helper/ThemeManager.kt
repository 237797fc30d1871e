/*
 * Any value other than 0 or 1, negatives included, gives follow-system; setDefaultNightMode sets
 * the mode for the whole app, not one activity.
 */
package helper

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the theme setting: 0 light, 1 dark, 2 follow the system.
 */
object ThemeManager {
    fun applyTheme(theme: Int) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                0 -> AppCompatDelegate.MODE_NIGHT_NO
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
