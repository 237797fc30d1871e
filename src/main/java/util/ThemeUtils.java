/*
 * Resolves a theme attribute to a colour int through the context's own theme, so the result
 * follows whichever theme is active.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Colours of the current theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {}

    /**
     * The colour a theme attribute points at, e.g. android.R.attr.textColorPrimary.
     */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A resource reference is loaded with ContextCompat.getColor; otherwise data already holds
        // the colour value itself.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
