/*
 * Holds typed references to the views of one date item so callers do not look views up repeatedly.
 * inflate builds R.layout.item_date and hands its root to bind. bind finds each required child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * RelativeLayout root is stored twice, as the private rootView returned by getRoot and as the
 * public itemContainer field, so both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.core.ui.ScalableTextView;

/**
 * View binding for a calendar date item.
 * Contains the layout for displaying calendar name, date (day/month/year),
 * day of year, and holiday information.
 */
public final class DateItemBinding {

    /**
     * Same object as itemContainer, because bind passes the cast root for both constructor
     * arguments.
     */
    private final RelativeLayout rootView;

    public final TextView itemCalendar;

    public final ScalableTextView itemDateDay;

    public final LinearLayout itemDateLayout;

    public final ScalableTextView itemDateMonth;

    public final ScalableTextView itemDateYear;

    public final ScalableTextView itemDay;

    public final TextView itemDayOfYear;

    public final TextView itemDayOfYearShort;

    public final TextView itemHoliday;

    public final RelativeLayout itemContainer;

    public final LinearLayout itemNameLayout;

    /**
     * Private, so instances come only from bind, which returns only after every lookup has given a
     * non-null view.
     */
    private DateItemBinding(RelativeLayout rootView,
            TextView itemCalendar,
            ScalableTextView itemDateDay,
            LinearLayout itemDateLayout,
            ScalableTextView itemDateMonth,
            ScalableTextView itemDateYear,
            ScalableTextView itemDay,
            TextView itemDayOfYear,
            TextView itemDayOfYearShort,
            TextView itemHoliday,
            RelativeLayout itemContainer,
            LinearLayout itemNameLayout) {
        this.rootView = rootView;
        this.itemCalendar = itemCalendar;
        this.itemDateDay = itemDateDay;
        this.itemDateLayout = itemDateLayout;
        this.itemDateMonth = itemDateMonth;
        this.itemDateYear = itemDateYear;
        this.itemDay = itemDay;
        this.itemDayOfYear = itemDayOfYear;
        this.itemDayOfYearShort = itemDayOfYearShort;
        this.itemHoliday = itemHoliday;
        this.itemContainer = itemContainer;
        this.itemNameLayout = itemNameLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is called with attachToRoot false so that it returns the item's own root rather
     * than parent, which bind needs. parent still supplies layout params. When attachToParent is
     * true, parent must be non-null, and the root is added with addView before binding.
     */
    public static DateItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DateItemBinding bind(View rootView) {
        // Holds the id of the lookup in progress. Each step assigns it before searching, so when a
        // lookup returns null and control leaves the block, the throw below names exactly that id.
        int id;

        // Any break out of this labeled block skips the return and falls through to the throw.
        // Reaching the return means all ten child lookups succeeded.
        missingId: {
            id = R.id.item_calendar;
            TextView itemCalendar = ViewBindings.findChildViewById(rootView, id);
            if (itemCalendar == null) break missingId;

            id = R.id.item_date_day;
            ScalableTextView itemDateDay = ViewBindings.findChildViewById(rootView, id);
            if (itemDateDay == null) break missingId;

            id = R.id.item_date_layout;
            LinearLayout itemDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemDateLayout == null) break missingId;

            id = R.id.item_date_month;
            ScalableTextView itemDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (itemDateMonth == null) break missingId;

            id = R.id.item_date_year;
            ScalableTextView itemDateYear = ViewBindings.findChildViewById(rootView, id);
            if (itemDateYear == null) break missingId;

            id = R.id.item_day;
            ScalableTextView itemDay = ViewBindings.findChildViewById(rootView, id);
            if (itemDay == null) break missingId;

            id = R.id.item_day_of_year;
            TextView itemDayOfYear = ViewBindings.findChildViewById(rootView, id);
            if (itemDayOfYear == null) break missingId;

            id = R.id.item_day_of_year_short;
            TextView itemDayOfYearShort = ViewBindings.findChildViewById(rootView, id);
            if (itemDayOfYearShort == null) break missingId;

            id = R.id.item_holiday;
            TextView itemHoliday = ViewBindings.findChildViewById(rootView, id);
            if (itemHoliday == null) break missingId;

            // The root must be a RelativeLayout or this cast throws ClassCastException. Because
            // the cast runs after the nine lookups above, a missing earlier child is reported
            // before a wrong root type.
            RelativeLayout itemContainer = (RelativeLayout) rootView;

            id = R.id.item_name_layout;
            LinearLayout itemNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemNameLayout == null) break missingId;

            return new DateItemBinding(itemContainer,
                    itemCalendar, itemDateDay, itemDateLayout, itemDateMonth,
                    itemDateYear, itemDay, itemDayOfYear, itemDayOfYearShort,
                    itemHoliday, itemContainer, itemNameLayout);
        }

        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // For example, an absent holiday view reports the resource name of item_holiday after the
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
