/*
 * Collects the views of the home screen layout. These are a RecyclerView of calendars, a header
 * that shows a date split into day, month and year with calendar text, day of year and holiday
 * text, a floating action button, Julian day fields, and day and period navigation controls.
 * inflate builds R.layout.fragment_home and passes the root to bind, which resolves twenty-one
 * required children in a fixed order. The first missing child aborts binding with a
 * NullPointerException that names its id. A layout that drops or renames any of these ids
 * therefore fails as soon as the screen is bound, not later when the view is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.core.ui.ScalableTextView;

/**
 * View binding for the home fragment layout.
 * Contains references to calendar list, header elements, FAB, and navigation.
 */
public final class HomeBinding {

    /**
     * Root of fragment_home. bind casts it to RelativeLayout only when constructing the binding,
     * after all lookups.
     */
    private final RelativeLayout rootView;

    public final RecyclerView calendarsList;

    public final TextView headerCalendar;

    /**
     * A RelativeLayout inside the root and distinct from it, found by id like every other child
     * field here.
     */
    public final RelativeLayout headerClickable;

    public final ScalableTextView headerDateDay;

    public final LinearLayout headerDateLayout;

    public final ScalableTextView headerDateMonth;

    public final ScalableTextView headerDateYear;

    public final ScalableTextView headerDay;

    public final TextView headerDayOfYear;

    public final TextView headerDayOfYearShort;

    public final FloatingActionButton headerFab;

    public final TextView headerHoliday;

    public final LinearLayout headerLayout;

    public final LinearLayout headerNameLayout;

    public final LinearLayout headerNavigationLayout;

    public final TextView julianDay;

    public final LinearLayout julianDayLayout;

    /**
     * Typed as ImageView, whereas the period controls below are LinearLayout containers.
     */
    public final ImageView navigationBackwardDay;

    public final LinearLayout navigationBackwardPeriod;

    public final ImageView navigationForwardDay;

    public final LinearLayout navigationForwardPeriod;

