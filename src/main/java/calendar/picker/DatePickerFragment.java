/*
 * Shows a dialog in which the user picks a day in one calendar system and passes the chosen day
 * number to a host that implements DayChangeListener. onCreate settles the calendar and the
 * starting date from the arguments, falling back to the enabled calendar and to today.
 * onCreateDialog restores a saved date, loads it into the DatePicker, and rebuilds `date` from
 * each picker change after shifting it by the Muslim-shift setting. A range check on `date` drives
 * both the error label and the OK button. The current `date` goes into the saved state so that a
 * recreated dialog shows the same selection.
 */
package calendar.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.calendar.CalendarConfig;
import app.calendar.CalendarDate;
import app.calendar.DateConverter;

import app.listener.DayChangeListener;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.components.DatePicker;
import com.fenroza.calendarconverter.full.ui.components.NumberPicker;
import com.fenroza.calendarconverter.full.ui.tutorial.TutorialActivity;

import app.binding.DialogCalendarBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.locale.CalendarRegistry;

import settings.CalendarSettings;

import me.toptas.fancyshowcase.FocusShape;

public final class DatePickerFragment extends DialogFragment {

    /**
     * Companion.newInstance writes this key as a literal string, so the two must stay equal or the
     * calendar argument is silently lost.
     */
    private static final String ARGS_CALENDAR = "ARGS_CALENDAR";

    /**
     * Also written as a literal in newInstance; a mismatch makes onCreate fall back to today's
     * date.
     */
    private static final String ARGS_DATE = "ARGS_DATE";

    /**
     * Saved-state key that onSaveInstanceState writes and onCreateDialog reads back.
     */
    private static final String SAVE_DATE = "SAVE_DATE";

    /**
     * Holds a value only between onCreateDialog and onDestroyView; every getCalendarBinding caller
     * runs inside that window.
     */
    private DialogCalendarBinding calendarViewBinding;

    /**
     * Null when the host context does not implement DayChangeListener, and the OK button then
     * reports nothing.
     */
    private DayChangeListener listener;

    private TextView errorMessageView;
    private CalendarConfig calendar;
    /**
     * Current selection: replaced on each picker change, read by the range check and the OK
     * handler, and saved across recreation.
     */
    private CalendarDate date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Falls back to the registry's enabled calendar when the arguments are absent or carry no
        // calendar.
        calendar = args != null ? (CalendarConfig) args.getParcelable(ARGS_CALENDAR) : null;
        if (calendar == null) {
            calendar = CalendarRegistry.INSTANCE.getEnabledCalendar();
        }

        Bundle args2 = getArguments();
        date = args2 != null ? (CalendarDate) args2.getParcelable(ARGS_DATE) : null;
        if (date == null) {
            // Today's day number is converted into the chosen calendar, so the fallback date
            // always belongs to `calendar`.
            date = calendar.fromJulianDay(DateConverter.INSTANCE.today().getSdn());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view tree alive.
        calendarViewBinding = null;
    }

