/*
 * Combines three number pickers for year, month and day into one view whose ranges follow a chosen
 * calendar system. initialize stores the calendar type, sets the month labels and count and the
 * year bounds, and wires each picker's change listener. The day limit comes from getMaxDay, which
 * asks the matching calendar's converter for the length of the month currently selected. Year and
 * month changes recompute that limit before the listener is told, while day changes only notify.
 * setDate and user changes read the stored type, so initialize must run first.
 */
package com.fenroza.calendarconverter.full.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.binding.DatePickerBinding;

import app.calendar.ArithmeticPersianCalendar;
import app.calendar.CalendarConfig.CalendarType;
import app.calendar.DateConverter;
import app.calendar.JulianCalendar;
import app.calendar.HebrewCalendar;
import app.calendar.IslamicCalendar;
import app.calendar.IndianCalendar;
import app.calendar.RepublicanCalendarMath;

import com.fenroza.calendarconverter.full.R;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import kotlin.NoWhenBranchMatchedException;

public final class DatePicker extends FrameLayout {

    /**
     * Set only by initialize; getMaxDay throws while it is still null, so nothing that recomputes
     * the day limit may run before initialize.
     */
    private CalendarType calendarType;
    private DatePickerBinding binding;
    /**
     * Optional; each change callback skips notification while it is null.
     */
    private OnDateChangedListener onDateChangedListener;

    /**
     * DatePicker which supports different calendars.
     */
    public DatePicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs is required to be non-null, so this view can only be built with an attribute set,
        // as when inflated from a layout.
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");

