/*
 * Hosts the settings screen: switches and pick-lists read their current values from
 * CalendarSettings and CalendarPrefs, and write changes back, often followed by WearSync.sync.
 * Clicking a row layout only flips its switch. The switch's change callback, onCheckedChanged,
 * does the saving, so both clicks and direct toggles persist the same way. The calendar list is
 * rebuilt from the shared CalendarRegistry list in its current order, with one draggable row per
 * CalendarConfig. Dragging reorders that list and saves the order, and each row's switch enables
 * or disables its calendar, with at least two kept enabled.
 */
package com.fenroza.calendarconverter.full.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jmedeisis.draglinearlayout.DragLinearLayout
import com.fenroza.calendarconverter.full.R
import app.binding.ActivitySettingsBinding
import app.calendar.CalendarConfig
import app.locale.CalendarRegistry
import app.prefs.CalendarPrefs
import settings.CalendarSettings
import system.SdkVersion
import util.ThemeUtils
import helper.ThemeManager
import helper.WearSync

class SettingsActivity :
    AppCompatActivity(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    DragLinearLayout.OnViewSwapListener {

    companion object {

        /**
         * Key prefix for saved switch states; the child index of the calendar row is appended, so
         * keys are "SAVE_CALENDAR_SWITCH_0", "SAVE_CALENDAR_SWITCH_1" and so on.
         */
        private const val STATE_CALENDAR_SWITCH = "SAVE_CALENDAR_SWITCH_"
    }

    private lateinit var binding: ActivitySettingsBinding

    /**
     * Built during activity construction, so it posts to the main thread's looper; used only to
     * defer re-checking a calendar switch.
     */
    private val handler = Handler()

    /**
     * Rebuilds the rows from scratch, so calling it twice does not duplicate them. Each row's
     * CalendarConfig goes on both the row root (read by onSwap) and on calendar_layout (read by
     * onCheckedChanged through the switch's parent). The switch itself is stored under
     * R.id.calendar_switch so onClick can reach it.
     */
    private fun refreshCalendarList() {
        binding.settingsCalendarsLayout.removeAllViews()
        CalendarRegistry.INSTANCE.calendars.forEach {
            val item = layoutInflater.inflate(R.layout.item_calendar, null)

            item.setTag(it)

            val sw = item.findViewById<SwitchCompat>(R.id.calendar_activated)
            item.findViewById<RelativeLayout>(R.id.calendar_layout).apply {
                tag = it
                setTag(R.id.calendar_switch, sw)
                setOnClickListener(this@SettingsActivity)
            }

            // The ImageView is the drag handle, so reordering starts only from that icon.
            binding.settingsCalendarsLayout.addDragView(item, item.findViewById<ImageView>(R.id.calendar_swap))

            val name = item.findViewById<TextView>(R.id.calendar_name).apply {
                setText(it.titleRes)
            }

            // The initial state is set before the listener is attached, so building the list does
            // not trigger any saving or syncing.
            sw.isChecked = it.isEnabled
            sw.setOnCheckedChangeListener(this)
            setCalendarTextColor(name, sw.isChecked)
        }
    }

    private fun setupViews() {
        binding.settingsRomanNumber.isChecked = CalendarSettings.isRomanNumber(this)
        binding.settingsMarqueeJulianGregorian.isChecked = CalendarPrefs.instance.isMarqueeJulianGregorian(this)
        binding.settingsDayOfYear.isChecked = CalendarSettings.isDayOfYear(this)
        binding.settingsJulianDay.isChecked = CalendarPrefs.instance.isJulianDay(this)
        binding.settingsHolidays.isChecked = CalendarSettings.isHolidays(this)
        binding.settingsKeepDate.isChecked = CalendarPrefs.instance.isKeepDate(this)
        // The label helpers index string arrays with the stored values, so those values must be
        // within the array bounds.
        updateMuslimShiftLabel()
        updateThemeLabel()

        refreshCalendarList()

        // The version number is a fixed literal here, not read from the package info.
        binding.settingsVersion.text =
            getString(R.string.settings_version, "5.1")

        binding.settingsPrivacyPolicy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(getString(R.string.privacy_policy_url))
            })
        }
    }

    private fun setCalendarTextColor(view: TextView, activated: Boolean) {
        if (activated) {
            view.setTextColor(ThemeUtils.resolveColor(this, android.R.attr.textColorPrimary))
        } else {
            view.setTextColor(ContextCompat.getColor(this, R.color.disabled_text))
        }
    }

    /**
     * The stored shift value is used directly as the label index, matching the dialog in onClick,
     * which saves the chosen item's position.
     */
    private fun updateMuslimShiftLabel() {
        binding.settingsMuslimShiftLabel.text =
            getMuslimShiftLabel(CalendarSettings.getMuslimShift(this))
    }

    private fun updateThemeLabel() {
        binding.settingsThemeLabel.text = getThemeLabel(CalendarPrefs.instance.getTheme(this))
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.settings_roman_number -> {
                CalendarSettings.setRomanNumber(this, isChecked)
                WearSync.sync(this)
            }
            R.id.settings_marquee_julian_gregorian -> {
                CalendarPrefs.instance.setMarqueeJulianGregorian(this, isChecked)
            }
            R.id.settings_day_of_year -> {
                CalendarSettings.setDayOfYear(this, isChecked)
                WearSync.sync(this)
            }
            R.id.settings_julian_day -> {
                CalendarPrefs.instance.setJulianDay(this, isChecked)
            }
            R.id.settings_holidays -> {
                CalendarSettings.setHolidays(this, isChecked)
                WearSync.sync(this)
            }
            R.id.settings_keep_date -> {
                CalendarPrefs.instance.setKeepDate(this, isChecked)
            }
            R.id.calendar_activated -> {
                val sw = buttonView as SwitchCompat
                // The CalendarConfig is not updated until further down, so the count still
                // includes the calendar being switched off. With three enabled the count is 3, so
                // the change is allowed and two remain. With two enabled the count is 2, so it is
                // refused.
                if (!sw.isChecked) {
                    // Switching off is refused while only two calendars are active
                    val enabledCount = CalendarRegistry.INSTANCE.calendars.filter { it.isEnabled }.count()
                    if (enabledCount <= 2) {
                        Toast.makeText(
                            this,
                            R.string.settings_minimum_calendars_number,
                            Toast.LENGTH_SHORT
                        ).show()

                        // The re-check is posted to run after this callback returns. It re-enters
                        // onCheckedChanged with the switch on, so it skips this check and saves
                        // "enabled" again, which is the value already stored.
                        handler.post {
                            sw.toggle()
                        }

                        return
                    }
                }

                // This requires the switch to be a direct child of the calendar_layout
                // RelativeLayout whose tag holds the CalendarConfig.
                val parent = buttonView.getParent() as RelativeLayout
                val name = parent.findViewById<TextView>(R.id.calendar_name)
                setCalendarTextColor(name, sw.isChecked)

                // The same CalendarConfig object lives in the registry list, so setting isEnabled
                // here also changes what the count above sees next time. It is persisted under its
                // calendarType string.
                val calendar = parent.tag as CalendarConfig
                calendar.isEnabled = sw.isChecked
                CalendarPrefs.instance.setCalendarActivated(
                    this,
                    calendar.calendarType.toString(),
                    calendar.isEnabled
                )

                WearSync.sync(this)
            }
            else -> return
        }
    }

    /**
     * Flipping a switch here fires onCheckedChanged, which is where the value is actually saved.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.settings_roman_number_layout -> {
                binding.settingsRomanNumber.isChecked = !binding.settingsRomanNumber.isChecked
            }
            R.id.settings_marquee_julian_gregorian_layout -> {
                binding.settingsMarqueeJulianGregorian.isChecked =
                    !binding.settingsMarqueeJulianGregorian.isChecked
            }
            R.id.settings_day_of_year_layout -> {
                binding.settingsDayOfYear.isChecked = !binding.settingsDayOfYear.isChecked
            }
            R.id.settings_julian_day_layout -> {
                binding.settingsJulianDay.isChecked = !binding.settingsJulianDay.isChecked
            }
            R.id.settings_holidays_layout -> {
                binding.settingsHolidays.isChecked = !binding.settingsHolidays.isChecked
            }
            R.id.settings_keep_date_layout -> {
                binding.settingsKeepDate.isChecked = !binding.settingsKeepDate.isChecked
            }
            R.id.settings_muslim_shift_layout -> {
                val labels = getMuslimShiftValues()
                MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
                    .setTitle(R.string.settings_muslim_shift_title)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .setItems(labels, { dialog, which ->
                        CalendarSettings.setMuslimShift(this, which)
                        WearSync.sync(this)
                        updateMuslimShiftLabel()
                        dialog.dismiss()
                    })
                    .create()
                    .show()
            }
            R.id.settings_theme_layout -> {
                // The list is capped at 3 entries on API 29 or newer and at 2 below it. For
                // example, a three-entry array on API 28 gives a cap of 2, and copyOf(2) drops the
                // third label. An array shorter than the cap keeps its own size.
                val themes = getThemeValues()
                // Below API 29 only the first two theme options are offered
                val themeCount = themes.size.coerceAtMost(
                    if (SdkVersion.instance.isAtLeast(Build.VERSION_CODES.Q)) 3 else 2
                )
                MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
                    .setTitle(R.string.settings_theme)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .setItems(themes.copyOf(themeCount), { dialog, which ->
                        CalendarPrefs.instance.setTheme(this, which)
                        updateThemeLabel()
                        // The theme is saved and the label refreshed before the theme is applied,
                        // so the stored value is already current when the theme changes.
                        ThemeManager.applyTheme(which)
                        dialog.dismiss()
                    })
                    .create()
                    .show()
            }
            R.id.calendar_layout -> {
                val sw = view.getTag(R.id.calendar_switch) as SwitchCompat
                // This fires onCheckedChanged with the calendar_activated id, including the check
                // that keeps at least two calendars enabled.
                sw.isChecked = !sw.isChecked
            }
            else -> return
        }
    }

    private fun getMuslimShiftValues(): Array<String> =
        resources.getStringArray(R.array.settings_muslim_shift_label)

    /**
     * There is no bounds check; a value outside the array throws.
     */
    private fun getMuslimShiftLabel(value: Int): String = getMuslimShiftValues()[value]

    private fun getThemeValues(): Array<String> =
        resources.getStringArray(R.array.settings_theme_label)

    private fun getThemeLabel(theme: Int): String = getThemeValues()[theme]

    /**
     * The switch listeners are attached before setupViews runs. Any stored value that differs from
     * the layout default therefore fires onCheckedChanged, which writes the same value back, and
     * for some options also syncs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.settingsCalendarsLayout.setOnViewSwapListener(this)

        binding.settingsRomanNumber.setOnCheckedChangeListener(this)
        binding.settingsMarqueeJulianGregorian.setOnCheckedChangeListener(this)
        binding.settingsDayOfYear.setOnCheckedChangeListener(this)
        binding.settingsJulianDay.setOnCheckedChangeListener(this)
        binding.settingsHolidays.setOnCheckedChangeListener(this)
        binding.settingsKeepDate.setOnCheckedChangeListener(this)

        binding.settingsMuslimShiftLayout.setOnClickListener(this)
        binding.settingsRomanNumberLayout.setOnClickListener(this)
        binding.settingsMarqueeJulianGregorianLayout.setOnClickListener(this)
        binding.settingsDayOfYearLayout.setOnClickListener(this)
        binding.settingsJulianDayLayout.setOnClickListener(this)
        binding.settingsHolidaysLayout.setOnClickListener(this)
        binding.settingsKeepDateLayout.setOnClickListener(this)
        binding.settingsThemeLayout.setOnClickListener(this)

        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * This runs after onCreate has rebuilt the rows, and matches switches to saved states by child
     * index. A key that is absent reads as false. A restored value that differs fires
     * onCheckedChanged, so it is saved, and it can hit the two-calendar minimum.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        for (i in 0 until binding.settingsCalendarsLayout.childCount) {
            val item = binding.settingsCalendarsLayout.getChildAt(i)
            val sw = item.findViewById<SwitchCompat>(R.id.calendar_activated)
            sw.isChecked = savedInstanceState.getBoolean(STATE_CALENDAR_SWITCH + i)
        }
    }

    /**
     * States are saved by position, so they only line up on restore if the rows come back in the
     * same order.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        for (i in 0 until binding.settingsCalendarsLayout.childCount) {
            val item = binding.settingsCalendarsLayout.getChildAt(i)
            val sw = item.findViewById<SwitchCompat>(R.id.calendar_activated)
            outState.putBoolean(STATE_CALENDAR_SWITCH + i, sw.isChecked)
        }
    }

    /**
     * Each config is removed and reinserted at the other's position. For example, with [A,B,C] and
     * positions 0 and 2: moving A gives [B,C,A], then moving C gives [C,B,A]. With positions 0 and
     * 1 the result is [B,A,C], so the two entries trade places either way.
     */
    override fun onSwap(
        firstView: View,
        firstPosition: Int,
        secondView: View,
        secondPosition: Int
    ) {
        (firstView.tag as CalendarConfig).also {
            CalendarRegistry.INSTANCE.calendars.remove(it)
            CalendarRegistry.INSTANCE.calendars.add(secondPosition, it)
        }
        (secondView.tag as CalendarConfig).also {
            CalendarRegistry.INSTANCE.calendars.remove(it)
            CalendarRegistry.INSTANCE.calendars.add(firstPosition, it)
        }

        // The new order is saved only after both moves, so the saved order never reflects a
        // half-finished swap.
        CalendarRegistry.INSTANCE.saveOrder(this)
        WearSync.sync(this)
    }
}