    private DialogCalendarBinding getCalendarBinding() {
        return calendarViewBinding;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        calendarViewBinding = DialogCalendarBinding.inflate(getLayoutInflater());
        // After recreation the saved date overrides the argument date; if that saved value is
        // missing, today in `calendar` is used.
        if (savedInstanceState != null) {
            CalendarDate stateDate = (CalendarDate) savedInstanceState.getParcelable(SAVE_DATE);
            if (stateDate == null) {
                stateDate = calendar.fromJulianDay(DateConverter.INSTANCE.today().getSdn());
            }
            date = stateDate;
        }

        this.errorMessageView = getCalendarBinding().errorMessage;

        DatePicker picker = getCalendarBinding().datePicker;
        // The picker is kept out of its parent's state saving while keeping its own, and the
        // visible date comes from `date` through setDate below.
        picker.setSaveFromParentEnabled(false);
        picker.setSaveEnabled(true);
        Context context = requireContext();
        // The picker is set up for the calendar's type before setDate loads the year, month and
        // day.
        picker.initialize(context, calendar.getCalendarType());

        int year = date.getYear();
        int month = date.getMonth();
        int day = date.getDay();
        picker.setDate(year, month, day);
        // Captured so the anonymous listener and the button lambdas can reach the static helpers
        // below.
        final DatePickerFragment this_ = DatePickerFragment.this;
        picker.setOnDateChangeListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(int newYear, int newMonth, int newDay) {
                CalendarDate newDate = getCalendar(this_).createDate(newYear, newMonth, newDay);
                Context context = this_.requireContext();
                // The stored date is the shifted result of adjustedDate, not the raw fields from
                // the picker.
                setDate(this_, newDate.adjustedDate(CalendarSettings.INSTANCE.getMuslimShift(context), true));
                // Refreshes the error label after every change so it always matches the newly
                // stored date.
                DatePickerFragment.validate(this_);
            }
        });

        // Shows the error at once if the initial or restored date is already out of range.
        updateErrorVisibility();

        TutorialActivity.Companion companion = TutorialActivity.companion;
        FragmentActivity requireActivity = requireActivity();
        NumberPicker yearPicker = getCalendarBinding().datePicker.getBinding().yearPicker;
        // The mask 32 leaves the last flag at its default value.
        TutorialActivity.Companion.showWithDefaults$default(companion, requireActivity, yearPicker, "CALENDAR_DIALOG",
                R.string.tutorial_date_picker, FocusShape.ROUNDED_RECTANGLE, false, 32, null);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogStyle);
        // The title comes from the calendar, and OK goes through onOkClicked so that the range
        // check runs before the host is told.
        MaterialAlertDialogBuilder dialogBuilder = builder.setTitle(calendar.getTitleRes())
                .setPositiveButton(R.string.ok, (di, which) -> onOkClicked(this_, di, which))
                .setNegativeButton(R.string.cancel, (di, which) -> onCancelClicked(di, which))
                .setView(getCalendarBinding().getRoot());
        AlertDialog dialog = dialogBuilder.create();
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host only if it implements DayChangeListener.
        listener = context instanceof DayChangeListener ? (DayChangeListener) context : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SAVE_DATE, date);
    }

    /**
     * Doubles as display update and validity test: INVISIBLE hides the label but keeps its layout
     * space, and the boolean result gates the OK action.
     */
    private final boolean updateErrorVisibility() {
        if (date.isInRange()) {
            errorMessageView.setVisibility(View.INVISIBLE);
            return true;
        }
        errorMessageView.setVisibility(View.VISIBLE);
        return false;
    }

    private static final void onOkClicked(DatePickerFragment fragment, DialogInterface dialog, int which) {
        fragment.getCalendarBinding().datePicker.clearPickerFocus();
        // An out-of-range date leaves the listener uncalled and skips the explicit dismiss.
        if (fragment.updateErrorVisibility()) {
            DayChangeListener dayChangeListener = fragment.listener;
            if (dayChangeListener != null) {
                // The host receives the day number (getSdn), not year, month and day.
                dayChangeListener.onDayChanged(fragment.date.getSdn());
            }
            dialog.dismiss();
        }
    }

    private static final void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Packs both values into the arguments so that they survive recreation and are read back
         * in onCreate.
         */
        public static final DatePickerFragment newInstance(CalendarConfig calendar, CalendarDate date) {
            DatePickerFragment fragment = new DatePickerFragment();
            Bundle args = new Bundle();
            args.putParcelable("ARGS_CALENDAR", calendar);
            args.putParcelable("ARGS_DATE", date);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Static accessors used by the anonymous date listener inside onCreateDialog.
     */
    public static final boolean validate(DatePickerFragment fragment) {
        return fragment.updateErrorVisibility();
    }

    public static final CalendarConfig getCalendar(DatePickerFragment fragment) {
        return fragment.calendar;
    }

    public static final void setDate(DatePickerFragment fragment, CalendarDate date) {
        fragment.date = date;
    }

    public static final Companion Companion = new Companion();
}
