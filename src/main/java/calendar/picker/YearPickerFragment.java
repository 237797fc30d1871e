/*
 * Shows a dialog with a single number picker for choosing a year and passes the choice to a host
 * that implements YearListener. onCreate reads the starting year and an optional calendar from the
 * arguments. onCreateDialog restores any saved year and tints the picker's divider through
 * reflection. It then limits the picker to a range from 1 up to a calendar-dependent maximum and
 * keeps `year` in step with each scroll. OK passes `year` to the listener, and the year is saved
 * so that a recreated dialog reopens on it.
 */
package calendar.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.calendar.CalendarConfig;
import app.calendar.CalendarDate;
import app.calendar.ArithmeticPersianCalendar;
import app.calendar.DateConverter;
import app.calendar.JulianCalendar;
import app.calendar.HebrewCalendar;
import app.calendar.IslamicCalendar;
import app.calendar.IndianCalendar;
import app.calendar.RepublicanCalendarMath;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.tutorial.TutorialActivity;

import app.binding.DialogYearBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.NoWhenBranchMatchedException;

import me.toptas.fancyshowcase.FocusShape;

import java.lang.reflect.Field;

public final class YearPickerFragment extends DialogFragment {

    /**
     * Implemented by the host activity; onAttach picks it up by type check.
     */
    public interface YearListener {
        void onYearSelected(int year);
    }

    /**
     * newInstance and onCreate spell these keys as literals; all three spellings must match.
     */
    private static final String ARGS_YEAR = "ARGS_YEAR";
    private static final String ARGS_CALENDAR = "ARGS_CALENDAR";

    /**
     * Key under which onSaveInstanceState stores `year` for onCreateDialog to read back.
     */
    private static final String SAVE_YEAR = "SAVE_YEAR";

    /**
     * Selected year: set from the arguments, then from saved state, then on each picker change,
     * and read by the OK handler.
     */
    private int year;

    /**
     * Null when the host does not implement YearListener, and also cleared in onDetach.
     */
    private YearPickerFragment.YearListener listener;
    /**
     * Set in onCreateDialog and cleared in onDestroyView.
     */
    private DialogYearBinding binding;

    /**
     * Optional: when null, onCreateDialog caps the range at a fixed 2999.
     */
    private CalendarConfig calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the dialog starts on year 1; with arguments but no year key,
        // Bundle.getInt yields 0.
        year = args != null ? args.getInt(ARGS_YEAR) : 1;

        Bundle args2 = getArguments();
        calendar = (CalendarConfig) (args2 != null ? args2.getParcelable("ARGS_CALENDAR") : null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding once the dialog's views are gone.
        binding = null;
    }

    private DialogYearBinding getBinding() {
        return binding;
    }

    @Override
    public void onDetach() {
        // Cleared before detaching so that a late OK click cannot reach a host that is gone.
        listener = null;
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DialogYearBinding.inflate(getLayoutInflater());
        if (savedInstanceState != null) {
            // A saved year takes precedence over the one from the arguments.
            year = savedInstanceState.getInt(SAVE_YEAR);
        }

        com.fenroza.calendarconverter.full.ui.components.NumberPicker yearPicker = getBinding().yearPicker;
        // Runs before the range is set; the custom picker is handed to tintDivider as a platform
        // NumberPicker.
        tintDivider(yearPicker, ContextCompat.getColor(requireActivity(), R.color.primary_dark));
        // The minimum is fixed at 1 for every calendar.
        yearPicker.setMinValue(1);
        int maxYear;
        if (calendar != null) {
            // The highest year is the year of the last supported day in the selected calendar.
            CalendarConfig.CalendarType calendarType = calendar.getCalendarType();
            CalendarDate maxDate;
            switch (calendarType) {
                case Gregorian:
                    // Every branch converts the same fixed day number, so the limit falls on the
                    // same day in each calendar type.
                    maxDate = DateConverter.INSTANCE.toGregorian(2816787L);
                    break;
                case Julian:
                    maxDate = JulianCalendar.INSTANCE.fromEpochDay(2816787L);
                    break;
                case Muslim:
                    maxDate = IslamicCalendar.INSTANCE.fromEpochDay(2816787L);
                    break;
                case Jewish:
                    maxDate = HebrewCalendar.INSTANCE.fromEpochDay(2816787L);
                    break;
                case Republican:
                    maxDate = RepublicanCalendarMath.INSTANCE.fromEpochDay(2816787L);
                    break;
                case Persian:
                    maxDate = ArithmeticPersianCalendar.INSTANCE.fromEpochDay(2816787L);
                    break;
                case Indian:
                    maxDate = IndianCalendar.INSTANCE.fromEpochDay(2816787L);
                    break;
                default:
                    // A calendar type not listed above stops dialog creation with an exception.
                    throw new NoWhenBranchMatchedException();
            }
            maxYear = maxDate.getYear();
        } else {
            // Example: with no arguments, year is 1 and calendar is null, so the picker offers 1
            // to 2999 and starts on 1.
            maxYear = 2999;
        }
        yearPicker.setMaxValue(maxYear);
        // The value is set after both bounds so that it is placed within the final range.
        yearPicker.setValue(year);
        final YearPickerFragment this_ = YearPickerFragment.this;
        // Each scroll writes straight into `year`, so OK and saved state always see the latest
        // value.
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onYearChanged(this_, picker, oldVal, newVal));

