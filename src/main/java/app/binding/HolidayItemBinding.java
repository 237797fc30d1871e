/*
 * Binds the views of one holiday row: the day, month and year parts of a date, a day field and the
 * holiday name, all ScalableTextView. inflate builds R.layout.item_holidays and hands the root to
 * bind. bind checks each required child in turn and throws on the first one that is missing. The
 * root LinearLayout also serves as the public holidayLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.core.ui.ScalableTextView;

/**
 * View binding for a holiday item.
 * Contains the layout for displaying holiday date and name.
 */
public final class HolidayItemBinding {

    private final LinearLayout rootView;

    public final ScalableTextView holidayDateDay;

    public final ScalableTextView holidayDateMonth;

    public final ScalableTextView holidayDateYear;

    public final ScalableTextView holidayDay;

    public final LinearLayout holidayLayout;

    public final ScalableTextView holidayName;

    private HolidayItemBinding(LinearLayout rootView,
            ScalableTextView holidayDateDay,
            ScalableTextView holidayDateMonth,
            ScalableTextView holidayDateYear,
            ScalableTextView holidayDay,
            LinearLayout holidayLayout,
            ScalableTextView holidayName) {
        this.rootView = rootView;
        this.holidayDateDay = holidayDateDay;
        this.holidayDateMonth = holidayDateMonth;
        this.holidayDateYear = holidayDateYear;
        this.holidayDay = holidayDay;
        this.holidayLayout = holidayLayout;
        this.holidayName = holidayName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is always false on the inflater call, so the returned view is the row root.
     * With attachToParent true, the row is added to parent afterwards, and parent then must not be
     * null.
     */
    public static HolidayItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_holidays, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolidayItemBinding bind(View rootView) {
        int id;

        // Five child lookups sit inside this block. A null from any of them breaks out to the
        // throw with id still set to the failing lookup.
        missingId: {
            id = R.id.holiday_date_day;
            ScalableTextView holidayDateDay = ViewBindings.findChildViewById(rootView, id);
            if (holidayDateDay == null) break missingId;

            id = R.id.holiday_date_month;
            ScalableTextView holidayDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (holidayDateMonth == null) break missingId;

            id = R.id.holiday_date_year;
            ScalableTextView holidayDateYear = ViewBindings.findChildViewById(rootView, id);
            if (holidayDateYear == null) break missingId;

            id = R.id.holiday_day;
            ScalableTextView holidayDay = ViewBindings.findChildViewById(rootView, id);
            if (holidayDay == null) break missingId;

            // Because the cast sits between lookups, a root that is not a LinearLayout throws
            // ClassCastException only after the four lookups above have succeeded.
            LinearLayout holidayLayout = (LinearLayout) rootView;

            id = R.id.holiday_name;
            ScalableTextView holidayName = ViewBindings.findChildViewById(rootView, id);
            if (holidayName == null) break missingId;

            return new HolidayItemBinding(holidayLayout,
                    holidayDateDay, holidayDateMonth, holidayDateYear,
                    holidayDay, holidayLayout, holidayName);
        }

        // For example, a missing name view yields the resource name of holiday_name appended to
        // the fixed prefix.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
