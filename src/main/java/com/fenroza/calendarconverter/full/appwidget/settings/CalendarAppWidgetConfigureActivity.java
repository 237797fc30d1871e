/*
 * Lets the user configure one home-screen calendar widget and shows a live preview of it. onCreate
 * reads the widget id from the launching intent and loads the calendar, colors and transparencies,
 * either from the saved bundle or from WidgetPreferences. bindSettings then pushes these values
 * into the views. Every checkbox change, color pick, calendar choice and seek-bar move updates the
 * fields and redraws the preview through updatePreview. Saving, directly or after the
 * display-settings warning dialog, writes all settings back to WidgetPreferences, asks the widget
 * provider to refresh that widget and returns RESULT_OK with the widget id.
 */
package com.fenroza.calendarconverter.full.appwidget.settings;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.binding.AppWidgetConfigureBinding;
import app.calendar.CalendarConfig;
import app.calendar.CalendarDate;
import app.calendar.DateConverter;
import settings.CalendarSettings;
import app.locale.CalendarRegistry;

import prefs.WidgetPreferences;
import util.ThemeUtils;
import colorpicker.ColorPickerDialog;

import com.fenroza.calendarconverter.full.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenroza.calendarconverter.full.appwidget.CalendarAppWidgetProvider;

import java.util.List;
import java.util.Locale;

/**
 * Registers itself as the click, checked-change, color-picker and warning-dialog listener, so all
 * UI events land in this one object and share its fields.
 */
public final class CalendarAppWidgetConfigureActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ColorPickerDialog.ColorPickerListener,
        DisplaySettingsDialogFragment.DisplaySettingsListener {

    public static final Companion Companion = new Companion();

    private AppWidgetConfigureBinding binding;

    /**
     * Id of the widget being configured; every preference read and write is keyed by it.
     */
    private int widgetId;
    /**
     * Calendar shown in the preview and saved by type; both lookups in onCreate fall back to the
     * registry's enabled calendar.
     */
    private CalendarConfig calendar;
    private int calendarBackgroundColor;
    /**
     * Transparency percentages, from 0 for opaque up to 100, written by the seek-bar listener in
     * steps of 10; see withTransparency.
     */
    private int calendarTransparency;
    private int dateBackgroundColor;
    private int dateTransparency;

    /**
     * Static bridges that let TransparencySeekListener, a separate class, redraw the preview and
     * write the private transparency fields.
     */
    public static void refreshPreviewStatic(CalendarAppWidgetConfigureActivity activity) {
        activity.updatePreview();
    }

    public static void setCalendarTransparency(CalendarAppWidgetConfigureActivity activity, int value) {
        activity.calendarTransparency = value;
    }

    public static void setDateTransparency(CalendarAppWidgetConfigureActivity activity, int value) {
        activity.dateTransparency = value;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marks the result as cancelled up front, so closing the screen without saving reports the
        // configuration as cancelled to the widget host.
        setResult(RESULT_CANCELED);

        Bundle extras = getIntent().getExtras();
        // "appWidgetId" is the standard AppWidgetManager extra key; a missing bundle or key gives
        // INVALID_APPWIDGET_ID and the activity finishes.
        widgetId = extras != null ? extras.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID) : AppWidgetManager.INVALID_APPWIDGET_ID;
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        binding = AppWidgetConfigureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.app_name);
        }

        // Listeners are attached before any state is bound, so the setChecked and setProgress
        // calls in bindSettings go through them and redraw the preview; calendar must therefore be
        // assigned before bindSettings runs.
        binding.configureDisplayCalendarName.setOnCheckedChangeListener(this);
        binding.configureDisplaySettings.setOnCheckedChangeListener(this);

        binding.configureCalendarTextWhite.setOnCheckedChangeListener(this);
        binding.configureCalendarTextBlack.setOnCheckedChangeListener(this);
        binding.configureDateTextWhite.setOnCheckedChangeListener(this);
        binding.configureDateTextBlack.setOnCheckedChangeListener(this);

        binding.configureCalendarLayout.setOnClickListener(this);
        binding.configureDisplayCalendarNameLayout.setOnClickListener(this);
        binding.configureDisplaySettingsLayout.setOnClickListener(this);

        binding.configureCalendarBackgroundLayout.setOnClickListener(this);
        binding.configureDateBackgroundLayout.setOnClickListener(this);

        // The seek bars get their listener before bindSettings sets their progress, so a stored
        // value passes through TransparencySeekListener: a stored 35 becomes 30, and 30 is written
        // back into the field.
        setupTransparencySeekBar(binding.configureCalendarTransparency, binding.configureCalendarTransparencyValue, true);
        setupTransparencySeekBar(binding.configureDateTransparency, binding.configureDateTransparencyValue, false);

        // After a configuration change the calendar and both background colors come from the
        // bundle written in onSaveInstanceState; a missing calendar falls back to the registry's
        // enabled calendar.
        if (savedInstanceState != null) {
            CalendarConfig savedCalendar = savedInstanceState.getParcelable("SAVE_CALENDAR");
            calendar = savedCalendar != null ? savedCalendar : CalendarRegistry.INSTANCE.getEnabledCalendar();

            calendarBackgroundColor = savedInstanceState.getInt("SAVE_CALENDAR_BACKGROUND_COLOR");
            dateBackgroundColor = savedInstanceState.getInt("SAVE_DATE_BACKGROUND_COLOR");
        } else {
            // On first start the stored calendar key is matched with findByCode, the same string
            // saveSettings writes from the calendar type; no key or no match falls back to the
            // enabled calendar.
            String calendarKey = WidgetPreferences.INSTANCE.getCalendarKey(this, widgetId);
            CalendarConfig found = calendarKey != null ? CalendarRegistry.INSTANCE.findByCode(calendarKey) : null;
            calendar = found != null ? found : CalendarRegistry.INSTANCE.getEnabledCalendar();
            calendarBackgroundColor = WidgetPreferences.INSTANCE.getCalendarBackgroundColor(this, widgetId);
            calendarTransparency = WidgetPreferences.INSTANCE.getCalendarTransparency(this, widgetId);
            dateBackgroundColor = WidgetPreferences.INSTANCE.getDateBackgroundColor(this, widgetId);
            dateTransparency = WidgetPreferences.INSTANCE.getDateTransparency(this, widgetId);
        }

        bindSettings();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_widget_configure_menu, menu);
        return true;
    }

    /**
     * The validate item starts the save path, possibly through the warning dialog; the close arrow
     * only finishes, leaving RESULT_CANCELED in place.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.validate:
                confirmAndSave();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("SAVE_CALENDAR", calendar);
        outState.putInt("SAVE_CALENDAR_BACKGROUND_COLOR", calendarBackgroundColor);
        outState.putInt("SAVE_DATE_BACKGROUND_COLOR", dateBackgroundColor);
    }

    // region Listeners

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Hiding the calendar name also greys out and disables the calendar-row controls before
        // the redraw; the other boxes only change the preview.
        switch (buttonView.getId()) {
            case R.id.configure_display_calendar_name:
                setDisplayEnabled(isChecked);
                updatePreview();
                break;

            case R.id.configure_display_settings:
            case R.id.configure_calendar_text_white:
            case R.id.configure_calendar_text_black:
            case R.id.configure_date_text_white:
            case R.id.configure_date_text_black:
                updatePreview();
                break;
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.configure_calendar_layout:
                // Labels are built in registry order, so the index reported in which maps straight
                // back to the same CalendarConfig in calendars.
                List<CalendarConfig> calendars = CalendarRegistry.INSTANCE.getCalendars();
                CharSequence[] items = new CharSequence[calendars.size()];
                int index = 0;
                for (CalendarConfig calendarConfig : calendars) {
                    items[index++] = getString(calendarConfig.getLabelRes());
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
                    .setTitle(R.string.configure_calendar_list_title)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .setItems(items, (dialog, which) -> {
                        calendar = calendars.get(which);
                        updateCalendarName();
                        updatePreview();
                        dialog.dismiss();
                    });
                Dialog dialog = builder.create();
                dialog.show();
                break;

            case R.id.configure_calendar_background_layout:
                // Dialog ids 100 and 101 tell onColorSelected which background the chosen color
                // belongs to.
                ColorPickerDialog.newInstance(100, null, null, calendarBackgroundColor, false)
                        .show(getFragmentManager(), "TAG_COLOR_PICKER");
                break;

            case R.id.configure_date_background_layout:
                ColorPickerDialog.newInstance(101, null, null, dateBackgroundColor, false)
                        .show(getFragmentManager(), "TAG_COLOR_PICKER");
                break;

            // Tapping the whole row toggles the checkbox, which in turn fires onCheckedChanged.
            case R.id.configure_display_calendar_name_layout:
                binding.configureDisplayCalendarName.setChecked(!binding.configureDisplayCalendarName.isChecked());
                break;

            case R.id.configure_display_settings_layout:
                binding.configureDisplaySettings.setChecked(!binding.configureDisplaySettings.isChecked());
                break;
        }
    }

    @Override public void onColorSelected(int dialogId, int color) {
        // Only id 100 means the calendar row; any other id, including 101, is treated as the date
        // row.
        if (dialogId == 100) {
            calendarBackgroundColor = color;
            updateCalendarBackground();
        } else {
            dateBackgroundColor = color;
            updateDateBackground();
        }
        updatePreview();
    }

    @Override public void onColorPickerDismissed(int dialogId) {
    }

    // endregion

    // region Display settings dialog listener

    @Override public void onValueChanged(boolean displaySettings) {
        // Receives the warning dialog's answer; a true answer clears the warning-shown flag before
        // saving. The saved display-settings value still comes from the checkbox, not from this
        // argument.
        if (displaySettings) {
            WidgetPreferences.INSTANCE.setSettingsWarningShown(this, false);
        }
        saveSettings();
    }

    // endregion

    // region Private methods

    private void confirmAndSave() {
        // The warning appears only when the settings icon is switched off and WidgetPreferences
        // reports it is still needed; otherwise settings are saved at once. The dialog's answer
        // returns through onValueChanged.
        if (!binding.configureDisplaySettings.isChecked() && WidgetPreferences.INSTANCE.isSettingsWarningNeeded(this)) {
            DisplaySettingsDialogFragment.companion.newInstance()
                    .show(getSupportFragmentManager(), "TAG_SETTINGS_WARNING_DIALOG");
        } else {
            saveSettings();
        }
    }

    private void saveSettings() {
        // The calendar is stored by its type's string, which onCreate later resolves with
        // findByCode; checkbox states are read from the views at the moment of saving.
        WidgetPreferences.INSTANCE.saveCalendar(this, widgetId, calendar.getCalendarType().toString());
        WidgetPreferences.INSTANCE.saveDisplayCalendarName(this, widgetId, binding.configureDisplayCalendarName.isChecked());
        WidgetPreferences.INSTANCE.saveCalendarBackground(this, widgetId, calendarBackgroundColor);
        WidgetPreferences.INSTANCE.saveCalendarTransparency(this, widgetId, calendarTransparency);
        WidgetPreferences.INSTANCE.saveCalendarTextWhite(this, widgetId, binding.configureCalendarTextWhite.isChecked());
        WidgetPreferences.INSTANCE.saveDateBackground(this, widgetId, dateBackgroundColor);
        WidgetPreferences.INSTANCE.saveDateTransparency(this, widgetId, dateTransparency);
        WidgetPreferences.INSTANCE.saveDateTextWhite(this, widgetId, binding.configureDateTextWhite.isChecked());
        WidgetPreferences.INSTANCE.saveDisplaySettings(this, widgetId, binding.configureDisplaySettings.isChecked());

        // Asks the provider to redraw this widget with the new values, then hands the id back in a
        // RESULT_OK intent so the host keeps the widget.
        CalendarAppWidgetProvider.companion.scheduleUpdateForWidget(this, widgetId);

        Intent result = new Intent();
        result.putExtra("appWidgetId", widgetId);
        setResult(RESULT_OK, result);
        finish();
    }

    private void bindSettings() {
        updateCalendarName();
        // Display-name, text-color and settings values are read straight from WidgetPreferences
        // even after a restore, unlike the calendar and the colors.
        binding.configureDisplayCalendarName.setChecked(WidgetPreferences.INSTANCE.isDisplayCalendarName(this, widgetId));

        updateCalendarBackground();
        binding.configureCalendarTransparency.setProgress(calendarTransparency);
        // The label is set here as well, because setProgress does not call the listener when the
        // value equals the bar's current progress, as with a stored 0.
        binding.configureCalendarTransparencyValue.setText(calendarTransparency + "%");

        // White and black are set as a pair from one stored flag, one checked and the other not;
        // saveSettings stores only the white box.
        boolean calendarWhite = WidgetPreferences.INSTANCE.isCalendarTextWhite(this, widgetId);
        binding.configureCalendarTextWhite.setChecked(calendarWhite);
        binding.configureCalendarTextBlack.setChecked(!calendarWhite);

        // Called directly as well, since setChecked fires onCheckedChanged only when the state
        // actually changes.
        setDisplayEnabled(binding.configureDisplayCalendarName.isChecked());

        updateDateBackground();
        binding.configureDateTransparency.setProgress(dateTransparency);
        binding.configureDateTransparencyValue.setText(dateTransparency + "%");

        boolean dateWhite = WidgetPreferences.INSTANCE.isDateTextWhite(this, widgetId);
        binding.configureDateTextWhite.setChecked(dateWhite);
        binding.configureDateTextBlack.setChecked(!dateWhite);

        binding.configureDisplaySettings.setChecked(WidgetPreferences.INSTANCE.isDisplaySettings(this, widgetId));

        updatePreview();
    }

    private void setupTransparencySeekBar(SeekBar seekBar, final TextView valueView, boolean isCalendar) {
        // The bar runs from 0 to 100 percent; the listener writes snapped values into the field
        // chosen by isCalendar.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new TransparencySeekListener(isCalendar, this, valueView));
    }

    private void updateCalendarName() {
        binding.configureCalendarLabel.setText(calendar.getTitleRes());
    }

    private void updateCalendarBackground() {
        binding.configureCalendarBackground.setBackgroundColor(calendarBackgroundColor);
    }

    private void updateDateBackground() {
        binding.configureDateBackground.setBackgroundColor(dateBackgroundColor);
    }

    /**
     * Rebuilds the whole preview from the fields and the current checkbox states, so it can be
     * called after any single change.
     */
    private void updatePreview() {
        binding.appwidgetCalendar.widgetTitle.setVisibility(binding.configureDisplayCalendarName.isChecked() ? View.VISIBLE : View.GONE);
        binding.appwidgetCalendar.widgetTitle.setBackgroundColor(withTransparency(calendarBackgroundColor, calendarTransparency));
        binding.appwidgetCalendar.widgetCalendar.setText(getString(calendar.getTitleRes()).toUpperCase(Locale.getDefault()));
        binding.appwidgetCalendar.widgetCalendar.setTextColor(ContextCompat.getColor(this,
                binding.configureCalendarTextWhite.isChecked() ? R.color.widget_white : R.color.widget_black));

        // With settings off, the title icon is INVISIBLE and keeps its space in the row, while the
        // date icon is GONE. With settings on, the date-row icon is shown only when the calendar
        // name is hidden.
        if (!binding.configureDisplaySettings.isChecked()) {
            binding.appwidgetCalendar.widgetSettingsTitle.setVisibility(View.INVISIBLE);
            binding.appwidgetCalendar.widgetSettingsDate.setVisibility(View.GONE);
        } else {
            binding.appwidgetCalendar.widgetSettingsTitle.setVisibility(View.VISIBLE);
            ImageView dateSettingsIcon = binding.appwidgetCalendar.widgetSettingsDate;
            boolean displayCalendarName = binding.configureDisplayCalendarName.isChecked();
            int visibility = View.GONE;
            if (!displayCalendarName) {
                visibility = View.VISIBLE;
            }
            dateSettingsIcon.setVisibility(visibility);
        }
        // Each icon follows the text color of its own row; iconRes starts as the white icon and
        // switches to black for dark date text.
        ImageView titleSettingsIcon = binding.appwidgetCalendar.widgetSettingsTitle;
        boolean calendarTextWhite = binding.configureCalendarTextWhite.isChecked();
        int iconRes = R.drawable.ic_settings_white_24dp;
        titleSettingsIcon.setImageResource(calendarTextWhite ? iconRes : R.drawable.ic_settings_black_24dp);
        ImageView dateSettingsIcon = binding.appwidgetCalendar.widgetSettingsDate;
        if (!binding.configureDateTextWhite.isChecked()) {
            iconRes = R.drawable.ic_settings_black_24dp;
        }
        dateSettingsIcon.setImageResource(iconRes);

        // Today is converted through its Julian day number (getSdn), so the preview shows the same
        // day in the chosen calendar.
        CalendarDate today = DateConverter.INSTANCE.today();
        CalendarDate dateInCalendar = calendar.fromJulianDay(today.getSdn());

        TextView textView = binding.appwidgetCalendar.widgetDate;
        CalendarSettings calendarSettings = CalendarSettings.INSTANCE;
        // Muslim shift and Roman numerals come from the app-wide CalendarSettings, not from this
        // widget's preferences.
        textView.setText(dateInCalendar.toString(this, true, true, true,
                calendarSettings.getMuslimShift(this), calendarSettings.isRomanNumber(this)));

        binding.appwidgetCalendar.widgetDate
                .setTextColor(ContextCompat.getColor(this,
                        binding.configureDateTextWhite.isChecked() ? R.color.widget_white : R.color.widget_black));
        binding.appwidgetCalendar.widgetDateBackground.setBackgroundColor(withTransparency(dateBackgroundColor, dateTransparency));
    }

    // Turns a transparency percentage into the alpha channel of the color.
    private int withTransparency(int color, int transparency) {
        // A transparency of 0 gives alpha 255 (opaque) and 100 gives alpha 0. With 30, integer
        // division gives 30 * 255 / 100 = 76, so the alpha is 179. The color's own alpha is
        // discarded.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb((255 - transparency * 255 / 100), red, green, blue);
    }

    /**
     * Greys out and disables only the calendar-row controls when the calendar name is hidden. The
     * swatch shows the disabled color but calendarBackgroundColor is kept, so re-enabling restores
     * it.
     */
    private void setDisplayEnabled(boolean enabled) {
        int color = enabled ? ThemeUtils.resolveColor(this, android.R.attr.textColorPrimary)
                : ContextCompat.getColor(this, R.color.disabled_text);
        binding.configureDisplayCalendarNameTitle.setTextColor(color);

        binding.configureCalendarBackground
                .setBackgroundColor(enabled ? calendarBackgroundColor : ContextCompat.getColor(this, R.color.disabled_text));
        binding.configureCalendarBackgroundLayout.setEnabled(enabled);

        binding.configureCalendarTransparencyTitle.setTextColor(color);
        binding.configureCalendarTransparencyValue.setTextColor(color);
        binding.configureCalendarTransparency.setEnabled(enabled);

        binding.configureCalendarTextTitle.setTextColor(color);
        binding.configureCalendarText.setTintColor(
                ContextCompat.getColor(this, enabled ? R.color.primary : R.color.disabled_text));
        binding.configureCalendarTextWhite.setEnabled(enabled);
        binding.configureCalendarTextBlack.setEnabled(enabled);
    }

    // endregion

    public static final class Companion {
        private Companion() {
        }
    }
}
