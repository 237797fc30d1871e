/*
 * Listens to one transparency slider. Each move snaps the progress down to a multiple of 10 and
 * writes it into the activity's calendar or date transparency through its static setters. It then
 * updates the percent label and redraws the preview.
 */
package com.fenroza.calendarconverter.full.appwidget.settings;

import android.widget.SeekBar;
import android.widget.TextView;

public final class TransparencySeekListener implements SeekBar.OnSeekBarChangeListener {

    final boolean isCalendar;
    final CalendarAppWidgetConfigureActivity activity;
    final TextView valueView;

    TransparencySeekListener(boolean isCalendar, CalendarAppWidgetConfigureActivity activity, TextView valueView) {
        this.isCalendar = isCalendar;
        this.activity = activity;
        this.valueView = valueView;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Snap the value to steps of 10 percent.
        int value = progress / 10 * 10;
        if (isCalendar) {
            CalendarAppWidgetConfigureActivity.setCalendarTransparency(activity, value);
        } else {
            CalendarAppWidgetConfigureActivity.setDateTransparency(activity, value);
        }
        if (seekBar != null) {
            // Pushing the snapped value back moves the thumb; the nested callback snaps 30 to 30
            // again, so it stops there.
            seekBar.setProgress(value);
        }
        valueView.setText(value + "%");
        CalendarAppWidgetConfigureActivity.refreshPreviewStatic(activity);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
