/*
 * Binds the views of the Julian-Gregorian grid. These are an AnimatedCircleView, month and year
 * TextViews, two GridLayouts, and a LinearLayout for the previous calendar. The class has only
 * bind, and JulianGregorianBinding.bind calls it with the julian_gregorian_grid view it found, so
 * this class never inflates a layout itself. bind resolves eight children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.components.AnimatedCircleView;

/**
 * View binding for the Julian-Gregorian grid component.
 * This binding is used within JulianGregorianBinding (include pattern),
 * so it has no inflate methods.
 * Contains the current and previous month grids with animated circle view.
 */
public final class JulianGregorianGridBinding {

    /**
     * Holds the grid's container. This class exposes no getter for it, so callers use the public
     * child fields.
     */
    private final LinearLayout rootView;

    /**
     * View class from the app's components package. bind checks only that it is present and of
     * this type.
     */
    public final AnimatedCircleView julianGregorianDrawnCircle;

    public final TextView julianGregorianMonth;

    /**
     * One of two GridLayouts bound here, the other being julianGregorianPreviousMonthLayout. Both
     * must exist for bind to succeed.
     */
    public final GridLayout julianGregorianMonthLayout;

    public final TextView julianGregorianPrevMonth;

    public final TextView julianGregorianPrevYear;

    public final LinearLayout julianGregorianPreviousCalendarLayout;

    public final GridLayout julianGregorianPreviousMonthLayout;

    public final TextView julianGregorianYear;

    private JulianGregorianGridBinding(LinearLayout rootView,
            AnimatedCircleView julianGregorianDrawnCircle,
            TextView julianGregorianMonth,
            GridLayout julianGregorianMonthLayout,
            TextView julianGregorianPrevMonth,
            TextView julianGregorianPrevYear,
            LinearLayout julianGregorianPreviousCalendarLayout,
            GridLayout julianGregorianPreviousMonthLayout,
            TextView julianGregorianYear) {
        this.rootView = rootView;
        this.julianGregorianDrawnCircle = julianGregorianDrawnCircle;
        this.julianGregorianMonth = julianGregorianMonth;
        this.julianGregorianMonthLayout = julianGregorianMonthLayout;
        this.julianGregorianPrevMonth = julianGregorianPrevMonth;
        this.julianGregorianPrevYear = julianGregorianPrevYear;
        this.julianGregorianPreviousCalendarLayout = julianGregorianPreviousCalendarLayout;
        this.julianGregorianPreviousMonthLayout = julianGregorianPreviousMonthLayout;
        this.julianGregorianYear = julianGregorianYear;
    }

    /**
     * Called with the view whose id is julian_gregorian_grid. Lookups search beneath that view, so
     * all eight ids must lie inside it, and the final cast requires it to be a LinearLayout.
     */
    public static JulianGregorianGridBinding bind(View rootView) {
        // Assigned before each lookup so that the throw below can name the exact child that
        // returned null.
        int id;

        missingId: {
            id = R.id.julian_gregorian_drawn_circle;
            AnimatedCircleView julianGregorianDrawnCircle = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianDrawnCircle == null) break missingId;

            id = R.id.julian_gregorian_month;
            TextView julianGregorianMonth = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianMonth == null) break missingId;

            id = R.id.julian_gregorian_month_layout;
            GridLayout julianGregorianMonthLayout = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianMonthLayout == null) break missingId;

            id = R.id.julian_gregorian_prev_month;
            TextView julianGregorianPrevMonth = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianPrevMonth == null) break missingId;

            id = R.id.julian_gregorian_prev_year;
            TextView julianGregorianPrevYear = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianPrevYear == null) break missingId;

            id = R.id.julian_gregorian_previous_calendar_layout;
            LinearLayout julianGregorianPreviousCalendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianPreviousCalendarLayout == null) break missingId;

            id = R.id.julian_gregorian_previous_month_layout;
            GridLayout julianGregorianPreviousMonthLayout = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianPreviousMonthLayout == null) break missingId;

            id = R.id.julian_gregorian_year;
            TextView julianGregorianYear = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianYear == null) break missingId;

            // The root cast comes after all eight lookups. A container that is not a LinearLayout
            // throws ClassCastException here.
            return new JulianGregorianGridBinding((LinearLayout) rootView,
                    julianGregorianDrawnCircle, julianGregorianMonth,
                    julianGregorianMonthLayout, julianGregorianPrevMonth,
                    julianGregorianPrevYear, julianGregorianPreviousCalendarLayout,
                    julianGregorianPreviousMonthLayout, julianGregorianYear);
        }

        // JulianGregorianBinding.bind does not catch this exception, so it propagates out of that
        // outer bind, and a missing grid child surfaces there with the inner id in the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
