/*
 * Chooses a context for inflating a view from its XML attributes. wrapWithTheme reads a style
 * resource and wraps the context in a new ContextThemeWrapper when a style is found and the
 * context is not already a ContextThemeWrapper with that style. Any theme attribute is then
 * layered on top.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.b_2;

public abstract class ThemeWrapper
{
	// Supported additional attributes
	private final static int[] themeAttrs = { android.R.attr.theme, b_2.V };
	private final static int[] styleAttrs = { b_2.A };
	
	private static int readThemeAttr(Context context, AttributeSet attrs)
	{
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int id1 = ta.getResourceId(0, 0); // android theme
        int id2 = ta.getResourceId(1, 0); // additional theme
        ta.recycle();
        // A nonzero android:theme wins over the second attribute; 0 means neither was set.
        return (id1 != 0) ? id1 : id2;
	}
	
	private static int readStyleAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleTheme)
	{
		TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleTheme);
        int id = ta.getResourceId(0, 0); // style
        ta.recycle();
        return id;
	}
	
	public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleTheme)
	{
		// Read style attribute
		int id1 = readStyleAttr(context, attrs, defStyleAttr, defStyleTheme);
		boolean isAlreadyWrapped = (context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == id1);

		// Create the theme wrapper
		Context context1 = context;
		if (id1 != 0 && !isAlreadyWrapped) {
			context1 = new ContextThemeWrapper(context, id1);

			// Read android theme
			int id2 = readThemeAttr(context, attrs);
			// The theme is read from the unwrapped context's attributes and applied with force
			// true, so its values override those of the style.
			if (id2 != 0) {
				context1.getTheme().applyStyle(id2, true);
			}
		}
		
		return context1;
	}
}