    /**
     * Takes the twenty-one children in the same order as the fields. All of them are non-null when
     * called from bind.
     */
    private HomeBinding(RelativeLayout rootView,
            RecyclerView calendarsList,
            TextView headerCalendar,
            RelativeLayout headerClickable,
            ScalableTextView headerDateDay,
            LinearLayout headerDateLayout,
            ScalableTextView headerDateMonth,
            ScalableTextView headerDateYear,
            ScalableTextView headerDay,
            TextView headerDayOfYear,
            TextView headerDayOfYearShort,
            FloatingActionButton headerFab,
            TextView headerHoliday,
            LinearLayout headerLayout,
            LinearLayout headerNameLayout,
            LinearLayout headerNavigationLayout,
            TextView julianDay,
            LinearLayout julianDayLayout,
            ImageView navigationBackwardDay,
            LinearLayout navigationBackwardPeriod,
            ImageView navigationForwardDay,
            LinearLayout navigationForwardPeriod) {
        this.rootView = rootView;
        this.calendarsList = calendarsList;
        this.headerCalendar = headerCalendar;
        this.headerClickable = headerClickable;
        this.headerDateDay = headerDateDay;
        this.headerDateLayout = headerDateLayout;
        this.headerDateMonth = headerDateMonth;
        this.headerDateYear = headerDateYear;
        this.headerDay = headerDay;
        this.headerDayOfYear = headerDayOfYear;
        this.headerDayOfYearShort = headerDayOfYearShort;
        this.headerFab = headerFab;
        this.headerHoliday = headerHoliday;
        this.headerLayout = headerLayout;
        this.headerNameLayout = headerNameLayout;
        this.headerNavigationLayout = headerNavigationLayout;
        this.julianDay = julianDay;
        this.julianDayLayout = julianDayLayout;
        this.navigationBackwardDay = navigationBackwardDay;
        this.navigationBackwardPeriod = navigationBackwardPeriod;
        this.navigationForwardDay = navigationForwardDay;
        this.navigationForwardPeriod = navigationForwardPeriod;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so that bind receives the fragment root itself. When
     * attachToParent is true, parent must be non-null, and the root is added to it before binding.
     */
    public static HomeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        // Set before every lookup, so after a break it identifies the child that was not found.
        int id;

        // Leaving this block by any break skips the constructor call and goes to the throw. Only a
        // run in which all twenty-one lookups succeed returns.
        missingId: {
            id = R.id.calendars_list;
            RecyclerView calendarsList = ViewBindings.findChildViewById(rootView, id);
            if (calendarsList == null) break missingId;

            id = R.id.header_calendar;
            TextView headerCalendar = ViewBindings.findChildViewById(rootView, id);
            if (headerCalendar == null) break missingId;

            id = R.id.header_clickable;
            RelativeLayout headerClickable = ViewBindings.findChildViewById(rootView, id);
            if (headerClickable == null) break missingId;

            id = R.id.header_date_day;
            ScalableTextView headerDateDay = ViewBindings.findChildViewById(rootView, id);
            if (headerDateDay == null) break missingId;

            id = R.id.header_date_layout;
            LinearLayout headerDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerDateLayout == null) break missingId;

            id = R.id.header_date_month;
            ScalableTextView headerDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (headerDateMonth == null) break missingId;

            id = R.id.header_date_year;
            ScalableTextView headerDateYear = ViewBindings.findChildViewById(rootView, id);
            if (headerDateYear == null) break missingId;

            id = R.id.header_day;
            ScalableTextView headerDay = ViewBindings.findChildViewById(rootView, id);
            if (headerDay == null) break missingId;

            id = R.id.header_day_of_year;
            TextView headerDayOfYear = ViewBindings.findChildViewById(rootView, id);
            if (headerDayOfYear == null) break missingId;

            id = R.id.header_day_of_year_short;
            TextView headerDayOfYearShort = ViewBindings.findChildViewById(rootView, id);
            if (headerDayOfYearShort == null) break missingId;

            id = R.id.header_fab;
            // The lookup result is cast to the variable's type at this assignment. A view with
            // this id but of another type therefore throws ClassCastException here instead of
            // producing null.
            FloatingActionButton headerFab = ViewBindings.findChildViewById(rootView, id);
            if (headerFab == null) break missingId;

            id = R.id.header_holiday;
            TextView headerHoliday = ViewBindings.findChildViewById(rootView, id);
            if (headerHoliday == null) break missingId;

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break missingId;

            id = R.id.header_name_layout;
            LinearLayout headerNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerNameLayout == null) break missingId;

            id = R.id.header_navigation_layout;
            LinearLayout headerNavigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerNavigationLayout == null) break missingId;

            id = R.id.julian_day;
            TextView julianDay = ViewBindings.findChildViewById(rootView, id);
            if (julianDay == null) break missingId;

            id = R.id.julian_day_layout;
            LinearLayout julianDayLayout = ViewBindings.findChildViewById(rootView, id);
            if (julianDayLayout == null) break missingId;

            id = R.id.navigation_backward_day;
            ImageView navigationBackwardDay = ViewBindings.findChildViewById(rootView, id);
            if (navigationBackwardDay == null) break missingId;

            id = R.id.navigation_backward_period;
            LinearLayout navigationBackwardPeriod = ViewBindings.findChildViewById(rootView, id);
            if (navigationBackwardPeriod == null) break missingId;

            id = R.id.navigation_forward_day;
            ImageView navigationForwardDay = ViewBindings.findChildViewById(rootView, id);
            if (navigationForwardDay == null) break missingId;

            id = R.id.navigation_forward_period;
            LinearLayout navigationForwardPeriod = ViewBindings.findChildViewById(rootView, id);
            if (navigationForwardPeriod == null) break missingId;

            // The root cast happens here, last, so missing children are reported before a wrong
            // root type surfaces as ClassCastException.
            return new HomeBinding((RelativeLayout) rootView, calendarsList, headerCalendar,
                    headerClickable, headerDateDay, headerDateLayout, headerDateMonth,
                    headerDateYear, headerDay, headerDayOfYear, headerDayOfYearShort,
                    headerFab, headerHoliday, headerLayout, headerNameLayout,
                    headerNavigationLayout, julianDay, julianDayLayout,
                    navigationBackwardDay, navigationBackwardPeriod,
                    navigationForwardDay, navigationForwardPeriod);
        }

        // For example, if navigation_forward_period is absent, the twenty earlier lookups succeed,
        // id holds that id, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