        TutorialActivity.Companion companion = TutorialActivity.companion;
        FragmentActivity requireActivity = requireActivity();
        // The mask 32 leaves the last flag at its default value.
        TutorialActivity.Companion.showWithDefaults$default(companion, requireActivity, yearPicker, "YEAR_DIALOG",
                R.string.tutorial_date_picker, FocusShape.ROUNDED_RECTANGLE, false, 32, null);

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogStyle)
                .setTitle(R.string.dialog_year_title)
                .setPositiveButton(R.string.ok, (di, which) -> onOkClicked(this_, di, which))
                .setNegativeButton(R.string.cancel, (di, which) -> onCancelClicked(di, which))
                .setView(getBinding().getRoot())
                .create();
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_YEAR, year);
    }

    // Sets the private selection divider drawable of the picker via reflection.
    private final void tintDivider(NumberPicker picker, int color) {
        // Only the platform class's own declared fields are searched, by name.
        Field[] fields = NumberPicker.class.getDeclaredFields();
        int length = fields.length;
        int index = 0;

        while (index < length) {
            Field field = fields[index];
            // Fields with other names are skipped; if no field matches, the loop ends and the
            // divider is left as it was.
            if (!"mSelectionDivider".equals(field.getName())) {
                index++;
                continue;
            }
            field.setAccessible(true);

            try {
                // Reflection failures are printed and swallowed, so the dialog still opens with
                // the default divider.
                field.set(picker, new ColorDrawable(color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // Stops after the first match, since only one field is needed.
            break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host only if it implements YearListener.
        listener = context instanceof YearPickerFragment.YearListener ? (YearPickerFragment.YearListener) context : null;
    }


    private static final void onYearChanged(YearPickerFragment fragment, NumberPicker picker, int oldYear, int newYear) {
        fragment.year = newYear;
    }

    private static final void onOkClicked(YearPickerFragment fragment, DialogInterface dialog, int which) {
        // Focus is cleared on the picker before `year` is read and handed on.
        fragment.getBinding().yearPicker.clearFocus();
        YearPickerFragment.YearListener yearListener = fragment.listener;
        if (yearListener != null) {
            // Passes the last value stored by onYearChanged; with no listener, the year is simply
            // dropped.
            yearListener.onYearSelected(fragment.year);
        }

    }

    private static final void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the year and the calendar in the arguments so that onCreate can read them after
         * recreation.
         */
        public static final YearPickerFragment newInstance(int year, CalendarConfig calendar) {

            YearPickerFragment fragment = new YearPickerFragment();
            Bundle args = new Bundle();
            args.putInt("ARGS_YEAR", year);
            args.putParcelable("ARGS_CALENDAR", calendar);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final YearPickerFragment.Companion Companion = new YearPickerFragment.Companion();
}