        // The binding is inflated without a parent and then added as a child, so its pickers are
        // what this frame shows.
        binding = DatePickerBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
    }

    private final void updateMaxDay() {
        // Lowering the max makes the platform picker clamp its current value, e.g. day 31 becomes
        // 30 when the month switches to a 30-day one.
        binding.dayPicker.setMaxValue(getMaxDay());
    }

    /**
     * A day change cannot alter the month length, so unlike the month and year callbacks this one
     * notifies without recomputing the limit.
     */
    private static final void onDayChanged(DatePicker this$0, android.widget.NumberPicker picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnDateChangedListener onDateChangeListener = this$0.onDateChangedListener;
        if (onDateChangeListener != null) {
            onDateChangeListener.onDateChanged(this$0.getYearValue(), this$0.getMonthValue(), this$0.getDayValue());
        }
    }

    private final int getDayValue() {
        return binding.dayPicker.getValue();
    }

    /**
     * Reads the selected year and 1-based month from the pickers and asks the stored calendar's
     * converter for that month's length.
     */
    private final int getMaxDay() {
        int daysInMonth;

        CalendarType type = this.calendarType;
        if (type == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("type");
            type = null;
        }

        switch (type) {
            case Gregorian:
                daysInMonth = DateConverter.INSTANCE.daysInMonth(getYearValue(), getMonthValue());
                break;
            case Julian:
                daysInMonth = JulianCalendar.INSTANCE.daysInMonth(getYearValue(), getMonthValue());
                break;
            case Republican:
                daysInMonth = RepublicanCalendarMath.INSTANCE.daysInMonth(getYearValue(), getMonthValue());
                break;
            case Muslim:
                daysInMonth = IslamicCalendar.INSTANCE.daysInMonth(getYearValue(), getMonthValue());
                break;
            case Jewish:
                daysInMonth = HebrewCalendar.INSTANCE.daysInMonth(getYearValue(), getMonthValue());
                break;
            case Persian:
                daysInMonth = ArithmeticPersianCalendar.INSTANCE.daysInMonth(getYearValue(), getMonthValue());
                break;
            case Indian:
                daysInMonth = IndianCalendar.INSTANCE.daysInMonth(getYearValue(), getMonthValue());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return daysInMonth;
    }

    private final int getMonthValue() {
        return binding.monthPicker.getValue();
    }

    private final int getYearValue() {
        return binding.yearPicker.getValue();
    }

    /**
     * updateMaxDay runs before notifying, so the listener receives a day already clamped to the
     * new month's length.
     */
    private static final void onMonthChanged(DatePicker this$0, android.widget.NumberPicker picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateMaxDay();
        OnDateChangedListener onDateChangeListener = this$0.onDateChangedListener;
        if (onDateChangeListener != null) {
            onDateChangeListener.onDateChanged(this$0.getYearValue(), this$0.getMonthValue(), this$0.getDayValue());
        }
    }

    /**
     * Same order as for a month change, because a year change can alter a month's length, as with
     * February in a Gregorian leap year.
     */
    private static final void onYearChanged(DatePicker this$0, android.widget.NumberPicker picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateMaxDay();
        OnDateChangedListener onDateChangeListener = this$0.onDateChangedListener;
        if (onDateChangeListener != null) {
            onDateChangeListener.onDateChanged(this$0.getYearValue(), this$0.getMonthValue(), this$0.getDayValue());
        }
    }

    // Recolors the selection divider through the platform picker's private field.
    private final void setDividerColor(android.widget.NumberPicker picker, int color) {
        // Fields are matched by name; if none matches, the loop ends and the divider keeps its
        // default look. Each caught failure is printed and swallowed, so coloring cannot stop
        // initialize.
        Field[] declaredFields = android.widget.NumberPicker.class.getDeclaredFields();
        Intrinsics.checkNotNull(declaredFields);
        int length = declaredFields.length;
        for (int index = 0; index < length; index++) {
            Field field = declaredFields[index];
            if (Intrinsics.areEqual(field.getName(), "mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(picker, new ColorDrawable(color));
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                } catch (Resources.NotFoundException e2) {
                    e2.printStackTrace();
                    return;
                } catch (IllegalAccessException e3) {
                    e3.printStackTrace();
                    return;
                }
            }
        }
    }

    public final void clearPickerFocus() {
        binding.dayPicker.clearFocus();
        binding.monthPicker.clearFocus();
        binding.yearPicker.clearFocus();
    }

    /**
     * Initializes the picker to display date of selected calendarType.
     */
    public final void initialize(Context context, CalendarType type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        this.calendarType = type;
        int dividerColor = ContextCompat.getColor(context, R.color.primary_dark);
        setDividerColor(binding.dayPicker, dividerColor);

        android.widget.NumberPicker dayPicker = binding.dayPicker;
        // initialize itself never calls updateMaxDay, so the day picker's top stays at 100 until
        // setDate runs or the user changes the month or year.
        dayPicker.setMinValue(1);

        // Placeholder bound until updateMaxDay() applies the real month length.
        dayPicker.setMaxValue(100);

        // The lambda hands this view to the static handler, which reads all three pickers again
        // rather than using newVal.
        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onDayChanged(DatePicker.this, picker, oldVal, newVal));

        dividerColor = ContextCompat.getColor(context, R.color.primary_dark);
        setDividerColor(binding.monthPicker, dividerColor);

        NumberPicker monthPicker = binding.monthPicker;
        monthPicker.setMinValue(1);

        // The month count follows the calendar: 13 for Republican and Jewish, 12 for the others,
        // with the label array supplying the text shown for values 1 to max.
        switch (type) {
            case Gregorian:
            case Julian:
                monthPicker.setDisplayedValues(monthPicker.getResources().getStringArray(R.array.gregorian_months_short));
                monthPicker.setMaxValue(12);
                break;

            case Republican:
                monthPicker.setDisplayedValues(monthPicker.getResources().getStringArray(R.array.republican_months_short));
                monthPicker.setMaxValue(13);
                break;

            case Muslim:
                monthPicker.setDisplayedValues(monthPicker.getResources().getStringArray(R.array.muslim_months_short));
                monthPicker.setMaxValue(12);
                break;

            case Jewish:
                monthPicker.setDisplayedValues(monthPicker.getResources().getStringArray(R.array.jewish_months_short));
                monthPicker.setMaxValue(13);
                break;

            case Persian:
                monthPicker.setDisplayedValues(monthPicker.getResources().getStringArray(R.array.persian_months_short));
                monthPicker.setMaxValue(12);
                break;

            case Indian:
                monthPicker.setDisplayedValues(monthPicker.getResources().getStringArray(R.array.indian_months_short));
                monthPicker.setMaxValue(12);
                break;

            default:
                break;
        }

        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onMonthChanged(DatePicker.this, picker, oldVal, newVal));

        int minYear;
        int maxYear;
        dividerColor = ContextCompat.getColor(context, R.color.primary_dark);
        setDividerColor(binding.yearPicker, dividerColor);

        // Each calendar converts its own lower day count and raises the resulting year to at least
        // 1 with coerceAtLeast. Every branch converts the same upper day count, so all calendars
        // end their year range on one common day.
        switch (type) {
            case Gregorian:
                // coerceAtLeast turns any year below 1, such as 0 or -1, into 1.
                minYear = RangesKt.coerceAtLeast(DateConverter.INSTANCE.toGregorian(1721426L).getYear(), 1);
                maxYear = DateConverter.INSTANCE.toGregorian(2816787L).getYear();
                break;

            case Julian:
                minYear = RangesKt.coerceAtLeast(JulianCalendar.INSTANCE.fromEpochDay(1721424L).getYear(), 1);
                maxYear = JulianCalendar.INSTANCE.fromEpochDay(2816787L).getYear();
                break;

            case Republican:
                minYear = RangesKt.coerceAtLeast(RepublicanCalendarMath.INSTANCE.fromEpochDay(2375840L).getYear(), 1);
                maxYear = RepublicanCalendarMath.INSTANCE.fromEpochDay(2816787L).getYear();
                break;

            case Muslim:
                minYear = RangesKt.coerceAtLeast(IslamicCalendar.INSTANCE.fromEpochDay(1948440L).getYear(), 1);
                maxYear = IslamicCalendar.INSTANCE.fromEpochDay(2816787L).getYear();
                break;

            case Jewish:
                minYear = RangesKt.coerceAtLeast(HebrewCalendar.INSTANCE.fromEpochDay(347998L).getYear(), 1);
                maxYear = HebrewCalendar.INSTANCE.fromEpochDay(2816787L).getYear();
                break;

            case Persian:
                minYear = RangesKt.coerceAtLeast(ArithmeticPersianCalendar.INSTANCE.fromEpochDay(1948321L).getYear(), 1);
                maxYear = ArithmeticPersianCalendar.INSTANCE.fromEpochDay(2816787L).getYear();
                break;

            case Indian:
                minYear = RangesKt.coerceAtLeast(IndianCalendar.INSTANCE.fromEpochDay(1749995L).getYear(), 1);
                maxYear = IndianCalendar.INSTANCE.fromEpochDay(2816787L).getYear();
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        android.widget.NumberPicker yearPicker = binding.yearPicker;
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                onYearChanged(DatePicker.this, picker, oldVal, newVal));

        // Propagate a disabled state to the child pickers.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    public final DatePickerBinding getBinding() {
        return binding;
    }

    /**
     * setValue clamps to the range in effect at the time, so the day is set once more after
     * updateMaxDay() has applied the new month and year's limit.
     */
    public final void setDate(int year, int month, int day) {
        // E.g. with the Gregorian calendar, after a 28-day month is shown, setDate(2024, 1, 31)
        // first clamps the day to 28; once month and year are set, updateMaxDay raises the limit
        // to 31 and the second call stores 31. The platform picker's setValue fires no change
        // listener, so setDate notifies nobody.
        binding.dayPicker.setValue(day);
        binding.monthPicker.setValue(month);
        binding.yearPicker.setValue(year);
        updateMaxDay();
        binding.dayPicker.setValue(day);
    }

    public final void setBinding(DatePickerBinding binding) {
        // Only replaces the reference that every accessor reads; it does not add the new root as a
        // child or wire listeners on its pickers.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Each child picker gets the same state, so disabling this view also stops the user from
        // changing any of the three values.
        super.setEnabled(enabled);
        binding.dayPicker.setEnabled(enabled);
        binding.monthPicker.setEnabled(enabled);
        binding.yearPicker.setEnabled(enabled);
    }

    public final void setOnDateChangeListener(OnDateChangedListener onDateChangedListener) {
        // Replaces any earlier listener, since only one is held.
        Intrinsics.checkNotNullParameter(onDateChangedListener, "onDateChangedListener");
        this.onDateChangedListener = onDateChangedListener;
    }

    /**
     * Receives the year, the 1-based month index and the day, all in the selected calendar's
     * numbering.
     */
    public interface OnDateChangedListener {
        void onDateChanged(int year, int month, int day);
    }
}
