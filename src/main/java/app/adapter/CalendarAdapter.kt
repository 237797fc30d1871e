/*
 * Shows one row per configured calendar, each showing the same Julian day number converted into
 * that calendar. setCalendars stores the calendar list, the current day and the previous day,
 * rereads the display settings and builds the holiday names, then has RecyclerView rebind every
 * row. Each CalendarViewHolder.bind labels its row and fills the date texts, either at once or
 * through a short counting animation that starts from the previous day. For Gregorian and Julian
 * rows it also fades the label background when the day crosses the selected country's reform day.
 * The two fade animators are adapter fields shared by all rows of their type.
 */
package app.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateItemBinding
import app.calendar.CalendarConfig
import app.calendar.CalendarDate
import app.calendar.CalendarConfig.CalendarType
import app.calendar.DateConverter
import app.locale.CountryRegistry
import app.prefs.CalendarPrefs
import settings.CalendarSettings
import callback.CalendarSelectionCallback
import com.fenroza.calendarconverter.full.R
import java.util.Locale

class CalendarAdapter(
    private val context: Context,
    private val callback: CalendarSelectionCallback
) : RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

    /**
     * Day shown before the last setCalendars call. When it is null, rows bind straight to the new
     * date with no counting animation and no reform fade.
     */
    private var previousJulianDay: Long? = null
    /**
     * Day offset read from settings and passed to every date formatting and adjustment call,
     * including the holiday lookup.
     */
    private var muslimShift = 0
    private var calendars: List<CalendarConfig> = emptyList()
    /**
     * Holiday name for each row, in the same order as calendars. It is rebuilt only while
     * showHolidays is true and is read only then.
     */
    private var holidayNames: List<String?> = emptyList()
    private var julianDay: Long = DateConverter.INSTANCE.today().sdn
    private var romanNumbers = true
    private var markJulianGregorian = true
    private var showDayOfYear = true
    private var showHolidays = true
    /**
     * Both animate and animateChanges must be true for the date counting animation to run.
     * skipNextAnimation clears animate and setCalendars sets it back.
     */
    private var animate: Boolean = true
    private var animateChanges: Boolean = true
    /**
     * Every Gregorian row shares this animator, and every Julian row shares julianAnimator. A fade
     * started in one bind can therefore be picked up by the next bind and continued from its
     * current alpha.
     */
    private val gregorianAnimator = ValueAnimator()
    private val julianAnimator = ValueAnimator()

    /**
     * Turns off the date counting animation for rebinds until the next setCalendars call turns it
     * back on.
     */
    fun skipNextAnimation() {
        animate = false
    }

    fun bindCalendar(holder: CalendarViewHolder, position: Int) {
        holder.bind(calendars[position])
    }

    fun setCalendars(calendars: List<CalendarConfig>, julianDay: Long, previousJulianDay: Long?, animateChanges: Boolean) {
        this.calendars = calendars
        this.julianDay = julianDay
        this.previousJulianDay = previousJulianDay
        this.animateChanges = animateChanges
        // Every update starts with animation enabled, which overrides any earlier
        // skipNextAnimation call.
        this.animate = true
        muslimShift = CalendarSettings.getMuslimShift(context)
        romanNumbers = CalendarSettings.isRomanNumber(context)
        showDayOfYear = CalendarSettings.isDayOfYear(context)
        markJulianGregorian = CalendarPrefs.instance.isMarqueeJulianGregorian(context)
        showHolidays = CalendarSettings.isHolidays(context)
        // Holiday names must be ready before notifyDataSetChanged starts the binds, because the
        // binds read them by position.
        if (showHolidays) {
            computeHolidayNames()
        }
        notifyDataSetChanged()
    }

    /**
     * For each calendar, converts the day, applies muslimShift to get the day number to match, and
     * takes the name of the first event in that date's year with an equal day number, or null.
     */
    private fun computeHolidayNames() {
        holidayNames = calendars.map { calendar ->
            val date = calendar.fromJulianDay(julianDay)
            val sdn = date.adjustedDate(muslimShift, false).sdn
            calendar.getEvents(context, date.year)
                .firstOrNull { it.date.sdn == sdn }
                ?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        return CalendarViewHolder(DateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return calendars.size
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        bindCalendar(holder, position)
    }

    inner class CalendarViewHolder(private val binding: DateItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // The row's running date animation, stopped when the row is bound again.
        private var dateAnimator: ValueAnimator? = null

        /**
         * Fills the six date texts from one date, or blanks them all when the date is out of
         * range, so an out-of-range day never keeps text from an earlier bind.
         */
        private fun bindDate(date: CalendarDate) {
            if (date.isInRange()) {
                binding.itemDay.text = date.dayName(context)
                binding.itemDateDay.text = date.toString(context, true, false, false, muslimShift, romanNumbers)
                binding.itemDateMonth.text = date.toString(context, false, true, false, muslimShift, romanNumbers)
                binding.itemDateYear.text = date.toString(context, false, false, true, muslimShift, romanNumbers)
                // Day of year comes from the shift-adjusted date, so it matches the shifted texts
                // above.
                val dayOfYear = date.adjustedDate(muslimShift, false).dayOfYear()
                binding.itemDayOfYear.text = context.getString(R.string.day_of_year, dayOfYear)
                binding.itemDayOfYearShort.text = context.getString(R.string.day_of_year_short, dayOfYear)
            } else {
                binding.itemDay.text = ""
                binding.itemDateDay.text = ""
                binding.itemDateMonth.text = ""
                binding.itemDateYear.text = ""
                binding.itemDayOfYear.text = ""
                binding.itemDayOfYearShort.text = ""
            }
        }

        fun bind(calendar: CalendarConfig) {
            val currentDate = calendar.fromJulianDay(julianDay)
            val context = binding.root.context
            val label = context.resources.getString(calendar.labelRes).uppercase(Locale.getDefault())
            binding.itemCalendar.text = label
            // The holiday text and the short day-of-year share space. With holidays on, the short
            // form shows. With holidays off, the long form shows. With day of year off, neither
            // shows.
            binding.itemHoliday.visibility = if (showHolidays) View.VISIBLE else View.GONE
            binding.itemDayOfYear.visibility = if (showDayOfYear && !showHolidays) View.VISIBLE else View.GONE
            binding.itemDayOfYearShort.visibility = if (showDayOfYear && showHolidays) View.VISIBLE else View.GONE
            if (showHolidays) {
                // Reads by bindingAdapterPosition, so holidayNames must have the same order and
                // size as calendars.
                val name = holidayNames[bindingAdapterPosition]
                binding.itemHoliday.text = if (name != null && currentDate.isInRange()) name else ""
            }
            // Stops any counting animation left from this row's earlier binding, so it cannot
            // overwrite the new texts.
            dateAnimator?.cancel()
            previousJulianDay?.let { previous ->
                if (animate && animateChanges) {
                    // Animates an offset from 0 up to the day difference. For example, previous
                    // 100 and julianDay 105 give values 0 to 5 over 300 ms, binding days 100 to
                    // 105 and ending on the current day. A negative difference counts backwards
                    // the same way.
                    val animator = ValueAnimator.ofInt(0, (julianDay - previous).toInt())
                    animator.duration = 300
                    animator.addUpdateListener {
                        val startDate = calendar.fromJulianDay(previous + it.animatedValue as Int)
                        bindDate(startDate)
                    }
                    animator.start()
                    dateAnimator = animator
                } else {
                    bindDate(currentDate)
                }
            } ?: run {
                bindDate(currentDate)
            }

            var hasChange = false
            var forward = false
            var alphaAnimator: ValueAnimator? = null

            // forward tells whether the label background should end fully opaque (255) or
            // transparent (0). hasChange tells whether the previous day, tested with compareDays
            // against the reform day, calls for a fade rather than a direct set.
            if (markJulianGregorian) {
                val country = CountryRegistry.INSTANCE.selectedCountry
                // A Gregorian row is forward on or after the reform day, and a Julian row is
                // forward before it. The Julian branch mirrors this one with the direction
                // flipped.
                if (calendar.calendarType == CalendarType.Gregorian) {
                    if (currentDate.isOnOrAfter(country.reformSdn)) {
                        // in gregorian calendar
                        forward = true
                        // hasChange stays false when there is no previous day.
                        hasChange = previousJulianDay?.let { sdn -> DateConverter.INSTANCE.compareDays(sdn, country.reformSdn) == false } ?: false
                    } else {
                        // in julian calendar
                        forward = false
                        hasChange = previousJulianDay?.let { sdn -> DateConverter.INSTANCE.compareDays(sdn, country.reformSdn) == true } ?: false
                    }
                    alphaAnimator = gregorianAnimator
                } else if (calendar.calendarType == CalendarType.Julian) {
                    if (currentDate.isOnOrAfter(country.reformSdn)) {
                        // in gregorian calendar
                        forward = false
                        hasChange = previousJulianDay?.let { sdn -> DateConverter.INSTANCE.compareDays(sdn, country.reformSdn) == false } ?: false
                    } else {
                        // in julian calendar
                        forward = true
                        hasChange = previousJulianDay?.let { sdn -> DateConverter.INSTANCE.compareDays(sdn, country.reformSdn) == true } ?: false
                    }
                    alphaAnimator = julianAnimator
                }
            }

            if (hasChange && alphaAnimator != null) {
                // A running fade continues from its current alpha. For example, at alpha 120 a
                // forward fade runs 120 to 255. A backward fade is set to 0..120 and reversed, so
                // it runs from 120 down to 0.
                if (alphaAnimator.isRunning) {
                    val alpha = alphaAnimator.animatedValue as Int
                    alphaAnimator.cancel()
                    if (forward) {
                        alphaAnimator.setIntValues(alpha, 255)
                    } else {
                        alphaAnimator.setIntValues(0, alpha)
                    }
                } else {
                    alphaAnimator.setIntValues(0, 255)
                }
                alphaAnimator.duration = 700
                // Listeners are replaced because the animator is shared. Only the most recently
                // bound row of this calendar type has its label updated by the fade.
                alphaAnimator.removeAllUpdateListeners()
                alphaAnimator.addUpdateListener {
                    binding.itemCalendar.background.alpha = it.animatedValue as Int
                }
                if (forward) {
                    alphaAnimator.start()
                } else {
                    alphaAnimator.reverse()
                }
            } else {
                // With no change, the alpha is set directly. This is skipped while a shared fade
                // is still running, so that fade can finish.
                if (alphaAnimator == null || !alphaAnimator.isRunning) {
                    binding.itemCalendar.background.alpha = if (forward) 255 else 0
                }
            }

            // The calendar is stored in the container's tag so the click reports whichever
            // calendar the row was last bound to.
            binding.itemContainer.tag = calendar
            binding.itemContainer.setOnClickListener { callback.onCalendarSelected(it.tag as CalendarConfig) }
        }
    }
}
