/*
 * Reads the current activity window or resource configuration on every call and keeps no state.
 * The bar checks look at the root window insets, and the ad checks look at orientation and
 * smallest width.
 */
package screen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The state of the system bars and of the screen, read from the current window and configuration.
 */
object StatusBarHelper {

    /** Height taken by the status bar at the top of the window now (0 while it is hidden). */
    fun getStatusBarHeight(activity: Activity): Int {
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        return frame.top
    }

    private fun isHidden(context: Context, type: Int): Boolean {
        // A context that isn't an Activity, or insets that aren't known yet, both give false; a
        // bar counts as hidden only when the insets report it not visible.
        val view = (context as? Activity)?.window?.decorView ?: return false
        return ViewCompat.getRootWindowInsets(view)?.isVisible(type) == false
    }

    /**
     * Checks only the status bars; navigation bars have their own method below.
     */
    fun isSystemBarsHidden(context: Context) = isHidden(context, WindowInsetsCompat.Type.statusBars())

    fun isNavigationHidden(context: Context) = isHidden(context, WindowInsetsCompat.Type.navigationBars())

    /** In landscape the banner would take too much of the height. */
    fun isAdSuppressed(activity: Activity) =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** A large screen has room for the banner in any orientation. */
    fun isAdForced(activity: Activity) = activity.resources.configuration.smallestScreenWidthDp >= 600
}
