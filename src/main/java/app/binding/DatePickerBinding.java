/*
 * Gives direct access to the day, month and year NumberPicker children of the date picker widget
 * layout. Both inflate overloads build R.layout.widget_date_picker and delegate to bind, which
 * throws a NullPointerException naming the first missing picker id. The LinearLayout root is
 * exposed both through getRoot and as pickerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.components.NumberPicker;

/**
 * View binding for the date picker widget.
 * Contains day, month, and year number pickers.
 */
public final class DatePickerBinding {

    private final LinearLayout rootView;

    public final NumberPicker dayPicker;

    public final NumberPicker monthPicker;

    public final NumberPicker yearPicker;

    public final LinearLayout pickerLayout;

    private DatePickerBinding(LinearLayout rootView,
            NumberPicker dayPicker,
            NumberPicker monthPicker,
            NumberPicker yearPicker,
            LinearLayout pickerLayout) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.pickerLayout = pickerLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is inflated without a parent's layout params and is not
     * attached. The caller adds it to a hierarchy itself.
     */
    public static DatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DatePickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DatePickerBinding bind(View rootView) {
        int id;

        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when all three pickers exist.
            LinearLayout pickerLayout = (LinearLayout) rootView;

            id = R.id.day_picker;
            NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
            if (dayPicker == null) break missingId;

            id = R.id.month_picker;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) break missingId;

            id = R.id.year_picker;
            NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) break missingId;

            return new DatePickerBinding(pickerLayout,
                    dayPicker, monthPicker, yearPicker, pickerLayout);
        }

        // Reached only through a break, with id holding the picker that was not found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
